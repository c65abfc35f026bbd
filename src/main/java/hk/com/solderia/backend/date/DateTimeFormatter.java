package hk.com.solderia.backend.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server's date-time form, yyyy-MM-dd HH:mm:ss, with a US locale.
 */
public class DateTimeFormatter {

    public static final DateFormat SERVER_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Returns null instead of throwing for a null text or any text that fails to parse.
     */
    public static Date parse(String text) {
        try {
            synchronized (SERVER_DATE_TIME_FORMAT) {
                return SERVER_DATE_TIME_FORMAT.parse(text);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
