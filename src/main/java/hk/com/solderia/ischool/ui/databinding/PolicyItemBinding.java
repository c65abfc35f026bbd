/*
 * Gives typed access to the policy_item layout: a LinearLayout root with a policy text and a
 * header text. Inflation produces a standalone root, which bind checks for both TextViews before
 * building the binding.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class PolicyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtPolicy;

    @NonNull
    public final TextView txtPolicyHeader;

    private PolicyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPolicy, @NonNull TextView txtPolicyHeader) {
        this.rootView = rootView;
        this.txtPolicy = txtPolicy;
        this.txtPolicyHeader = txtPolicyHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root; attaching is left to addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.policy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyItemBinding bind(@NonNull View rootView) {
        int id;
        // txt_policy is searched first, then txt_policy_header; id keeps the one last tried, so a
        // missing header yields a message naming txt_policy_header.
        missingId: {
            id = R.id.txt_policy;
            TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
            if (txtPolicy == null) {
                break missingId;
            }

            id = R.id.txt_policy_header;
            TextView txtPolicyHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtPolicyHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PolicyItemBinding((LinearLayout) rootView, txtPolicy, txtPolicyHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
