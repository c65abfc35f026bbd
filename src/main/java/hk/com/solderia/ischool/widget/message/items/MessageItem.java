/*
 * Base of the message-list rows. It keeps the MessageContent the row shows, filters by searching
 * the message text and then the sender, and defines equality from that content. Subclasses add the
 * layout and the binding.
 */
package hk.com.solderia.ischool.widget.message.items;

import eu.davidea.flexibleadapter.items.IFilterable;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

/**
 * A row of a conversation, showing one message content. The search text matches the sender or
 * the message text.
 */
public abstract class MessageItem<VH extends FlexibleItemViewHolder, M extends AbstractMessage> extends FlexibleItem<VH>
        implements IFilterable<String> {

    protected final MessageContent<M> content;

    protected MessageItem(MessageContent<M> content) {
        this.content = content;
    }

    public MessageContent<M> getMessageContent() {
        return content;
    }

    @Override
    public boolean filter(String constraint) {
        return RecyclerViewProgressUtils.contain(content.getMessage(), constraint)
                || RecyclerViewProgressUtils.contain(content.getSender(), constraint);
    }

    @Override
    public boolean equals(Object o) {
        // Requires the same runtime class as well as equal content, so rows of different classes
        // built from equal content stay distinct. hashCode uses the content alone, which still
        // gives equal items the same hash.
        return o != null && getClass() == o.getClass() && content.equals(((MessageItem<?, ?>) o).content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }
}
