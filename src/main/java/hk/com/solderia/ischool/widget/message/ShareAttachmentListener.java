package hk.com.solderia.ischool.widget.message;

import hk.com.solderia.backend.message.data.MessageContentAttachment;

/**
 * Shares or saves one attachment of a message row.
 */
public interface ShareAttachmentListener {
    void onShare(MessageContentAttachment attachment);
}
