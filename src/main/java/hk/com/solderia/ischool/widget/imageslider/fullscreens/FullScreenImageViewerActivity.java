/*
 * Pages through the pictures passed in by getIntent in a horizontal RecyclerView. A
 * PagerSnapHelper settles each swipe on one full-width page. A scroll listener keeps a "current /
 * total" counter up to date. ImageAdapter loads each page's address through Glide, and a tap on
 * any page finishes the activity. finish is overridden so that every way of closing reports the
 * first visible position to the caller.
 */
package hk.com.solderia.ischool.widget.imageslider.fullscreens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Shows pictures one per screen, swiped sideways, starting at the given one. It finishes with
 * RESULT_OK and the position shown last in the "Position" extra.
 */
public class FullScreenImageViewerActivity extends AbstractBaseActivity<CustomBackendApplication<?, ?>> {

    private static final String EXTRA_ITEMS = "Items";
    private static final String EXTRA_INDEX = "Index";
    private static final String EXTRA_POSITION = "Position";

    private LinearLayoutManager layoutManager;

    public static Intent getIntent(Context context, ILocalization localization, List<FullScreenImageItem> items, int index, OkHttpClient okHttpClient) {
        // The items are copied into an ArrayList because putExtra needs a Serializable value and
        // the List interface is not one; the elements themselves are FullScreenImageItem, which is
        // Serializable.
        return new Intent(context, FullScreenImageViewerActivity.class)
                .putExtra(EXTRA_ITEMS, new ArrayList<>(items))
                .putExtra(EXTRA_INDEX, index);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_viewer);

        // The extra was stored as an ArrayList of FullScreenImageItem, which makes this unchecked
        // cast hold.
        final List<FullScreenImageItem> items = (List<FullScreenImageItem>) getIntent().getSerializableExtra(EXTRA_ITEMS);
        final TextView positionView = findViewById(R.id.txt_position);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);

        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper stops a fling at exactly one page, so the first visible item is the page
        // being shown.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // The click listener is shared by every page, so a tap anywhere on a picture closes the
        // viewer.
        recyclerView.setAdapter(new ImageAdapter(items, Glide.with(this), v -> finish()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The counter is 1-based: when the first visible position is 0 and there are 5
                // items it reads "1 / 5".
                positionView.setText(String.format("%d / %d", layoutManager.findFirstVisibleItemPosition() + 1, items.size()));
            }
        });
        // The start index defaults to 0 when the extra is absent.
        layoutManager.scrollToPosition(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    @Override
    public void finish() {
        // findFirstVisibleItemPosition returns -1 when no page is laid out, and the caller then
        // receives -1.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_POSITION, layoutManager.findFirstVisibleItemPosition()));
        super.finish();
    }

    private static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<FullScreenImageItem> items;
        private final RequestManager requestManager;
        private final View.OnClickListener onClickListener;

        ImageAdapter(List<FullScreenImageItem> items, RequestManager requestManager, View.OnClickListener onClickListener) {
            this.items = items;
            this.requestManager = requestManager;
            this.onClickListener = onClickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a bare ImageView that fills the parent, so exactly one page covers the
            // screen, and FIT_CENTER keeps the picture's aspect ratio.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(onClickListener);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only the address is loaded; the item's file type is not read here.
            requestManager.load(items.get(position).getUrl())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.mipmap.ic_warning_white_48dp)
                    .into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
