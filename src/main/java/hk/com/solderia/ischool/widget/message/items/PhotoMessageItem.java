/*
 * Extends the text bubble with an attachment preview. bindViewHolder lets TextMessageItem bind the
 * shared parts first, and that step hides the attachment, count and share views. It then shows the
 * first attachment, loaded through the Glide provider, and marks it as a video or a PDF. Last, it
 * shows the count and the share button according to how many attachments there are.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;

import com.bumptech.glide.RequestBuilder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

/**
 * A message with image, video or PDF attachments: the first one is shown, with the number of the
 * others. Tapping it opens the attachments; a single attachment can be shared from the row.
 */
public abstract class PhotoMessageItem<M extends AbstractMessage> extends TextMessageItem<M> {

    /**
     * Called when the preview is tapped. It receives the whole content rather than just the first
     * attachment.
     */
    public interface OnClickImageListener<M extends AbstractMessage> {
        void onClickImage(MessageContent<M> content);
    }

    private final OnClickImageListener<M> onClickImageListener;
    private final ShareAttachmentListener shareAttachmentListener;

    protected PhotoMessageItem(MessageContent<M> content,
                               GlidePreloadModelProvider<MessageContentAttachment> provider,
                               OnClickImageListener<M> onClickImageListener,
                               ShareAttachmentListener shareAttachmentListener,
                               OnClickViewMoreListener<M> onClickViewMoreListener,
                               OnDeleteListener<M> onDeleteListener,
                               OnClickReplyMessageListener<M> onClickReplyMessageListener,
                               OnSelectableListener<M> onSelectableListener) {
        super(content, provider, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener);
        this.onClickImageListener = onClickImageListener;
        this.shareAttachmentListener = shareAttachmentListener;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MessageViewHolder holder, int position, List<Object> payloads) {
        // This call must run first: the superclass hides the attachment, count and share views,
        // and the lines below turn them back on.
        super.bindViewHolder(adapter, holder, position, payloads);
        List<MessageContentAttachment> photos = content.getPhotos();
        // Precondition: the content must hold at least one photo, or get(0) throws.
        MessageContentAttachment first = photos.get(0);
        holder.attachment.setVisibility(View.VISIBLE);
        RequestBuilder<?> request = provider.getPreloadRequestBuilder(first);
        // A null builder from the provider leaves the preview image unloaded, but the attachment
        // view still shows.
        if (request != null) {
            request.into(holder.attachment.getImageView());
        }
        holder.attachment.isVideo(first.isVideo());
        holder.attachment.setFilename(first.isPDF(), first.getPdfFileName());
        holder.attachment.setOnClickListener(v -> onClickImageListener.onClickImage(content));
        holder.attachmentCount.setVisibility(photos.size() > 1 ? View.VISIBLE : View.GONE);
        // Counts the attachments beyond the first, so 3 attachments give "+2". With one attachment
        // the text "+0" is still set, but the line above hides the view.
        holder.attachmentCount.setText(String.format("+%d", photos.size() - 1));
        // The share button shows only when there is exactly one attachment, and its handler
        // receives that attachment.
        holder.share.setVisibility(photos.size() == 1 ? View.VISIBLE : View.GONE);
        holder.share.setOnClickListener(v -> shareAttachmentListener.onShare(first));
    }
}
