/*
 * Gives typed access to the fragment_recycler_view layout: a FrameLayout root holding an
 * empty-state child and a RecyclerView. Inflating and binding both go through bind, which looks
 * the two views up in a fixed order and fails on the first one absent.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class FragmentRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyViewBinding empty;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentRecyclerViewBinding(@NonNull FrameLayout rootView, @NonNull EmptyViewBinding empty, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.empty = empty;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no container to build params from, and
        // the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root; addView below attaches it
        // only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the view not found: without android.R.id.empty, the message names
        // that id and the RecyclerView is never searched.
        missingId: {
            id = android.R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casts to FrameLayout; any other root type throws ClassCastException.
            return new FragmentRecyclerViewBinding((FrameLayout) rootView, binding_empty, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
