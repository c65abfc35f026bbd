package hk.com.solderia.backend.date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.Date;

/**
 * Day arithmetic in the default time zone. A null date, or the date of Long.MIN_VALUE that the
 * parsers give for "no date", is invalid.
 */
public class DateUtils {

    public static boolean isInvalid(Date date) {
        return date == null || date.getTime() == Long.MIN_VALUE;
    }

    public static boolean isSameDate(Date date1, Date date2) {
        return date1 != null && date2 != null && new LocalDate(date1).equals(new LocalDate(date2));
    }

    public static boolean isBeforeNow(Date date) {
        return date != null && date.getTime() < System.currentTimeMillis();
    }

    public static Date addDay(Date date, int days) {
        return new DateTime(date).plusDays(days).toDate();
    }

    public static Date getStartOfDate(Date date) {
        return new DateTime(date).withTimeAtStartOfDay().toDate();
    }

    public static Date getStartOfMonth(Date date) {
        return new DateTime(date).dayOfMonth().withMinimumValue().withTimeAtStartOfDay().toDate();
    }

    /**
     * The last millisecond of the date's month.
     */
    public static Date getEndOfMonth(Date date) {
        return new DateTime(date).dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * Calendar days from the first date to the second; negative when the second is earlier.
     */
    public static int getDifferenceDays(Date from, Date to) {
        return Days.daysBetween(new LocalDate(from), new LocalDate(to)).getDays();
    }
}
