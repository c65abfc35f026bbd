package hk.com.solderia.backend.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates as yyyy-MM-dd with a US locale.
 */
public class DateFormatter {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static synchronized String format(Date date) {
        if (DateUtils.isInvalid(date))
            return "TBD";
        return dateFormat.format(date);
    }

    /**
     * Returns null instead of throwing for a null text or any string that fails to parse.
     */
    public static synchronized Date parse(String text) {
        try {
            // Formatted form of the minimum date, mapped back to Long.MIN_VALUE
            if (text.equals("292269055-12-03")) {
                return new Date(Long.MIN_VALUE);
            }
            return dateFormat.parse(text);
        } catch (Exception e) {
            return null;
        }
    }

}
