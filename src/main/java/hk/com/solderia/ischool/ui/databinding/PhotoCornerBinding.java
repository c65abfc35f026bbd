/*
 * Gives typed access to the photo_corner layout: an empty-message TextView, a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout. inflate adds the layout's views to a non-null parent,
 * which becomes the root. bind finds the four children in order and fails on the first one absent.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class PhotoCornerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView emptyMessageView;

    /**
     * Looked up under the platform id android.R.id.progress rather than an app id.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout thumbnailviewerRefresh;

    private PhotoCornerBinding(@NonNull View rootView, @NonNull TextView emptyMessageView, @NonNull ProgressBar progress,
                               @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout thumbnailviewerRefresh) {
        this.rootView = rootView;
        this.emptyMessageView = emptyMessageView;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.thumbnailviewerRefresh = thumbnailviewerRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoCornerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit null check gives a NullPointerException with message "parent" despite the
        // @NonNull annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into parent attaches the views there, so parent is what bind receives and what
        // getRoot later returns.
        inflater.inflate(R.layout.photo_corner, parent);
        return bind(parent);
    }

    @NonNull
    public static PhotoCornerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup; if empty_message_view and progress are found but
        // recycler_view is not, the break leaves id as R.id.recycler_view for the message.
        missingId: {
            id = R.id.empty_message_view;
            TextView emptyMessageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageView == null) {
                break missingId;
            }

            // A platform id, so if this lookup fails, getResourceName below resolves it to a name
            // in the android package.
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

            id = R.id.thumbnailviewer_refresh;
            SwipeRefreshLayout thumbnailviewerRefresh = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailviewerRefresh == null) {
                break missingId;
            }

            return new PhotoCornerBinding(rootView, emptyMessageView, progress, recyclerView, thumbnailviewerRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
