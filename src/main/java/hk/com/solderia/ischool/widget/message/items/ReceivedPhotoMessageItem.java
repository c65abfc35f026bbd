/*
 * Builds a received attachment row by passing every argument to PhotoMessageItem. The bubble's
 * side comes from the content's direction, checked in TextMessageItem, and not from this class.
 */
package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

/**
 * A message with attachments that the user received.
 */
public class ReceivedPhotoMessageItem<M extends AbstractMessage> extends PhotoMessageItem<M> {

    public ReceivedPhotoMessageItem(MessageContent<M> content,
                                    GlidePreloadModelProvider<MessageContentAttachment> provider,
                                    OnClickImageListener<M> onClickImageListener,
                                    ShareAttachmentListener shareAttachmentListener,
                                    OnDeleteListener<M> onDeleteListener,
                                    OnClickViewMoreListener<M> onClickViewMoreListener,
                                    OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                    OnSelectableListener<M> onSelectableListener) {
        // This constructor takes the delete listener before the view-more listener, which is the
        // reverse of the superclass. The two are passed by name, so each reaches the correct
        // superclass parameter.
        super(content, provider, onClickImageListener, shareAttachmentListener, onClickViewMoreListener, onDeleteListener,
                onClickReplyMessageListener, onSelectableListener);
    }
}
