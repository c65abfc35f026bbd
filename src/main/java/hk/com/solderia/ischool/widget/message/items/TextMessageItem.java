/*
 * Binds the shared bubble layout used by text, photo and voice rows. The constructor stores the
 * Glide provider and four listeners. bindViewHolder aligns and colours the bubble by the content's
 * direction, fills the sender, quoted reply, text, type, date and read status, and wires the more
 * and delete buttons. Last, it hides the attachment, count, voice and share views, and the
 * subclasses that call it first then show their own parts. Because rows are recycled, every view
 * must be set again on each bind.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.attachment.AttachmentView;
import hk.com.solderia.ischool.widget.message.MessageReplyView;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

/**
 * A message bubble with its sender, quoted message, text, type, date and sending state; sent
 * messages sit on the right, received ones on the left. The photo and voice rows add their parts
 * to the same layout.
 */
public abstract class TextMessageItem<M extends AbstractMessage> extends MessageItem<TextMessageItem.MessageViewHolder, M> {

    /**
     * Receives the adapter position at the time of the tap and the underlying message, not the
     * content wrapper.
     */
    public interface OnDeleteListener<M extends AbstractMessage> {
        void onDelete(int position, M message);
    }

    /**
     * Receives the quoted message's content when the reply block is tapped.
     */
    public interface OnClickReplyMessageListener<M extends AbstractMessage> {
        void onClickReplyMessage(MessageContent<M> replyMessage);
    }

    /**
     * Whether the message may be selected for deletion.
     */
    public interface OnSelectableListener<M extends AbstractMessage> {
        boolean isSelectable(M message);
    }

    /**
     * Protected so that PhotoMessageItem loads its previews through the same provider that is used
     * here for the reply thumbnail.
     */
    protected final GlidePreloadModelProvider<MessageContentAttachment> provider;
    private final OnClickViewMoreListener<M> onClickViewMoreListener;
    private final OnDeleteListener<M> onDeleteListener;
    private final OnClickReplyMessageListener<M> onClickReplyMessageListener;
    private final OnSelectableListener<M> onSelectableListener;

    protected TextMessageItem(MessageContent<M> content,
                              GlidePreloadModelProvider<MessageContentAttachment> provider,
                              OnClickViewMoreListener<M> onClickViewMoreListener,
                              OnDeleteListener<M> onDeleteListener,
                              OnClickReplyMessageListener<M> onClickReplyMessageListener,
                              OnSelectableListener<M> onSelectableListener) {
        super(content);
        this.provider = provider;
        this.onClickViewMoreListener = onClickViewMoreListener;
        this.onDeleteListener = onDeleteListener;
        this.onClickReplyMessageListener = onClickReplyMessageListener;
        this.onSelectableListener = onSelectableListener;
    }

    @Override
    public boolean isSelectable() {
        // Asks the listener on every call instead of storing a flag, so the answer follows the
        // message's current state. The listener must not be null.
        return onSelectableListener.isSelectable(content.getMessageItem());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.message_item;
    }

    @Override
    public MessageViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MessageViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MessageViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        boolean sent = content.getDirection() == MessageContent.Direction.SENT;
        ((LinearLayout.LayoutParams) holder.bubble.getLayoutParams()).gravity = sent ? Gravity.END : Gravity.START;
        // The gravity on the line above is written into the view's existing layout params. Rows
        // are recycled, so both the side and the colour are set on every bind. A SENT message gets
        // END and sent_message_bg, and any other direction gets START and received_message_bg.
        holder.bubble.setBackgroundResource(sent ? R.color.sent_message_bg : R.color.received_message_bg);
        setText(holder.sender, content.getSender());
        holder.sender.setTextColor(content.getSenderColor());
        MessageContent<M> replyMessage = content.getReplyMessage();
        // The block is hidden when there is no quoted message. Its contents and click handler are
        // replaced only when there is one, so a hidden block may still hold an earlier row's
        // values.
        holder.reply.setVisibility(replyMessage == null ? View.GONE : View.VISIBLE);
        if (replyMessage != null) {
            holder.reply.setMessage(replyMessage, provider);
            holder.reply.setReplyBackground(replyMessage.getBgColor(), replyMessage.getBarColor());
            holder.reply.setOnClickListener(v -> onClickReplyMessageListener.onClickReplyMessage(replyMessage));
        }
        setText(holder.message, content.getMessage());
        setText(holder.messageType, content.getMessageType());
        holder.messageType.setTextColor(content.getMessageTypeColor());
        holder.date.setText(content.getDate());
        // A resource id of 0 or less means no status icon. A positive id is shown and set as the
        // image.
        holder.status.setVisibility(content.getReadStatusRes() > 0 ? View.VISIBLE : View.GONE);
        if (content.getReadStatusRes() > 0) {
            holder.status.setImageResource(content.getReadStatusRes());
        }
        // The position is read when the button is tapped, not captured at bind time.
        holder.more.setOnClickListener(v -> onClickViewMoreListener.onClickViewMore(holder.getFlexibleAdapterPosition(), content));
        holder.delete.setVisibility(content.isDeletable() ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden. A tap passes the underlying
        // message, not the MessageContent.
        holder.delete.setOnClickListener(v -> onDeleteListener.onDelete(holder.getFlexibleAdapterPosition(), content.getMessageItem()));
        // These views belong to photo and voice rows. Hiding them last resets a recycled view, and
        // subclasses that call this method first turn on the ones they need.
        holder.attachment.setVisibility(View.GONE);
        holder.attachmentCount.setVisibility(View.GONE);
        holder.voice.setVisibility(View.GONE);
        holder.share.setVisibility(View.GONE);
    }

    /**
     * Hides the view when the text is null or empty, so a missing sender, message or type takes no
     * space.
     */
    private static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Looks up every view of the shared message layout once. The base binding above never touches
     * play, player or duration.
     */
    public static class MessageViewHolder extends FlexibleItemViewHolder {

        final LinearLayout bubble;
        final TextView sender;
        final MessageReplyView reply;
        final AttachmentView attachment;
        final TextView attachmentCount;
        final ViewGroup voice;
        final ImageView play;
        final FrameLayout player;
        final TextView duration;
        final TextView message;
        final TextView messageType;
        final TextView date;
        final ImageView status;
        final ImageView share;
        final ImageView delete;
        final ImageView more;

        MessageViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            bubble = view.findViewById(R.id.bubble);
            sender = view.findViewById(R.id.txt_sender);
            reply = view.findViewById(R.id.message_reply);
            attachment = view.findViewById(R.id.attachment_view);
            attachmentCount = view.findViewById(R.id.txt_attachment_count);
            voice = view.findViewById(R.id.layout_voice);
            play = view.findViewById(R.id.btn_play);
            player = view.findViewById(R.id.layout_player);
            duration = view.findViewById(R.id.txt_duration);
            message = view.findViewById(R.id.txt_message);
            messageType = view.findViewById(R.id.txt_message_type);
            date = view.findViewById(R.id.txt_date);
            status = view.findViewById(R.id.img_status);
            share = view.findViewById(R.id.btn_share);
            delete = view.findViewById(R.id.btn_delete);
            more = view.findViewById(R.id.btn_more);
        }
    }
}
