/*
 * Holds the last slide list and the shown position, so both survive after the slider's views are
 * rebuilt. setSlideRecords stamps each slide with the centre selected at that moment before
 * storing the list. getSlideRecordItems turns the stored list into SlideRecordItem rows. It looks
 * up the localised labels for today, days ago, days left and forever once per call, and hands the
 * same strings to every row.
 */
package hk.com.solderia.ischool.widget.imageslider.services;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.imageslider.SlideRecordItem;

import java.util.List;
import java.util.Locale;

/**
 * The slides last received for the selected centre and the slide the slider shows, kept while the
 * slider's rows come and go.
 */
public class ImageSliderService {

    private final LanguageService languageService;
    private final CenterService<? extends AbstractCenterRecord> centerService;

    private List<SlideRecord> slideRecords;
    /**
     * Starts at 0 until the slider reports a page through setPosition.
     */
    private int position;

    public ImageSliderService(LanguageService languageService, CenterService<? extends AbstractCenterRecord> centerService) {
        this.languageService = languageService;
        this.centerService = centerService;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<SlideRecord> getSlideRecords() {
        return slideRecords;
    }

    /**
     * The slides come from the selected centre, which gives them their addresses.
     */
    public ImageSliderService setSlideRecords(List<SlideRecord> slideRecords) {
        // The centre is read when the list is set; if the user picks another centre afterwards,
        // the stored slides keep the old one.
        AbstractCenterRecord center = centerService.getSelectCenterRecord();
        // A null list is treated as empty here and is still stored as null.
        Stream.ofNullable(slideRecords).forEach(slideRecord -> slideRecord.setCenterRecord(center));
        this.slideRecords = slideRecords;
        // Returns this so that setting the list can be chained with a getter.
        return this;
    }

    public List<SlideRecordItem> getSlideRecordItems(boolean isShowCenter, boolean isShowExpiredDate,
                                                     SlideRecordItem.OnDeleteListener onDeleteListener,
                                                     RequestManager requestManager) {
        int centerKey = centerService.getSelectCenterKey();
        Locale locale = languageService.getLocale();
        // The labels are looked up for the selected centre, and the singular and plural forms are
        // fetched as separate entries.
        String todayStr = languageService.getTitle(centerKey, "Today");
        String pastDayAgoStr = languageService.getTitle(centerKey, "%@1 day ago");
        String pastDaysAgoStr = languageService.getTitle(centerKey, "%@1 days ago");
        String leftDayAgoStr = languageService.getTitle(centerKey, "%@1 day left");
        String leftDaysAgoStr = languageService.getTitle(centerKey, "%@1 days left");
        String foreverStr = languageService.getTitle(centerKey, "Forever");

        // A null list yields an empty list of rows rather than null.
        return Stream.ofNullable(slideRecords)
                .map(slideRecord -> new SlideRecordItem(isShowCenter, isShowExpiredDate, onDeleteListener, slideRecord, requestManager,
                        todayStr, pastDayAgoStr, pastDaysAgoStr, leftDayAgoStr, leftDaysAgoStr, foreverStr, locale))
                .toList();
    }
}
