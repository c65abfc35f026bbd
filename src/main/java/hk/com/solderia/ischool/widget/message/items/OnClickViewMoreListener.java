package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;

/**
 * Opens the actions of a message row at the given adapter position.
 */
public interface OnClickViewMoreListener<M extends AbstractMessage> {
    void onClickViewMore(int position, MessageContent<M> messageContent);
}
