/*
 * A selectable list row that pairs a value with a title and an optional image. bindViewHolder
 * passes the image settings and title to the holder, then sets the check mark from the adapter's
 * selection at that position. When the adapter toggles a row's activation, the holder redraws the
 * check mark itself, so the mark follows taps without a rebind. Equality and hash use the value
 * alone, so the adapter can find a row by its value.
 */
package hk.com.solderia.ischool.widget.recycleview.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.annimon.stream.Objects;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import java.util.List;

/**
 * A row holding a value of type T under a title, with an optional image and a check mark while
 * the row is selected. Without a RequestManager the row has no image; an empty image URL shows
 * the default image. Two rows are equal when their values are.
 */
public class CheckableImageItem<T> extends FlexibleItem<CheckableImageItem.CheckableImageItemViewHolder> {

    /**
     * In dp, per setRadius.
     */
    private static final int DEFAULT_RADIUS = 4;

    /**
     * May be null; the row then has no image.
     */
    private final RequestManager requestManager;
    private final T item;
    private final String imageUrl;
    private final int defaultImageRes;
    private final String title;
    /**
     * Applied at bind time, so setRadius must come before the row is bound to take effect.
     */
    private int radius = DEFAULT_RADIUS;

    public CheckableImageItem(RequestManager requestManager, T item, String imageUrl, @DrawableRes int defaultImageRes, String title) {
        this.requestManager = requestManager;
        this.item = item;
        this.imageUrl = imageUrl;
        this.defaultImageRes = defaultImageRes;
        this.title = title;
    }

    public T getItem() {
        return item;
    }

    /**
     * Corner radius of the image in dp; 0 crops it to a circle.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        // Rows are equal when their values are, whatever their title or image; a null value equals
        // another null value.
        return o instanceof CheckableImageItem && Objects.equals(item, ((CheckableImageItem<?>) o).item);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checkable_image_item;
    }

    @Override
    public CheckableImageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CheckableImageItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CheckableImageItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(requestManager, imageUrl, defaultImageRes, radius, title);
        // Selection lives in the adapter, so a recycled holder takes its check state from the bind
        // position, not from its previous row.
        holder.setChecked(adapter.isSelected(position));
    }

    public static class CheckableImageItemViewHolder extends FlexibleItemViewHolder {

        private final iSchoolImageAvatarView imgItem;
        private final TextView txtTitle;
        private final ImageView imgChecked;

        CheckableImageItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            imgItem = view.findViewById(R.id.img_item);
            txtTitle = view.findViewById(R.id.txt_title);
            imgChecked = view.findViewById(R.id.img_checked);
        }

        /**
         * The image is hidden when there is no request manager; the title is always set.
         */
        void bind(RequestManager requestManager, String imageUrl, int defaultImageRes, int radius, String title) {
            if (requestManager == null) {
                imgItem.setVisibility(View.GONE);
            } else {
                imgItem.setVisibility(View.VISIBLE);
                // Set before loading so the new image is drawn with this row's corners.
                imgItem.setRoundCornerRadius(radius);
                // A recycled holder may still hold another row's URL, which would skip the load.
                imgItem.release(requestManager);
                // An empty or null URL loads the default drawable alone; otherwise the default is
                // given along with the URL.
                if (TextUtils.isEmpty(imageUrl)) {
                    imgItem.load(requestManager, defaultImageRes);
                } else {
                    imgItem.load(requestManager, imageUrl, defaultImageRes);
                }
            }
            txtTitle.setText(title);
        }

        void setChecked(boolean checked) {
            // INVISIBLE rather than GONE keeps room for the mark, so the title doesn't shift when
            // the row is checked.
            imgChecked.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();

            // Reads the selection after the adapter's toggle so the mark shows the new state.
            setChecked(mAdapter.isSelected(getFlexibleAdapterPosition()));
        }
    }
}
