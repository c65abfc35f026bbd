/*
 * A FlexibleAdapter item that binds one ImageItem into the image_card_item layout: the preview,
 * the video or PDF state, the file name and a share button. The RequestManager does not come
 * through the constructor; it must be set through setRequestManager before the card is bound,
 * because bindViewHolder uses it. The share button passes the item's address to the
 * OnShareListener.
 */
package hk.com.solderia.ischool.widget.imageslider.imagecards;

import android.view.View;
import android.widget.Button;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.attachment.AttachmentView;

import java.util.List;

/**
 * A card of one attachment (a PDF shows its first page and its name) with a share button.
 */
public class ImageCardItem extends FlexibleItem<ImageCardItem.ImageCardViewHolder> {

    public interface OnShareListener {
        void onShare(String url);
    }

    private final ImageItem imageItem;
    private final String shareHint;
    private final OnShareListener onShareListener;
    /**
     * Not final because it is set after construction, once the list of cards is handed to its
     * view.
     */
    private RequestManager requestManager;

    public ImageCardItem(ImageItem imageItem, String shareHint, OnShareListener onShareListener) {
        this.imageItem = imageItem;
        this.shareHint = shareHint;
        this.onShareListener = onShareListener;
    }

    ImageItem getImageItem() {
        return imageItem;
    }

    void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public boolean equals(Object o) {
        // Two cards are equal only when they wrap the very same ImageItem instance; an equal but
        // separate ImageItem makes a different card.
        return o instanceof ImageCardItem && imageItem == ((ImageCardItem) o).imageItem;
    }

    @Override
    public int hashCode() {
        // Uses the wrapped item's hash, which agrees with equals because identical objects always
        // hash alike; a null imageItem would throw here.
        return imageItem.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_card_item;
    }

    @Override
    public ImageCardViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ImageCardViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ImageCardViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The ImageItem object itself is the Glide model, not its address string.
        requestManager.load(imageItem)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.error_placeholder)
                .into(holder.attachment.getImageView());
        holder.attachment.isVideo(imageItem.isVideo());
        holder.attachment.setFilename(imageItem.isPDF(), imageItem.getFilename());
        holder.share.setText(shareHint);
        // The listener is set again on every bind, so a recycled holder always shares the address
        // of the card it currently shows.
        holder.share.setOnClickListener(v -> onShareListener.onShare(imageItem.getUrl()));
    }

    /**
     * Looks up the attachment view and share button once per holder so that binds reuse them.
     */
    static class ImageCardViewHolder extends FlexibleItemViewHolder {

        final AttachmentView attachment;
        final Button share;

        ImageCardViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            attachment = view.findViewById(R.id.attachment_view);
            share = view.findViewById(R.id.btn_share);
        }
    }
}
