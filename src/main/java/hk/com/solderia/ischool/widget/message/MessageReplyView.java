/*
 * Fills a quoted-message block from a MessageContent. setMessage writes the sender, the sender's
 * colour and the text, and loads a thumbnail of the first photo through the Glide provider.
 * setReplyBackground colours the block and its bar, and setOnCloseListener shows or hides the
 * close icon. The child views are looked up once in the constructor and reused, so each setter
 * overwrites the parts it touches and can run again on a recycled row.
 */
package hk.com.solderia.ischool.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

/**
 * A quoted message: a coloured bar, the quoted sender and text and the first attachment's
 * thumbnail. The close button shows only while a close listener is set.
 */
public class MessageReplyView extends LinearLayout {

    private final View bar;
    private final TextView sender;
    private final TextView message;
    private final ImageView thumbnail;
    private final ImageView close;

    public MessageReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because the findViewById calls below search the children it
        // adds.
        inflate(context, R.layout.message_reply_view, this);
        bar = findViewById(R.id.reply_bar);
        sender = findViewById(R.id.txt_reply_sender);
        message = findViewById(R.id.txt_reply_message);
        thumbnail = findViewById(R.id.img_reply_thumbnail);
        close = findViewById(R.id.img_reply_close);
    }

    public <M extends AbstractMessage> void setMessage(MessageContent<M> content, GlidePreloadModelProvider<MessageContentAttachment> provider) {
        sender.setText(content.getSender());
        sender.setTextColor(content.getSenderColor());
        message.setText(content.getMessage());
        // A thumbnail needs at least one photo and a non-null builder from the provider. With no
        // photos the provider is never asked, so get(0) never sees an empty list.
        RequestBuilder<?> request = content.getPhotos().isEmpty() ? null : provider.getPreloadRequestBuilder(content.getPhotos().get(0));
        thumbnail.setVisibility(request == null ? GONE : VISIBLE);
        if (request != null) {
            request.into(thumbnail);
        }
    }

    public void setReplyBackground(int backgroundColor, int barColor) {
        setBackgroundColor(backgroundColor);
        bar.setBackgroundColor(barColor);
    }

    public void setOnCloseListener(OnClickListener listener) {
        // A null listener hides the icon and clears the old handler, so the icon shows only while
        // a tap can be handled.
        close.setVisibility(listener == null ? GONE : VISIBLE);
        close.setOnClickListener(listener);
    }
}
