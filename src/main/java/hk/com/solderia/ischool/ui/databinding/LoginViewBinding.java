/*
 * Gives typed access to the thirteen views of the login_view layout: login and reset buttons,
 * username and password fields, a BlurImgBGImageView, country and icon images, three language
 * labels, and country-code, icon and message texts. No root of its own is created: the layout is
 * inflated straight into a caller-supplied parent, and that parent becomes the root this binding
 * reports. bind then finds each child in a fixed order and builds the binding only when all
 * thirteen are present.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.ActionButton;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;

public final class LoginViewBinding implements ViewBinding {
    /**
     * Declared as a plain View because it is whatever parent was passed to inflate, or whatever
     * view was given to bind, not a fixed layout type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ActionButton btnLogin;

    @NonNull
    public final Button btnResetPassword;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editUsername;

    @NonNull
    public final BlurImgBGImageView imgBackground;

    @NonNull
    public final ImageView imgCountry;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView loginLanguageChi;

    @NonNull
    public final TextView loginLanguageEng;

    @NonNull
    public final TextView loginLanguageSchi;

    @NonNull
    public final TextView txtCountryCode;

    @NonNull
    public final TextView txtIcon;

    @NonNull
    public final TextView txtMsg;

    private LoginViewBinding(@NonNull View rootView, @NonNull ActionButton btnLogin, @NonNull Button btnResetPassword, @NonNull EditText editPassword, @NonNull EditText editUsername, @NonNull BlurImgBGImageView imgBackground, @NonNull ImageView imgCountry, @NonNull ImageView imgIcon, @NonNull TextView loginLanguageChi, @NonNull TextView loginLanguageEng, @NonNull TextView loginLanguageSchi, @NonNull TextView txtCountryCode, @NonNull TextView txtIcon, @NonNull TextView txtMsg) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnResetPassword = btnResetPassword;
        this.editPassword = editPassword;
        this.editUsername = editUsername;
        this.imgBackground = imgBackground;
        this.imgCountry = imgCountry;
        this.imgIcon = imgIcon;
        this.loginLanguageChi = loginLanguageChi;
        this.loginLanguageEng = loginLanguageEng;
        this.loginLanguageSchi = loginLanguageSchi;
        this.txtCountryCode = txtCountryCode;
        this.txtIcon = txtIcon;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is annotated @NonNull but is still checked, so a null parent fails here with
        // message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated children to parent, so parent, not a new
        // view, is the tree bind searches and the root it stores.
        inflater.inflate(R.layout.login_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LoginViewBinding bind(@NonNull View rootView) {
        int id;
        // A break exits this block with id on the first lookup that returned null; e.g. if every
        // view through img_icon is found but login_language_chi is not, the message names
        // login_language_chi and the remaining five ids are never searched.
        missingId: {
            id = R.id.btn_login;
            ActionButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_reset_password;
            Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.edit_username;
            EditText editUsername = ViewBindings.findChildViewById(rootView, id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.img_background;
            // The lookup's generic result is cast to the declared type on assignment, so a view of
            // another class under this id throws ClassCastException.
            BlurImgBGImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.img_country;
            ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
            if (imgCountry == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.login_language_chi;
            TextView loginLanguageChi = ViewBindings.findChildViewById(rootView, id);
            if (loginLanguageChi == null) {
                break missingId;
            }

            id = R.id.login_language_eng;
            TextView loginLanguageEng = ViewBindings.findChildViewById(rootView, id);
            if (loginLanguageEng == null) {
                break missingId;
            }

            id = R.id.login_language_schi;
            TextView loginLanguageSchi = ViewBindings.findChildViewById(rootView, id);
            if (loginLanguageSchi == null) {
                break missingId;
            }

            id = R.id.txt_country_code;
            TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryCode == null) {
                break missingId;
            }

            id = R.id.txt_icon;
            TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // No cast here: rootView is passed on as the plain View it arrived as.
            return new LoginViewBinding(rootView, btnLogin, btnResetPassword, editPassword, editUsername, imgBackground, imgCountry, imgIcon, loginLanguageChi, loginLanguageEng, loginLanguageSchi, txtCountryCode, txtIcon, txtMsg);
        }
        // Reached only through a break; id still holds the failing lookup's id, which
        // getResourceName turns into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
