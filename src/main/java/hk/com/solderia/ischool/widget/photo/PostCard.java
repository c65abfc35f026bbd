/*
 * Lays out one photo post inside a list row and sends its taps to a Presenter. bind fills the
 * texts, rebuilds the thumbnail strip with one image view per attachment, sets the button hints
 * and listeners, then calls bindState for the like text and button colours. Like and favourite
 * taps get a Single from the presenter; update waits for it and redraws the state only if the card
 * still shows the same post object. clear cancels the thumbnail loads and must be called before
 * the card is reused.
 */
package hk.com.solderia.ischool.widget.photo;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class photo post: title, date and class, text, the photos' thumbnails, who likes it, and the
 * like, favourite and share actions, which the presenter carries out.
 */
public class PostCard extends LinearLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(PostCard.class);

    /**
     * 96 dp converted to pixels with the system display density; at density 2.0 this is 192 px.
     */
    static final int THUMBNAIL_SIZE = (int) (96 * Resources.getSystem().getDisplayMetrics().density);

    /**
     * The post this card shows now; update compares against it to ignore results for a post the
     * card no longer shows.
     */
    private PostDisplay post;

    public PostCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    <C extends AbstractCenterRecord> void bind(C center, Locale locale, PostDisplay post, Presenter<C> presenter,
                                               PostAttachmentDisplayPreloadSizeProvider preloadProvider) {
        this.post = post;

        // Built on each bind so the pattern follows the given locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getContext().getString(R.string.date_format_patten_long_with_time), locale);
        this.<TextView>findViewById(R.id.txt_post_title).setText(post.getTitle());
        // The class name is appended after two spaces only when the post has one.
        this.<TextView>findViewById(R.id.txt_post_date).setText(TextUtils.isEmpty(post.getClassname())
                ? dateFormat.format(post.getPostdate())
                : String.format("%s  %s", dateFormat.format(post.getPostdate()), post.getClassname()));
        this.<TextView>findViewById(R.id.txt_post_desc).setText(post.getDescription());

        LinearLayout thumbnails = findViewById(R.id.layout_post_thumbnails);
        // A recycled card still holds the previous post's image views, so they are dropped before
        // new ones are added.
        thumbnails.removeAllViews();
        Stream.of(post.getAttachments()).forEach(attachment -> {
            ImageView thumbnail = new ImageView(getContext());
            LayoutParams params = new LayoutParams(THUMBNAIL_SIZE, THUMBNAIL_SIZE);
            // The gap after each thumbnail is a 24th of its size; 192 / 24 gives 8 px.
            params.setMarginEnd(THUMBNAIL_SIZE / 24);
            thumbnails.addView(thumbnail, params);
            // Uses the preloader's own request so the image already fetched for this attachment is
            // reused.
            preloadProvider.getPreloadRequestBuilder(attachment).into(thumbnail);
            thumbnail.setOnClickListener(v -> presenter.onClickedThumbnail(center, post, attachment));
        });

        Button likeButton = findViewById(R.id.btn_post_like);
        Button favoriteButton = findViewById(R.id.btn_post_favorite);
        Button shareButton = findViewById(R.id.btn_post_share);
        likeButton.setText(presenter.getLikeHint());
        favoriteButton.setText(presenter.getFavoriteHint());
        shareButton.setText(presenter.getShareHint());

        // Like and favourite go through update, which redraws only after the presenter's Single
        // succeeds; share has no state to redraw.
        likeButton.setOnClickListener(v -> update(center, presenter, presenter.onClickedLike(center, post)));
        favoriteButton.setOnClickListener(v -> update(center, presenter, presenter.onClickedFavorite(center, post)));
        shareButton.setOnClickListener(v -> presenter.onClickedShare(center, post));

        // Draws the like text and colours from the post as it is now.
        bindState(center, presenter);
    }

    /**
     * Cancels the Glide request of each thumbnail view, so a load for the old post can't land in
     * the card after it is reused.
     */
    void clear(RequestManager requestManager) {
        LinearLayout thumbnails = findViewById(R.id.layout_post_thumbnails);
        for (int i = 0; i < thumbnails.getChildCount(); i++) {
            requestManager.clear(thumbnails.getChildAt(i));
        }
    }

    /**
     * The card shows the post's new state once the server has taken the change, unless it shows
     * another post by then.
     */
    private <C extends AbstractCenterRecord> void update(C center, Presenter<C> presenter, Single<PostDisplay> change) {
        // Errors are shown by the dialog handler and logged; the card state is left as it was.
        change.compose(DialogBuilder.applyDisplayErrorHandling(getContext()))
                .subscribe(changed -> {
                    // Compared by reference: the presenter must emit the same instance this card
                    // holds, already changed, since bindState reads this.post.
                    if (changed == this.post) {
                        bindState(center, presenter);
                    }
                }, throwable -> LOGGER.error(throwable.getMessage(), throwable));
    }

    private <C extends AbstractCenterRecord> void bindState(C center, Presenter<C> presenter) {
        // The presenter builds the text from the liked flag and count; an empty result hides the
        // line.
        String likeDescription = presenter.getLikeDescription(center, post.isLiked(), post.getNoofliked());
        TextView likeDescriptionView = findViewById(R.id.txt_post_like_desc);
        likeDescriptionView.setText(likeDescription);
        likeDescriptionView.setVisibility(TextUtils.isEmpty(likeDescription) ? View.GONE : View.VISIBLE);

        this.<Button>findViewById(R.id.btn_post_like).setTextColor(color(post.isLiked()));
        this.<Button>findViewById(R.id.btn_post_favorite).setTextColor(color(post.isFavorite()));
    }

    /**
     * Red for an active like or favourite, grey otherwise.
     */
    private int color(boolean isOn) {
        return ContextCompat.getColor(getContext(), isOn ? R.color.red : R.color.gray_text_color);
    }

    public interface Presenter<C extends AbstractCenterRecord> {

        void onClickedThumbnail(C center, PostDisplay post, PostAttachmentDisplay attachment);

        Single<PostDisplay> onClickedLike(C center, PostDisplay post);

        Single<PostDisplay> onClickedFavorite(C center, PostDisplay post);

        void onClickedShare(C center, PostDisplay post);

        String getLikeDescription(C center, boolean isLiked, int noOfLiked);

        String getLikeHint();

        String getFavoriteHint();

        String getShareHint();

        void onClickedEdit(C center, PostDisplay post);
    }
}
