/*
 * Gives typed access to the widget_toolbar_image layout: a LinearLayout root with an
 * iSchoolImageAvatarView logo and a title TextView. Inflation yields a standalone root, which bind
 * checks for both children.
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
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class WidgetToolbarImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final iSchoolImageAvatarView logo;

    @NonNull
    public final TextView title;

    private WidgetToolbarImageBinding(@NonNull LinearLayout rootView, @NonNull iSchoolImageAvatarView logo, @NonNull TextView title) {
        this.rootView = rootView;
        this.logo = logo;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetToolbarImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetToolbarImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the toolbar root; addView below attaches it
        // only when asked, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.widget_toolbar_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetToolbarImageBinding bind(@NonNull View rootView) {
        int id;
        // logo is looked up before title; id holds the one last tried, so a missing title yields a
        // message naming R.id.title as a full resource name.
        missingId: {
            id = R.id.logo;
            iSchoolImageAvatarView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new WidgetToolbarImageBinding((LinearLayout) rootView, logo, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
