/*
 * Supplies Glide's list preloader with the thumbnails of the post card at a position, the request
 * that loads them and their fixed size. PostCard draws its thumbnails through
 * getPreloadRequestBuilder, so a preloaded image and the visible one come from the same request
 * and size. Both the adapter and the request manager must be set before the preloader asks for
 * anything, since neither is checked for null.
 */
package hk.com.solderia.ischool.widget.photo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.ischool.ui.R;

import java.util.Collections;
import java.util.List;

/**
 * Preloads the thumbnails of the post cards ahead of scrolling; the cards load their thumbnails
 * with the same requests. Set the adapter and the request manager before the preloader scrolls.
 */
public class PostAttachmentDisplayPreloadSizeProvider implements ListPreloader.PreloadModelProvider<PostAttachmentDisplay>, ListPreloader.PreloadSizeProvider<PostAttachmentDisplay> {

    /**
     * Read on every preload call; rows that aren't post cards preload nothing.
     */
    private FlexibleAdapter<?> adapter;
    private RequestManager requestManager;

    public void setAdapter(FlexibleAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public List<PostAttachmentDisplay> getPreloadItems(int position) {
        // Only PostCardItem rows have attachments; any other row type gives an empty list.
        Object item = adapter.getItem(position);
        return item instanceof PostCardItem ? ((PostCardItem<?>) item).getPost().getAttachments() : Collections.emptyList();
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull PostAttachmentDisplay attachment) {
        // The card loads its thumbnails through this same request, so placeholder, error image,
        // crop and cache strategy must match for a preloaded image to be reused.
        return requestManager.load(attachment)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.image_placeholder)
                .error(R.mipmap.ic_warning_white_48dp)
                .centerCrop();
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull PostAttachmentDisplay attachment, int adapterPosition, int perItemPosition) {
        // Every thumbnail is a square of the card's thumbnail size, so the preloaded size matches
        // the laid-out image view.
        return new int[]{PostCard.THUMBNAIL_SIZE, PostCard.THUMBNAIL_SIZE};
    }
}
