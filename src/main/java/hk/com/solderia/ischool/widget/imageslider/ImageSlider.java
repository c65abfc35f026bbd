/*
 * Shows slide items as a horizontal carousel that moves one page at a time, built on RecyclerView.
 * The first call to setSlideRecords creates the adapter, the preload size provider, the Glide
 * preloader, the page indicator decoration and the click listener. Later calls only give each new
 * item the existing provider and pass the new list to the adapter. Each call then scrolls to the
 * requested position after a delay, and hides the view when there are no items. getCurrentPosition
 * and release let a host save the current page and empty the list when the slider is unbound.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.imageslider.decorations.CirclePagerIndicatorDecoration;
import hk.com.solderia.ischool.widget.recycleview.CustomViewPreloadSizeProvider;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends RecyclerView {
    /**
     * Number of items ahead of the scroll position for which RecyclerViewPreloader starts Glide
     * loads.
     */
    private static final int PRELOAD_SIZE = 15;
    private FlexibleAdapter<SlideRecordItem> adapter;
    private SlideRecordItemPreloadSizeProvider preloadSizeProvider;
    private LinearLayoutManager layoutManager;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        //Setup layout manager
        this.layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        // Horizontal and not reversed, so position 0 is the leftmost page.
        this.setLayoutManager(this.layoutManager);

        //Setup snap view
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles the list on a single item after each fling, which gives the
        // carousel its page-by-page motion.
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * requestManager and listener are used only on the first call, while the adapter is still
     * null, so later calls keep the first call's values. A null items list is treated as empty by
     * the Stream.ofNullable calls.
     */
    public void setSlideRecords(List<SlideRecordItem> items, int position, RequestManager requestManager, Listener listener) {
        //Store view state
        Runnable updatePositionRunnable = () -> this.layoutManager.scrollToPositionWithOffset(position, 0);

        //Pass the Adapter to the RecyclerView,
        if (this.adapter == null) {
            // A single provider is created for the slider's lifetime, because the preloader below
            // keeps a reference to it.
            this.preloadSizeProvider = new SlideRecordItemPreloadSizeProvider();
            this.preloadSizeProvider.setRequestManager(requestManager);
            // Each item needs the provider before it is bound, since
            // SlideRecordItem.bindViewHolder asks it for the image request.
            Stream.ofNullable(items)
                    .forEach(i -> i.setPreloadModelProvider(this.preloadSizeProvider));

            this.adapter = new FlexibleAdapter<>(items);
            // The provider reads its preload items from this adapter, so it must be linked before
            // any scrolling happens.
            this.preloadSizeProvider.setAdapter(this.adapter);

            this.setAdapter(this.adapter);

            //Setup preloader
            RecyclerViewPreloader<SlideRecordItem> preloader = new RecyclerViewPreloader<>(
                    Glide.with(getContext()),
                    this.preloadSizeProvider,
                    this.preloadSizeProvider,
                    PRELOAD_SIZE
            );
            // The provider serves as both the model provider and the size provider, and the
            // preloader runs on scroll events.
            this.addOnScrollListener(preloader);

            //Setup circle
            this.addItemDecoration(new CirclePagerIndicatorDecoration());

            //Setup listener
            this.adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, clickedPosition) -> {
                // The click is reported as handled only when the adapter has an item at that
                // position.
                SlideRecordItem item = this.adapter.getItem(clickedPosition);
                if (item != null) {
                    listener.onSlideClick(clickedPosition, item.getSlideRecord());
                    return true;
                } else {
                    return false;
                }
            });
        } else {
            // New items get the same provider that the existing preloader already uses.
            Stream.ofNullable(items)
                    .forEach(i -> i.setPreloadModelProvider(this.preloadSizeProvider));
            // Update path: the existing adapter, decoration and listeners are kept, and only the
            // items change.
            RecyclerViewProgressUtils.updateItems(this, this.adapter, items);
        }

        //Update view state
        this.postDelayed(updatePositionRunnable, 200);

        //Update visibility
        this.setVisibility(Stream.ofNullable(items).count() > 0 ? View.VISIBLE : View.GONE);
    }

    public int getCurrentPosition() {
        // Returns RecyclerView.NO_POSITION (-1) when no item is fully on screen, for example
        // partway through a swipe.
        return this.layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    public void release() {
        // Replaces the items with a new empty list instead of removing the adapter, so a later
        // setSlideRecords takes the update path.
        RecyclerViewProgressUtils.updateItems(this, this.adapter, new ArrayList<>());
    }

    private static class SlideRecordItemPreloadSizeProvider extends CustomViewPreloadSizeProvider<SlideRecordItem> {
        @Override
        public int[] getPreloadSize(@NonNull SlideRecordItem item, int adapterPosition, int perItemPosition) {
            SlideRecord slideRecord = item.getSlideRecord();
            // Preload size comes from the record's own width and height, so an 800×600 record is
            // preloaded at 800×600.
            return new int[]{slideRecord.getWidth(), slideRecord.getHeight()};
        }

        @Nullable
        @Override
        public List<SlideRecordItem> getPreloadItems(int adapterPosition) {
            // Returns a one-item list, so position 3 preloads only the item at index 3.
            return this.adapter.getCurrentItems().subList(adapterPosition, adapterPosition + 1);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Nullable
        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(@NonNull SlideRecordItem item) {
            SlideRecord slideRecord = item.getSlideRecord();

            // Both the preloader and bindViewHolder use this builder, so their requests share the
            // same model, signature and options. The ObjectKey signature ties cache entries to the
            // record. The thumbnail shows a half-size image first.
            return this.requestManager.load(slideRecord)
                    .signature(new ObjectKey(slideRecord))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.mipmap.ic_warning_white_48dp)
                    .centerCrop();
        }
    }

    public interface Listener {
        void onSlideClick(int position, SlideRecord slideRecord);
    }
}
