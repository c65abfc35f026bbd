/*
 * Binding for the empty_view layout. Its root ConstraintLayout is itself the view exposed as
 * empty, and it contains the platform's android.R.id.text1 TextView. bind needs only one lookup,
 * and a missing text1 throws a NullPointerException naming it. FragmentMessageCenterBinding calls
 * bind on the view it finds by android.R.id.empty, so that view must be a ConstraintLayout that
 * contains text1.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout empty;

    @NonNull
    public final TextView text1;

    private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout empty, @NonNull TextView text1) {
        this.rootView = rootView;
        this.empty = empty;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is done for empty. The root is cast and used as both rootView and empty,
            // so the cast throws a ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout empty = (ConstraintLayout) rootView;

            id = android.R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            return new EmptyViewBinding((ConstraintLayout) rootView, empty, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
