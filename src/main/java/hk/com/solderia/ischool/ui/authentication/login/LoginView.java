/*
 * A login screen built on view binding that gathers a username and password and reports user
 * actions to a host Listener. onFinishInflate wires the input and button handlers. setListener
 * fills the icon and language buttons and enables login. setLocalization supplies the translated
 * strings used by login, reset, errors and the country picker, so both must be set before the user
 * interacts. The isProgress flag, changed only by setProgress and setError, blocks language
 * switches, the reset dialog, login and the country picker while it is true. Before a login or
 * reset, a ":suffix" on the username is split off and passed to setDevServer. The host then
 * reports outcomes through the public set.../onFailure... methods, which show dialogs or messages.
 */
package hk.com.solderia.ischool.ui.authentication.login;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.system.localization.ApplicationLocale;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.LoginViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoginView extends FrameLayout {

    public interface Listener {

        int getIcon();
        String getIconText();
        Locale getLocale();

        void onChangeLanguage(Locale locale);
        void onClickResetPassword(String username);
        void onLogin(String username, String password);
        void setDevServer(String devServer);
    }

    /**
     * Inflated with this view as parent, so the layout is attached in the constructor.
     */
    private final LoginViewBinding binding;
    private Listener mListener;
    private String username;
    private String password;
    /**
     * Only setProgress and setError change this; serverLogin does not set it, so the guards apply
     * once the host calls setProgress(true).
     */
    private boolean isProgress;
    /**
     * Stays null until setLocalization; login, reset, the country picker and setError all
     * dereference it.
     */
    private ILocalization localization;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LoginViewBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Strips all whitespace after each edit, e.g. "ab c" becomes "abc"; the setText
        // re-triggers this watcher, but the second pass finds nothing to change, so it stops.
        binding.editUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                String newText = editable.toString().replaceAll("\\s+", "");
                if (!TextUtils.equals(editable.toString(), newText)) {
                    binding.editUsername.setText(newText);
                }
            }
        });

        // IME Done on the password field acts like the login button and consumes the event.
        binding.editPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });

        binding.loginLanguageChi.setOnClickListener(v -> changeLanguage(binding.loginLanguageChi));
        binding.loginLanguageEng.setOnClickListener(v -> changeLanguage(binding.loginLanguageEng));
        binding.loginLanguageSchi.setOnClickListener(v -> changeLanguage(binding.loginLanguageSchi));

        binding.btnResetPassword.setOnClickListener(v -> forgetPasswordDialog());
        binding.btnLogin.setOnClickListener(v -> login());
    }

    /**
     * The login button is enabled here and whenever progress ends through setProgress(false) or
     * setError.
     */
    public void setListener(Listener listener) {
        mListener = listener;
        setIconText();
        reflectLanguageChangesToUI();
        binding.btnLogin.setEnabled(true);
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
    }

    private void setIconText() {

        int icon = mListener.getIcon();
        binding.imgIcon.setImageResource(icon);

        String iconText = mListener.getIconText();
        binding.txtIcon.setText(iconText);
    }

    public void loadDefaultBackgroundImage(@DrawableRes int defaultPhotoResId, @Nullable int[] colors) {
        binding.imgBackground.load(defaultPhotoResId, colors, PorterDuff.Mode.DARKEN);
    }

    public void loadBackgroundImage(String photo, @DrawableRes int defaultPhotoResId, @Nullable int[] colors) {
        binding.imgBackground.load(photo, defaultPhotoResId, colors, PorterDuff.Mode.DARKEN);
    }

    public void setProgress(boolean progress) {
        isProgress = progress;
        if (progress) {
            binding.btnLogin.setProgress(true);
            binding.btnLogin.setEnabled(false);
        } else {
            binding.btnLogin.setProgress(false);
            binding.btnLogin.setEnabled(true);
        }
    }

    /**
     * The error is a localization key; the message is updated only once a listener is set, but the
     * progress state is always reset and login re-enabled.
     */
    public void setError(String error) {

        if(mListener != null) {

            binding.txtMsg.setText(localization.getTitle(error));
        }

        isProgress = false;
        binding.btnLogin.setProgress(false);
        binding.btnLogin.setEnabled(true);
    }

    public void setPlaceholders(String username, String password) {
        binding.editUsername.setHint(username);
        binding.editPassword.setHint(password);
    }

    public void setBtnStrings(String login, String resetPw) {
        binding.btnLogin.setText(login);
        binding.btnResetPassword.setText(resetPw);
    }

    /**
     * The flag and the code text open the same bottom sheet; Stream.ofNullable turns null codes
     * into an empty list, and the item list is rebuilt on each tap.
     */
    public void setMobilePrefix(List<CountryCodeRecord> codes, CountryCodeRecord currentCode, RecyclerViewBottomSheetDialog.Listener<CountryCodeRecord> listener) {
        binding.imgCountry.setVisibility(View.VISIBLE);
        binding.txtCountryCode.setVisibility(View.VISIBLE);

        OnClickListener onClickListener = v -> {
            if (isProgress) return;
            RecyclerViewBottomSheetDialog dialog = new RecyclerViewBottomSheetDialog(getContext());
            dialog.setTitle(localization.getTitle("Country or Region"));
            RequestManager requestManager = Glide.with(this);
            List<CheckableImageItem<CountryCodeRecord>> items = Stream.ofNullable(codes)
                    .map(c -> new CheckableImageItem<CountryCodeRecord>(requestManager, c, "",
                            ServerImageHelper.getCountryFlagImage(c, R.drawable.class),
                            localization.getTitle(c.getCountryName())))
                    .toList();
            // currentCode is captured from this call, so a later setCountryCode does not change
            // which item is shown checked; the choice is reported to the passed listener.
            dialog.setItems(items, currentCode, listener);
            dialog.show();
        };
        binding.imgCountry.setOnClickListener(onClickListener);
        binding.txtCountryCode.setOnClickListener(onClickListener);

        setCountryCode(currentCode);
    }

    public void setCountryCode(CountryCodeRecord code) {
        Glide.with(this).load(ServerImageHelper.getCountryFlagImage(code, R.drawable.class)).into(binding.imgCountry);
        // A code of "852", for example, is shown as "+852".
        binding.txtCountryCode.setText(String.format("+%s", code.getCountryCode()));
    }

    /**
     * Disables the button of the active language; any locale that is neither Traditional nor
     * Simplified Chinese is treated as English. This runs only from setListener.
     */
    private void reflectLanguageChangesToUI() {
        Locale locale = mListener.getLocale();
        if (LanguageUtils.isTraditionChinese(locale)) {
            binding.loginLanguageChi.setEnabled(false);
            binding.loginLanguageEng.setEnabled(true);
            binding.loginLanguageSchi.setEnabled(true);
        } else if (LanguageUtils.isSimplifiedChinese(locale)) {
            binding.loginLanguageChi.setEnabled(true);
            binding.loginLanguageEng.setEnabled(true);
            binding.loginLanguageSchi.setEnabled(false);
        } else {
            binding.loginLanguageChi.setEnabled(true);
            binding.loginLanguageEng.setEnabled(false);
            binding.loginLanguageSchi.setEnabled(true);
        }
    }

    /**
     * Any id other than the two Chinese buttons maps to English; the button states are not
     * refreshed here.
     */
    public void changeLanguage(TextView textView) {

        if(isProgress) return;

        if (mListener != null) {

            Locale locale;
            int id = textView.getId();
            if (id == R.id.login_language_chi) {
                locale = ApplicationLocale.TraditionalChinese.getLocale();
            } else if (id == R.id.login_language_schi) {
                locale = ApplicationLocale.SimplifiedChinese.getLocale();
            } else {
                locale = ApplicationLocale.English.getLocale();
            }

            mListener.onChangeLanguage(locale);
        }
    }

    public void forgetPasswordDialog() {

        if(isProgress) return;

        // One handler serves both buttons: only the positive button starts the reset, and both
        // dismiss.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                forgetPassword();
            }
            dialog.dismiss();
        };

        DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                .setTitle(localization.getTitle("Reset Password"))
                .setMessage(localization.getTitle("Are you sure to reset the password?"))
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    /**
     * Requests a password reset for the entered username.
     */
    private void forgetPassword() {
        // Unlike login, the reset username is not lowercased.
        username = binding.editUsername.getText().toString();
        if (!username.isEmpty()) {
            // Called first so the listener receives the bare username, e.g. "amy:x" sends "amy"
            // after setDevServer("x").
            getProductServerFromUsername();
            serverResetPassword();

        } else {
            binding.editUsername.setError(localization.getTitle("Please enter your username"));
        }
    }

    public void login() {

        if(isProgress) return;

        ActivityUtils.hideKeyboard();

        // The lowercasing also applies to any dev-server suffix, e.g. "Amy:Dev" becomes "amy" with
        // server "dev".
        username = binding.editUsername.getText().toString().toLowerCase();
        

        password = binding.editPassword.getText().toString();

        // The same message is used for either missing field; the username is checked first.
        String err = localization.getTitle("Please enter your username and password");
        if (username.isEmpty()) {
            binding.editUsername.setError(err);
            binding.txtMsg.setText(err);
        } else if (password.isEmpty()) {
            binding.editPassword.setError(err);
            binding.txtMsg.setText(err);
        } else {
            serverLogin();
        }
    }

    /**
     * Split limit 2 keeps later colons in the server part, e.g. "a:b:c" gives user "a" and server
     * "b:c"; without a colon, setDevServer("") is passed.
     */
    private void getProductServerFromUsername() {
        if (username.contains(":")) {
            String[] sp = username.split(":", 2);
            username = sp[0];
            mListener.setDevServer(sp[1]);
        } else {
            mListener.setDevServer("");
        }
    }

    private void showResetPasswordMessageDialog(String message) {
        DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                .setTitle(localization.getTitle("Reset Password"))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void serverLogin() {
        binding.txtMsg.setText("");
        binding.btnResetPassword.setEnabled(true);
        binding.btnLogin.setEnabled(false);

        // Must precede onLogin so the dev server is set and the username is stripped before being
        // reported.
        getProductServerFromUsername();

        binding.btnLogin.setProgress(true);
        mListener.onLogin(username, password);
        binding.btnLogin.setProgress(true);
    }

    public void setSuccessResetPasswordByEmail(String email) {
        showResetPasswordMessageDialog(localization.getTitle("A new password will be sent within next few minutes via email to your email %@1", email));
    }

    public void setSuccessResetPasswordBySMS(String mobile) {
        showResetPasswordMessageDialog(localization.getTitle("A new password will be sent within next few minutes via SMS to your mobile %@1", mobile));
    }

    public void setAlreadyResetPasswordByEmail(String email, Date lastSendTime) {
        showResetPasswordMessageDialog(localization.getTitle("Password has already been sent to your email %@1 at %@2. Please try again later if you do not receive it in the next few minutes.", email, DateFormatter.format(lastSendTime)));
    }

    public void setAlreadyResetPasswordBySMS(String mobile, Date lastSendTime) {
        showResetPasswordMessageDialog(localization.getTitle("Password has already been sent to your mobile %@1 via SMS at %@2. Please try again later if you do not receive it in the next few minutes.", mobile, DateFormatter.format(lastSendTime)));
    }

    public void setFailureResetPasswordByInvalidUser() {
        showResetPasswordMessageDialog(localization.getTitle("Username is invalid. Please check with your centre's administrator."));
    }

    public void setFailureResetPasswordByInvalidPhoneNo() {
        showResetPasswordMessageDialog(localization.getTitle("User's phone number is invalid. Please check with your centre's administrator."));
    }

    private void serverResetPassword() {
        ActivityUtils.hideKeyboard();
        mListener.onClickResetPassword(username);
    }

    /**
     * Uses a string resource directly rather than localization, and has no title.
     */
    public void onFailureCheckDbAvailability() {
        DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                .setMessage(R.string.login_server_connection_error)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Returns the value captured by the last login or reset, after any suffix is removed; null
     * before either.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Only fills the field, where the watcher strips whitespace; the cached username changes on
     * the next login or reset.
     */
    public void setUsername(String username) {
        binding.editUsername.setText(username);
    }
}
