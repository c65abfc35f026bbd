/*
 * Puts an ImageSlider into an outer FlexibleAdapter list as a single item. On bind, it passes its
 * stored slide list, the position held by ImageSliderService, the request manager and the click
 * listener to the slider. On unbind, it writes the slider's current page back into the service and
 * then empties the slider. A header that is scrolled away and bound again therefore reopens at the
 * page it showed before.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.view.View;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import java.util.List;

public class ImageSliderHeaderItem extends FlexibleItem<ImageSliderHeaderItem.ImageSliderHeaderItemViewHolder> {
    private final List<SlideRecordItem> slideRecords;
    private final ImageSliderService imageSliderService;
    private final RequestManager requestManager;
    private final ImageSlider.Listener listener;

    public ImageSliderHeaderItem(List<SlideRecordItem> slideRecords, ImageSliderService imageSliderService, RequestManager requestManager, ImageSlider.Listener listener) {
        this.slideRecords = slideRecords;
        this.imageSliderService = imageSliderService;
        this.requestManager = requestManager;
        this.listener = listener;
    }

    @Override
    public ImageSliderHeaderItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ImageSliderHeaderItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ImageSliderHeaderItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // The position is read from the service on every bind, so it holds whatever the last
        // unbind stored there.
        holder.bind(this.slideRecords, this.imageSliderService.getPosition(), this.requestManager, this.listener);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, ImageSliderHeaderItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);

        // Unbinding hands the holder the service so the page can be saved before the slider is
        // cleared.
        holder.unbind(this.imageSliderService);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_slider_list_item;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every object, itself included, so no comparison ever treats two header
        // items as the same.
        return false;
    }

    public static class ImageSliderHeaderItemViewHolder extends FlexibleItemViewHolder {
        ImageSlider imageSlider;

        ImageSliderHeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            // The layout R.layout.image_slider_list_item must contain an ImageSlider with id
            // img_slider.
            this.imageSlider = view.findViewById(R.id.img_slider);
        }

        void bind(List<SlideRecordItem> slideRecords, int position, RequestManager requestManager, ImageSlider.Listener listener) {
            this.imageSlider.setSlideRecords(slideRecords, position, requestManager, listener);
        }

        void unbind(ImageSliderService imageSliderService) {
            // The position is read before release, because emptying the list leaves no item to
            // report.
            imageSliderService.setPosition(this.imageSlider.getCurrentPosition());
            this.imageSlider.release();
        }
    }
}
