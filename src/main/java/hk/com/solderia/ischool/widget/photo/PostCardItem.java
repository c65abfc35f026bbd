/*
 * Wraps one post as a list row: it binds the post into a PostCard view, clears the card's image
 * loads on unbind, and answers the list filter. Equality and hash use the post key only, so the
 * adapter treats two items for the same post as one row even if their content differs. The preload
 * provider is set after construction and must be present before binding, since PostCard loads
 * thumbnails through it.
 */
package hk.com.solderia.ischool.widget.photo;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;
import java.util.Locale;

/**
 * One post of the photo corner. It matches a search when its title, text or class contains the
 * keyword and, with the favourites filter on, the post is a favourite.
 */
public class PostCardItem<C extends AbstractCenterRecord> extends FlexibleItem<PostCardItem.PostCardItemViewHolder>
        implements IFilterable<PhotoFilterArg> {

    private final C center;
    private final Locale locale;
    private final PostDisplay post;
    private final PostCard.Presenter<C> presenter;
    private final RequestManager requestManager;
    /**
     * Not final: it is passed in after construction and read on each bind.
     */
    private PostAttachmentDisplayPreloadSizeProvider preloadProvider;

    public PostCardItem(C center, Locale locale, PostDisplay post, PostCard.Presenter<C> presenter, RequestManager requestManager) {
        this.center = center;
        this.locale = locale;
        this.post = post;
        this.presenter = presenter;
        this.requestManager = requestManager;
    }

    public void setPreloadProvider(PostAttachmentDisplayPreloadSizeProvider preloadProvider) {
        this.preloadProvider = preloadProvider;
    }

    /**
     * Lets the preload provider read this row's attachments.
     */
    PostDisplay getPost() {
        return post;
    }

    @Override
    public boolean filter(PhotoFilterArg arg) {
        String keyword = arg.getKeyword();
        // An empty keyword matches every post; otherwise any one of title, text or class
        // containing it is enough.
        boolean isKeywordMatched = TextUtils.isEmpty(keyword)
                || Stream.of(post.getTitle(), post.getDescription(), post.getClassname())
                .anyMatch(text -> RecyclerViewProgressUtils.contain(text, keyword));
        // For example, with keyword "" and favourites-only on, a post that isn't a favourite is
        // filtered out, and a favourite one is kept.
        return isKeywordMatched && (!arg.isFavoriteOnly() || post.isFavorite());
    }

    @Override
    public PostCardItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PostCardItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PostCardItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        ((PostCard) holder.itemView).bind(center, locale, post, presenter, preloadProvider);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, PostCardItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);

        ((PostCard) holder.itemView).clear(requestManager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.post_card_item;
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when their post keys are equal, including when both keys are null.
        return o instanceof PostCardItem && TextUtils.equals(post.getPostkey(), ((PostCardItem<?>) o).post.getPostkey());
    }

    @Override
    public int hashCode() {
        // String.valueOf turns a null key into "null", so a null key hashes without throwing and
        // stays consistent with equals.
        return String.valueOf(post.getPostkey()).hashCode();
    }

    static class PostCardItemViewHolder extends FlexibleItemViewHolder {

        PostCardItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
