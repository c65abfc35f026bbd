/*
 * Binding for fragment_message_center: a FrameLayout root with an included empty view, a progress
 * bar, a RecyclerView and a SwipeRefreshLayout. bind looks them up in that order, using the
 * platform ids android.R.id.empty and android.R.id.progress for the first two and the app's own
 * ids for the rest. It throws a NullPointerException naming the first id it cannot find. The empty
 * view is wrapped in its own EmptyViewBinding, so the views inside it are checked as well before
 * this binding is created.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class FragmentMessageCenterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding, not a plain View; its root is the view found by android.R.id.empty.
     */
    @NonNull
    public final EmptyViewBinding empty;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private FragmentMessageCenterBinding(@NonNull FrameLayout rootView, @NonNull EmptyViewBinding empty,
                                         @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
                                         @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.empty = empty;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = android.R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            // The include is bound straight away, so a missing text1 inside it throws from
            // EmptyViewBinding.bind, naming text1, before progress is even looked up.
            EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

            id = android.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws a ClassCastException.
            return new FragmentMessageCenterBinding((FrameLayout) rootView, binding_empty, progress, recyclerView, swipeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
