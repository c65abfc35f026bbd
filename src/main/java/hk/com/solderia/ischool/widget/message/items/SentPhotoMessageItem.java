/*
 * Builds a sent attachment row by forwarding every argument unchanged to PhotoMessageItem. Binding
 * and layout are all inherited, and the right-hand placement comes from the content's direction.
 */
package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

/**
 * A message with attachments that the user sent.
 */
public class SentPhotoMessageItem<M extends AbstractMessage> extends PhotoMessageItem<M> {

    public SentPhotoMessageItem(MessageContent<M> content,
                                GlidePreloadModelProvider<MessageContentAttachment> provider,
                                OnClickImageListener<M> onClickImageListener,
                                ShareAttachmentListener shareAttachmentListener,
                                OnClickViewMoreListener<M> onClickViewMoreListener,
                                OnDeleteListener<M> onDeleteListener,
                                OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                OnSelectableListener<M> onSelectableListener) {
        // The parameters here already follow the superclass order, so nothing is reordered, unlike
        // in ReceivedPhotoMessageItem.
        super(content, provider, onClickImageListener, shareAttachmentListener, onClickViewMoreListener, onDeleteListener,
                onClickReplyMessageListener, onSelectableListener);
    }
}
