/*
 * Shows a vertical list of post cards with pull-to-refresh, a progress bar and an empty message,
 * and lets callers filter, clear and scroll that list. load turns a Single of items into a
 * Completable. Once subscribed, it fills or refreshes the one adapter the view keeps and
 * reattaches a Glide preloader whose sizes come from a provider shared by every item. search and
 * clearSearch act on that adapter and toggle pull-to-refresh, so they do nothing until a load has
 * succeeded. Pull gestures are handed to the Presenter.
 */
package hk.com.solderia.ischool.widget.photo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.ischool.ui.databinding.PhotoCornerBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoCornerView extends FrameLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(PhotoCornerView.class);

    /**
     * How many items ahead RecyclerViewPreloader asks Glide to load while the list scrolls.
     */
    private static final int PRELOAD_SIZE = 15;

    private PhotoCornerBinding binding;

    private Presenter presenter;

    /**
     * Null until the first successful load; later loads reuse it, so filters and scrolling always
     * act on one instance.
     */
    private FlexibleAdapter adapter;

    /**
     * Kept so the next load can remove it from the scroll listeners before adding its replacement.
     */
    private RecyclerViewPreloader recyclerViewPreloader;

    public PhotoCornerView(Context context) {
        super(context);
        this.init(context);
    }

    public PhotoCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public PhotoCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflates straight into this FrameLayout, so the layout's views become its children.
        this.binding = PhotoCornerBinding.inflate(inflater, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);

        FlexibleItemDecoration itemDecoration = new FlexibleItemDecoration(context).withOffset(5).withBottomEdge(true);
        this.binding.recyclerView.addItemDecoration(itemDecoration);

        // The lambda reads the field only when a refresh fires, so setPresenter may come after
        // construction but must come before the user first pulls.
        this.binding.thumbnailviewerRefresh.setOnRefreshListener(() -> this.presenter.onRefresh());
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    public <C extends AbstractCenterRecord> Completable load(Single<List<PostCardItem<C>>> postCardItemsSingle, RequestManager requestManager) {
        // One provider per load, shared by every item below and by the preloader, so the items and
        // the preloader read sizes from the same adapter and request manager.
        PostAttachmentDisplayPreloadSizeProvider preloadSizeProvider = new PostAttachmentDisplayPreloadSizeProvider();

        // Cold: nothing runs until the Completable is subscribed. Stream.ofNullable turns a null
        // list into an empty one, which then shows the empty message rather than failing in the
        // mapping step.
        return postCardItemsSingle
                .map(postCardItems -> Stream.ofNullable(postCardItems)
                        .map(postCardItem -> {
                            postCardItem.setPreloadProvider(preloadSizeProvider);

                            return postCardItem;
                        })
                        .toList()
                )
                .doOnSuccess(postCardItems -> {
                    FlexibleAdapter adapter = this.adapter;

                    // The first load attaches the adapter and binds the empty view; later loads
                    // replace its items through updateItems.
                    if (null == adapter) {
                        adapter = new FlexibleAdapter(postCardItems);
                        RecyclerViewProgressUtils.initAdapter(this.binding.recyclerView, adapter, this.binding.emptyMessageView);
                        this.adapter = adapter;
                    } else {
                        RecyclerViewProgressUtils.updateItems(this.binding.recyclerView, adapter, postCardItems, this.binding.emptyMessageView);
                    }

                    preloadSizeProvider.setAdapter(adapter);
                    preloadSizeProvider.setRequestManager(requestManager);

                    // Without this removal, each reload would leave another preloader listening
                    // with a provider from an earlier load.
                    if (null != this.recyclerViewPreloader) {
                        this.binding.recyclerView.removeOnScrollListener(this.recyclerViewPreloader);
                    }
                    RecyclerViewPreloader recyclerViewPreloader = new RecyclerViewPreloader(Glide.with(getContext()), preloadSizeProvider, preloadSizeProvider, PRELOAD_SIZE);
                    this.binding.recyclerView.addOnScrollListener(recyclerViewPreloader);
                    this.recyclerViewPreloader = recyclerViewPreloader;
                })
                .ignoreElement()
                .doOnSubscribe(disposable -> this.binding.emptyMessageView.setVisibility(View.INVISIBLE))
                .compose(RecyclerViewCompleteUtils.loading(this.binding.recyclerView))
                .compose(RecyclerViewCompleteUtils.loading(this.binding.thumbnailviewerRefresh))
                .compose(RecyclerViewCompleteUtils.loading(this.binding.progress))
                .compose(DialogBuilder.applyCompletableErrorHandling(getContext()));
    }

    /**
     * An empty or null keyword with favoriteOnly false counts as no search and clears the filter.
     * While any filter is active, pull-to-refresh stays off; clearSearch turns it back on.
     */
    public void search(String keyword, boolean favoriteOnly) {
        // Example: search(null, false) clears the filter, while search("", true) keeps only
        // favourites with no keyword.
        if (TextUtils.isEmpty(keyword) && !favoriteOnly) {
            this.clearSearch();
        } else if (null != this.adapter) {
            PhotoFilterArg photoFilterArg = new PhotoFilterArg(keyword, favoriteOnly);

            // Refiltering is skipped when the same keyword and flag are already applied, so
            // repeated calls with the same input cost nothing.
            if (this.adapter.hasNewFilter(photoFilterArg)) {
                this.adapter.setFilter(photoFilterArg);
                this.adapter.filterItems();

                LOGGER.info("Search {}, count: {}", photoFilterArg, this.adapter.getItemCount());
            }

            this.binding.thumbnailviewerRefresh.setEnabled(false);
        }
    }

    public void clearSearch() {
        // Before the first load this is a no-op, and the refresh layout keeps its current enabled
        // state.
        if (null != this.adapter) {
            this.adapter.setFilter(null);
            this.adapter.filterItems();

            this.binding.thumbnailviewerRefresh.setEnabled(true);
        }
    }

    public void scrollToTop() {
        if (null != this.adapter) {
            // Ignored before the first load, since there is no adapter to scroll.
            this.adapter.smoothScrollToPosition(0);
        }
    }

    /**
     * Receives pull-to-refresh gestures; the view itself never reloads data.
     */
    public interface Presenter {

        void onRefresh();
    }
}
