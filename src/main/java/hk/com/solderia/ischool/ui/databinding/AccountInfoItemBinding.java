/*
 * Binding for the account_info_item layout. inflate creates the views, and bind finds the avatar
 * upload view, the country image and the two text views by id, then wraps them together with the
 * root ConstraintLayout. bind checks the ids in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. A layout edit that drops or renames one of
 * these ids therefore fails when the binding is made.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.AvatarUploadView;

public final class AccountInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarUploadView avatarUpload;

    @NonNull
    public final ImageView imgCountry;

    @NonNull
    public final TextView txtAccountName;

    @NonNull
    public final TextView txtName;

    private AccountInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarUploadView avatarUpload, @NonNull ImageView imgCountry, @NonNull TextView txtAccountName, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.avatarUpload = avatarUpload;
        this.imgCountry = imgCountry;
        this.txtAccountName = txtAccountName;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the root element's XML are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root gets layout params built for it. Inflating
        // with false returns the root itself, which is then added by hand when attachToParent is
        // true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.account_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the missing
        // view's id. The lines after the block turn that id into a resource name for the message.
        missingId: {
            id = R.id.avatar_upload;
            AvatarUploadView avatarUpload = ViewBindings.findChildViewById(rootView, id);
            if (avatarUpload == null) {
                break missingId;
            }

            id = R.id.img_country;
            ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
            if (imgCountry == null) {
                break missingId;
            }

            id = R.id.txt_account_name;
            TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountName == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top element is another type
            // throws a ClassCastException here.
            return new AccountInfoItemBinding((ConstraintLayout) rootView, avatarUpload, imgCountry, txtAccountName, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
