/*
 * A password-change form whose layout is inflated in the constructor but whose fields are looked
 * up and given localized hints only when setListener runs init. The button click checks, in order,
 * that the typed old password equals listener.getCurrentPassword(), that both new entries are
 * non-empty, and that they match. Only a failing check shows its dialog. When all pass, a
 * confirmation dialog appears, and its OK button subscribes to listener.changePassword behind a
 * progress dialog, clearing the fields and showing a success dialog on completion. setListener
 * must be called before any click, since the click handler is attached in init and every step
 * reads the listener.
 */
package hk.com.solderia.ischool.ui.authentication.changepassword;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Completable;

public class ChangePasswordView extends RelativeLayout implements View.OnClickListener {

    /**
     * Supplies the actual change as a Completable, the stored password to compare against, and
     * localized text looked up by an English key.
     */
    public interface Listener {

        Completable changePassword(String newPassword);
        String getCurrentPassword();
        String getTitle(String title);
    }

    /**
     * These view references stay null until init runs from setListener.
     */
    EditText edit_old_password;
    EditText edit_new_password;
    EditText edit_new_password_repeat;
    TextView txt_change_password;

    private Listener listener;
    /**
     * Holds the validated new password; the confirmation dialog's OK handler reads it from this
     * field when pressed.
     */
    private String mNewPassword;

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.change_password_view, this);

        setBackgroundColor(ContextCompat.getColor(context, R.color.clear_color));
    }

    /**
     * Calling this again re-runs init, re-finding the views and re-localizing the hints.
     */
    public void setListener(Listener listener) {

        this.listener = listener;

        init();
    }

    /**
     * The listener must be non-null here because hints and button text come from
     * listener.getTitle.
     */
    public void init() {

        edit_old_password = findViewById(R.id.edit_old_password);
        edit_new_password = findViewById(R.id.edit_new_password);
        edit_new_password_repeat = findViewById(R.id.edit_new_password_repeat);

        txt_change_password = findViewById(R.id.txt_change_password);
        txt_change_password.setOnClickListener(this);

        edit_old_password.setHint(listener.getTitle("Enter Old Password"));
        edit_new_password.setHint(listener.getTitle("Enter New Password"));
        edit_new_password_repeat.setHint(listener.getTitle("Re-enter New Password"));
        txt_change_password.setText(listener.getTitle("Change Password"));
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.txt_change_password) {

            changePassword();

        }
    }

    private void changePassword() {

        ActivityUtils.hideKeyboard();

        // The old password is checked locally against the listener's stored value, not by a server
        // call; TextUtils.equals also treats two nulls as equal.
        String mCurrentPassword = listener.getCurrentPassword();
        String oldPassword = edit_old_password.getText().toString();
        String newPassword = edit_new_password.getText().toString();
        String repeatPassword = edit_new_password_repeat.getText().toString();

        if(!TextUtils.equals(oldPassword, mCurrentPassword)){

            DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                    .setTitle(R.string.title_dialog_change_password)
                    .setMessage(listener.getTitle("Old password is not correct"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();

        } else {

            // Reached only when the old password matched, so an empty-field message never hides a
            // wrong old password.
            if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(repeatPassword)) {

                DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                        .setTitle(R.string.title_dialog_change_password)
                        .setMessage(listener.getTitle("Password are not entered"))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();

            } else if (newPassword.compareTo(repeatPassword) != 0) {

                // compareTo is zero only for identical strings, so the match is case-sensitive,
                // e.g. "abc" vs "ABC" fails.
                DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                        .setTitle(R.string.title_dialog_change_password)
                        .setMessage(listener.getTitle("New passwords do not match"))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();

            } else {

                mNewPassword = newPassword;
                // Nothing is sent until OK is pressed; Cancel leaves the fields as typed.
                DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                        .setTitle(R.string.title_dialog_change_password)
                        .setMessage(R.string.msg_confirm_change_password)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.changePassword(mNewPassword)
                                .compose(DialogBuilder.applyCompletableProgressDialog(getContext()))
                                .doOnComplete(() -> {

                                    // The completion callbacks run in order, first clearing the
                                    // fields and then showing the success dialog; on error neither
                                    // runs and the fields keep their contents.
                                    edit_old_password.setText("");
                                    edit_new_password.setText("");
                                    edit_new_password_repeat.setText("");

                                })
                                .doOnComplete(() -> DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                                        .setTitle(R.string.title_dialog_change_password)
                                        .setMessage(R.string.msg_success_change_password)
                                        .setPositiveButton(android.R.string.ok, null)
                                        .show())
                                .subscribe())
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();

            }
        }
    }
}
