/*
 * Adds nothing to TextMessageItem. The constructor forwards its arguments, and during binding the
 * bubble's side, colour and content all come from the MessageContent.
 */
package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

/**
 * A text message the user received.
 */
public class ReceivedTextMessageItem<M extends AbstractMessage> extends TextMessageItem<M> {

    public ReceivedTextMessageItem(MessageContent<M> content,
                                   GlidePreloadModelProvider<MessageContentAttachment> provider,
                                   OnDeleteListener<M> onDeleteListener,
                                   OnClickViewMoreListener<M> onClickViewMoreListener,
                                   OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                   OnSelectableListener<M> onSelectableListener) {
        // The delete and view-more listeners are taken in the reverse of the superclass order and
        // swapped back here.
        super(content, provider, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener);
    }
}
