/*
 * Shows one voice message in a message row: the first attachment is the recording, its length is
 * drawn beside the message date, and a tap on play hands the row's player to the list-wide media
 * helper. The helper is told the row's position under this class's tag at bind time, and again at
 * click time before playing, so it knows which row owns the shared player. The builder gets the
 * recording's URL just before playback starts, and the share button passes the same attachment to
 * the share listener.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.media.helper.iSchoolMediaHelper;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

/**
 * A voice message: a play button with "date / length"; playing puts the list's shared player in
 * the row. The recording can be shared from the row.
 */
abstract class VoiceMessageItem<M extends AbstractMessage> extends TextMessageItem<M> {

    /**
     * The tag under which the media helper keeps the playing row.
     */
    static final String TAG = "VoiceMessageItem";

    /**
     * Shared by every row of the list; it tracks which row is playing by position and tag.
     */
    private final iSchoolMediaHelper mediaHelper;
    /**
     * Shared builder whose URL is replaced on each play tap, so it only ever holds the latest
     * recording.
     */
    private final iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder;
    private final ShareAttachmentListener shareAttachmentListener;

    VoiceMessageItem(MessageContent<M> content,
                     GlidePreloadModelProvider<MessageContentAttachment> provider,
                     iSchoolMediaHelper mediaHelper,
                     iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder,
                     OnDeleteListener<M> onDeleteListener,
                     ShareAttachmentListener shareAttachmentListener,
                     OnClickViewMoreListener<M> onClickViewMoreListener,
                     OnClickReplyMessageListener<M> onClickReplyMessageListener,
                     OnSelectableListener<M> onSelectableListener) {
        super(content, provider, onClickViewMoreListener, onDeleteListener, onClickReplyMessageListener, onSelectableListener);
        this.mediaHelper = mediaHelper;
        this.mediaHelperBuilder = mediaHelperBuilder;
        this.shareAttachmentListener = shareAttachmentListener;
    }

    /**
     * Runs the text row's binding first, then turns on the voice views that the text layout hides.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MessageViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // Only the first attachment is used; a content with no attachments throws here.
        MessageContentAttachment voice = content.getPhotos().get(0);
        // The attachment's width is read as the length in seconds and converted to milliseconds;
        // for example 75 becomes 75000 ms before formatting.
        String length = CommonUtil.stringForTime(voice.getWidth() * 1000L);
        holder.voice.setVisibility(View.VISIBLE);
        holder.duration.setText(String.format("%s / %s", content.getDate(), length));
        // Registers this row's player and button with the helper at the bind position, so the
        // helper can match the row when it is recycled or scrolled.
        mediaHelper.addVideoPlayer(position, TAG, holder.player, holder.play);
        holder.play.setOnClickListener(v -> {
            mediaHelperBuilder.setUrl(voice.getPhotoUrl());
            // Uses the holder's current adapter position rather than the captured bind position,
            // because rows may have moved since binding.
            mediaHelper.setPlayPositionAndTag(holder.getFlexibleAdapterPosition(), TAG);
            // While playing, the player rewrites the same "date / length" text, so it needs both
            // parts and the view.
            mediaHelper.getVideoPlayer().setDurationTextView(content.getDate(), length, holder.duration);
            mediaHelper.startPlay(holder.player, holder.play);
        });
        holder.share.setVisibility(View.VISIBLE);
        // Shares the recording attachment itself, not the message.
        holder.share.setOnClickListener(v -> shareAttachmentListener.onShare(voice));
    }
}
