/*
 * Builds a received voice row by forwarding the content, Glide provider, media helper, helper
 * builder and listeners to VoiceMessageItem in the order they arrive. It keeps no state and
 * overrides nothing.
 */
package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.media.helper.iSchoolMediaHelper;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

/**
 * A voice message that the user received.
 */
public class ReceivedVoiceMessageItem<M extends AbstractMessage> extends VoiceMessageItem<M> {

    public ReceivedVoiceMessageItem(MessageContent<M> content,
                                    GlidePreloadModelProvider<MessageContentAttachment> provider,
                                    iSchoolMediaHelper mediaHelper,
                                    iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder,
                                    OnDeleteListener<M> onDeleteListener,
                                    ShareAttachmentListener shareAttachmentListener,
                                    OnClickViewMoreListener<M> onClickViewMoreListener,
                                    OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                    OnSelectableListener<M> onSelectableListener) {
        // The arguments pass in the order this constructor declares them. SentVoiceMessageItem
        // forwards the same list, so the two differ only in runtime class, which
        // MessageItem.equals compares.
        super(content, provider, mediaHelper, mediaHelperBuilder, onDeleteListener, shareAttachmentListener, onClickViewMoreListener,
                onClickReplyMessageListener, onSelectableListener);
    }
}
