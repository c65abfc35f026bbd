/*
 * Binding for activity_message_contact_detail: a LinearLayout root that holds a FrameLayout
 * container and a Toolbar. inflate builds the views, and bind finds the two children by id, the
 * container first and the toolbar second. If either is missing, bind throws a NullPointerException
 * naming it, so a binding object is only ever created with both fields set.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class ActivityMessageContactDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMessageContactDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutContainer,
                                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false. Without a container, the layout params on the
        // root element are not applied, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must not be null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.activity_message_contact_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageContactDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_container;
            FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMessageContactDetailBinding((LinearLayout) rootView, layoutContainer, toolbar);
        }
        // This is only reached by a break, with id holding the first lookup that failed.
        // getResourceName turns that id into a readable package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
