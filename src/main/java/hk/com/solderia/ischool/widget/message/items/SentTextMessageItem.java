/*
 * Adds nothing to TextMessageItem beyond a public constructor. The bubble goes on the right
 * because the content reports a SENT direction, not because of this type.
 */
package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

/**
 * A text message the user sent.
 */
public class SentTextMessageItem<M extends AbstractMessage> extends TextMessageItem<M> {

    public SentTextMessageItem(MessageContent<M> content,
                               GlidePreloadModelProvider<MessageContentAttachment> provider,
                               OnClickViewMoreListener<M> onClickViewMoreListener,
                               OnDeleteListener<M> onDeleteListener,
                               OnClickReplyMessageListener<M> onClickReplyMessageListener,
                               OnSelectableListener<M> onSelectableListener) {
        // The parameters map one to one onto the superclass constructor.
        super(content, provider, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener);
    }
}
