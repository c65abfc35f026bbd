/*
 * A password-reset form inflated from reset_password_view over a background image, which the load
 * methods draw darkened with the given colours. The reset button validates the two text fields and
 * calls Listener.resetPassword only when the first field is not empty and both fields match. The
 * cancel button calls onCancelResetPassword straight away. setListener has to run before either
 * button is tapped, since both handlers call the listener field directly.
 */
package hk.com.solderia.ischool.ui.authentication.reset;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;

/**
 * Form for the new password that replaces a one-time password, over the centre's background
 * image. The new password must be entered twice, the same both times, before the listener gets
 * it.
 */
public class ResetPasswordView extends FrameLayout {

    public interface Listener {

        void resetPassword(String newPassword);
        void onCancelResetPassword();
    }

    private final BlurImgBGImageView imgBackground;
    private final EditText editNewPassword;
    private final EditText editNewPasswordRepeat;
    /**
     * Not final: it is filled in by setListener after construction, not by the constructor.
     */
    private Listener listener;

    public ResetPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.reset_password_view, this);

        imgBackground = findViewById(R.id.img_background);
        editNewPassword = findViewById(R.id.edit_new_password);
        editNewPasswordRepeat = findViewById(R.id.edit_new_password_repeat);

        // The click handlers are installed once here; they read the listener field when tapped, so
        // a listener set later is still the one used.
        findViewById(R.id.btn_reset_password).setOnClickListener(v -> resetPassword());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> listener.onCancelResetPassword());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadDefaultBackgroundImage(@DrawableRes int defaultPhotoResId, @Nullable int[] colors) {
        imgBackground.load(defaultPhotoResId, colors, PorterDuff.Mode.DARKEN);
    }

    public void loadBackgroundImage(String photo, @DrawableRes int defaultPhotoResId, @Nullable int[] colors) {
        imgBackground.load(photo, defaultPhotoResId, colors, PorterDuff.Mode.DARKEN);
    }

    /**
     * Checks run in order and stop at the first failure. An empty first field gets the error on
     * that field; otherwise a mismatch puts the error on the repeat field; only when both pass is
     * the listener called. For example, "abc" and "abd" flags the repeat field, while "" and ""
     * flags the first field without comparing.
     */
    private void resetPassword() {
        final String newPassword = editNewPassword.getText().toString();
        final String repeatPassword = editNewPasswordRepeat.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            editNewPassword.setError(getContext().getString(R.string.msg_password_not_entered));
        } else if (!newPassword.equals(repeatPassword)) {
            editNewPasswordRepeat.setError(getContext().getString(R.string.msg_new_password_not_match));
        } else {
            // The listener receives the text exactly as typed; no trimming is done here.
            listener.resetPassword(newPassword);
        }
    }
}
