/*
 * Represents one slide in ImageSlider. It shows the record's image, a date label, an optional
 * center name, a title and an optional delete action. The item holds the record and the localised
 * label templates. It gets its Glide request from the preload provider that ImageSlider injects,
 * so the bound view and the preloader build the same request. The date label counts days since
 * posting and, when enabled, adds the days left until expiry. Two items are equal when their
 * wrapped SlideRecords are equal.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.annimon.stream.Objects;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ImageSliderSlideBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SlideRecordItem extends FlexibleItem<SlideRecordItem.SlideRecordItemViewHolder> {
    private final boolean isShowCenter;
    private final boolean isShowExpiriedDate;
    private final OnDeleteListener onDeleteListener;
    private final SlideRecord slideRecord;
    private final RequestManager requestManager;

    /**
     * Label templates, filled by LanguageUtils.getTitleWithArgs with a day count; todayStr and
     * foreverStr are used as they are.
     */
    private final String todayStr;
    private final String pastDayAgoStr;
    private final String pastDaysAgoStr;
    private final String leftDayAgoStr;
    private final String leftDaysAgoStr;
    private final String foreverStr;
    private final Locale locale;
    /**
     * Null until setPreloadModelProvider is called; bindViewHolder relies on it being set.
     */
    private ListPreloader.PreloadModelProvider<SlideRecordItem> preloadModelProvider;

    public SlideRecordItem(boolean isShowCenter, boolean isShowExpiriedDate, OnDeleteListener onDeleteListener, SlideRecord slideRecord,
                           RequestManager requestManager,
                           String todayStr, String pastDayAgoStr, String pastDaysAgoStr, String leftDayAgoStr, String leftDaysAgoStr, String foreverStr,
                           Locale locale) {
        this.isShowCenter = isShowCenter;
        this.isShowExpiriedDate = isShowExpiriedDate;
        this.onDeleteListener = onDeleteListener;
        this.slideRecord = slideRecord;
        this.requestManager = requestManager;

        this.todayStr = todayStr;
        this.pastDayAgoStr = pastDayAgoStr;
        this.pastDaysAgoStr = pastDaysAgoStr;
        this.leftDayAgoStr = leftDayAgoStr;
        this.leftDaysAgoStr = leftDaysAgoStr;
        this.foreverStr = foreverStr;

        this.locale = locale;
    }

    void setPreloadModelProvider(ListPreloader.PreloadModelProvider<SlideRecordItem> preloadModelProvider) {
        this.preloadModelProvider = preloadModelProvider;
    }

    SlideRecord getSlideRecord() {
        return this.slideRecord;
    }

    @Override
    public SlideRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SlideRecordItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SlideRecordItemViewHolder viewHolder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, viewHolder, position, payloads);

        // Gets the request from the injected provider rather than building a new one.
        RequestBuilder<?> requestBuilder = this.preloadModelProvider.getPreloadRequestBuilder(this);

        // The delete action is shown only for records marked editable.
        viewHolder.bind(this.isShowCenter, this.slideRecord.isEditable(), this.isShowExpiriedDate,
                this.slideRecord, requestBuilder,
                this.todayStr, this.pastDayAgoStr, this.pastDaysAgoStr, this.leftDayAgoStr, this.leftDaysAgoStr, this.foreverStr,
                this.slideRecord.getFileType());
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, SlideRecordItemViewHolder viewHolder, int position) {
        super.unbindViewHolder(adapter, viewHolder, position);

        viewHolder.unbind(this.requestManager);
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual;

        // Matching by record lets the adapter treat a new item wrapping an equal record as the
        // same slide; Objects.equals handles null records.
        if (o instanceof SlideRecordItem) {
            SlideRecord slideRecord = ((SlideRecordItem) o).slideRecord;
            isEqual = Objects.equals(this.slideRecord, slideRecord);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_slider_slide;
    }

    /**
     * Declared as an inner class (not static) so bind can reach the enclosing item's
     * onDeleteListener and locale.
     */
    class SlideRecordItemViewHolder extends FlexibleItemViewHolder {
        ImageSliderSlideBinding binding;

        SlideRecordItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            this.binding = ImageSliderSlideBinding.bind(view);
        }

        public void bind(boolean isShowCenter, boolean isShowDelete, boolean isShowExpiredDate,
                         SlideRecord slideRecord, RequestBuilder<?> requestBuilder,
                         String todayStr, String pastDayAgoStr, String pastDaysAgoStr, String leftDayAgoStr, String leftDaysAgoStr, String foreverStr, String fileType) {
            //File date
            String fileDate = null;

            //File
            String filename = slideRecord.getFilename();

            // Today is normalised with DateUtils.getStartOfDate before day differences are
            // counted.
            Date now = DateUtils.getStartOfDate(new Date());

            // The date label is built only when the record has a filename; otherwise fileDate
            // stays null and setText clears the label.
            if (!TextUtils.isEmpty(filename)) {
                //File date
                long days = DateUtils.getDifferenceDays(slideRecord.getPostdate(), now);
                // 0 days gives todayStr. 1 gives pastDayAgoStr with "1". Any other value, for
                // example 5, gives pastDaysAgoStr with "5".
                if (days == 0) {
                    fileDate = todayStr;
                } else if (days == 1) {
                    fileDate = LanguageUtils.getTitleWithArgs(pastDayAgoStr, String.valueOf(days));
                } else {
                    fileDate = LanguageUtils.getTitleWithArgs(pastDaysAgoStr, String.valueOf(days));
                }

                // The expiry part uses the same 0 / 1 / other split, counted from today to the
                // expiry date, so an expiry 3 days away uses leftDaysAgoStr with "3".
                if (isShowExpiredDate) {
                    Date expiredDate = slideRecord.getHn_expiry_date();
                    String expiredStr;
                    // A date that DateUtils reports as invalid is shown as foreverStr instead of a
                    // day count.
                    if (!DateUtils.isInvalid(expiredDate)) {
                        long expiredDays = DateUtils.getDifferenceDays(now, expiredDate);
                        if (expiredDays == 0) {
                            expiredStr = todayStr;
                        } else if (expiredDays == 1) {
                            expiredStr = LanguageUtils.getTitleWithArgs(leftDayAgoStr, String.valueOf(expiredDays));
                        } else {
                            expiredStr = LanguageUtils.getTitleWithArgs(leftDaysAgoStr, String.valueOf(expiredDays));
                        }
                    } else {
                        expiredStr = foreverStr;
                    }
                    // The result looks like "<posted label> / <expiry label>".
                    fileDate = String.format("%s / %s", fileDate, expiredStr);
                }
            }
            this.binding.txtDate.setText(fileDate);

            // Both branches set the icon and the click listener, because a recycled holder may
            // still carry the other state.
            if (isShowDelete) {
                this.binding.txtDate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_delete_white_24dp, 0, 0, 0);
                this.binding.txtDate.setOnClickListener(v -> onDeleteListener.onDelete(slideRecord));
            } else {
                // Removes the delete icon that the other branch may have set earlier.
                this.binding.txtDate.setCompoundDrawables(null, null, null, null);
                this.binding.txtDate.setOnClickListener(null);
            }

            if (isShowCenter) {
                String centername = LanguageUtils.getCenterName(slideRecord.getCenterRecord(), locale);
                this.binding.txtCenter.setText(centername);
                this.binding.txtCenter.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the center label's space in the layout, unlike the GONE used for
                // the title.
                this.binding.txtCenter.setVisibility(View.INVISIBLE);
            }

            ImageView originalImageView = this.binding.attachmentView.getImageView();
            // The load targets the ImageView inside attachmentView, which is the same view that
            // unbind clears.
            requestBuilder.into(originalImageView);

            String title = slideRecord.getTitle();
            // PDFs with an empty title show their filename instead.
            if (TextUtils.isEmpty(title) && slideRecord.isPDF()) {
                title = slideRecord.getFilename();
            }
            if (!TextUtils.isEmpty(title)) {
                this.binding.txtDesc.setVisibility(View.VISIBLE);
                this.binding.txtDesc.setText(title);
            } else {
                this.binding.txtDesc.setVisibility(View.GONE);
            }

            //Video
            boolean isVideo = "video".equals(fileType);
            this.binding.attachmentView.isVideo(isVideo);
            this.binding.attachmentView.setFilename(false, null);
        }

        public void unbind(RequestManager requestManager) {
            ImageView originalImageView = this.binding.attachmentView.getImageView();
            // Glide's clear cancels any pending load into the view and releases its resource, so a
            // recycled holder does not show the previous slide's image.
            requestManager.clear(originalImageView);
        }
    }

    public enum Type {iParent, iStaff}

    public interface OnDeleteListener {
        void onDelete(SlideRecord slideRecord);
    }
}
