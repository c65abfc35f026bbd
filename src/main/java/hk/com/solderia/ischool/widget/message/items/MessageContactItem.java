/*
 * Binds one conversation summary (MessageContactContent) into a list row and lets the adapter
 * filter rows by search text. The item holds the content, the Glide RequestManager for the avatar
 * and an accent colour. bindViewHolder copies each field into views that
 * MessageContactItemViewHolder looked up once, and it hides the label and the unread badge when
 * they have nothing to show. Equality depends on the identity of the content object, so two items
 * wrapping the same instance count as one row.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;

/**
 * A conversation row: avatar, contact name, the child's label, the latest message, its time and
 * the unread count in the accent colour. The search text matches the name, the label or the
 * message.
 */
public class MessageContactItem extends FlexibleItem<MessageContactItem.MessageContactItemViewHolder> implements IFilterable<String> {

    private final MessageContactContent content;
    private final RequestManager requestManager;
    private final int accentColor;

    public MessageContactItem(MessageContactContent content, RequestManager requestManager, int accentColor) {
        this.content = content;
        this.requestManager = requestManager;
        this.accentColor = accentColor;
    }

    public MessageContactContent getMessageContactContent() {
        return content;
    }

    @Override
    public boolean filter(String constraint) {
        // A row matches when any one of the three fields contains the constraint, as decided by
        // RecyclerViewProgressUtils.contain. The checks short-circuit in the order name, label,
        // message.
        return RecyclerViewProgressUtils.contain(content.getContactName(), constraint)
                || RecyclerViewProgressUtils.contain(content.getRecipientName(), constraint)
                || RecyclerViewProgressUtils.contain(content.getMessage(), constraint);
    }

    @Override
    public boolean equals(Object o) {
        // Compares content by reference, not with equals(), so items built from separate but equal
        // content objects are different rows.
        return o instanceof MessageContactItem && content == ((MessageContactItem) o).content;
    }

    @Override
    public int hashCode() {
        // Items that are equal under equals() share one content object, so they always get the
        // same hash.
        return content.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.message_contact_item;
    }

    @Override
    public MessageContactItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MessageContactItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MessageContactItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.avatar.load(requestManager, content.getContactAvatarUrl(), content.getDefaultContactAvatar());
        holder.name.setText(content.getContactName());
        holder.recipient.setText(content.getRecipientName());
        holder.recipient.setTextColor(content.getReceiptNameColor());
        // An empty or null label hides the view, so no blank line is left where the label would
        // be.
        holder.recipient.setVisibility(TextUtils.isEmpty(content.getRecipientName()) ? View.GONE : View.VISIBLE);
        holder.message.setText(content.getMessage());
        holder.date.setText(content.getMessageDate());
        // The count is written even when it is zero, so a recycled row never keeps an older
        // number. The visibility line below then decides whether it shows: a count of 3 shows "3",
        // and a count of 0 hides the badge.
        holder.unread.setText(String.valueOf(content.getUnReadCount()));
        // The badge background is tinted with the accent colour given at construction, not with a
        // colour fixed in the layout.
        holder.unread.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        holder.unread.setVisibility(content.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the row's child views, found once per inflated view so that binding does no lookups.
     */
    static class MessageContactItemViewHolder extends FlexibleItemViewHolder {

        final iSchoolImageAvatarView avatar;
        final TextView name;
        final TextView recipient;
        final TextView message;
        final TextView date;
        final TextView unread;

        MessageContactItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            avatar = view.findViewById(R.id.img_avatar);
            name = view.findViewById(R.id.txt_name);
            recipient = view.findViewById(R.id.txt_recipient);
            message = view.findViewById(R.id.txt_message);
            date = view.findViewById(R.id.txt_date);
            unread = view.findViewById(R.id.txt_unread);
        }
    }
}
