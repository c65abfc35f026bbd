/*
 * Shows a divider row that cannot be selected, whose only content is the message text of its
 * MessageContent. It inherits filtering and equality from MessageItem, so equal content in a row
 * of another class is still a different item.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * The divider above the unread messages, such as "2 UNREAD MESSAGES". It can't be selected.
 */
public class UnreadMessageCountItem<M extends AbstractMessage> extends MessageItem<UnreadMessageCountItem.UnreadViewHolder, M> {

    public UnreadMessageCountItem(MessageContent<M> content) {
        super(content);
        // Marked unselectable once, at construction, instead of asking a listener as
        // TextMessageItem does.
        setSelectable(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.message_unread_item;
    }

    @Override
    public UnreadViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new UnreadViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, UnreadViewHolder holder, int position, List<Object> payloads) {
        // The next line casts the row's root view to TextView, so the root of message_unread_item
        // must be a TextView or binding throws ClassCastException.
        super.bindViewHolder(adapter, holder, position, payloads);
        ((TextView) holder.itemView).setText(content.getMessage());
    }

    /**
     * Declares no fields, because the root view is the only view that is bound.
     */
    static class UnreadViewHolder extends FlexibleItemViewHolder {

        UnreadViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
