package hk.com.solderia.backend.system.localization;

import hk.com.solderia.backend.date.DateUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows dates in the given format and times as the server sends them. A missing date, and a time
 * that is a word such as "TBD" or "Multi" instead of hh:mm, read as their titles.
 */
public class DateTimeLocalization implements IDateTimeLocalization {

    private final ILocalization localization;
    private final DateFormat dateFormat;

    public DateTimeLocalization(ILocalization localization, DateFormat dateFormat) {
        this.localization = localization;
        this.dateFormat = dateFormat;
    }

    @Override
    public String getDisplayDate(Date date) {
        return DateUtils.isInvalid(date) ? localization.getTitle("TBD") : dateFormat.format(date);
    }

    @Override
    public String getDisplayTime(String time) {
        return time.matches("\\d+:\\d+") ? time : localization.getTitle(time);
    }
}
