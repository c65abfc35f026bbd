package hk.com.solderia.backend.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts as the app shows them, and optional whole numbers stored as text.
 */
public class MathUtils {

    /**
     * Up to two decimals without trailing zeros, e.g. 1,200 or 120.5.
     */
    public static String format(double value) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Two decimals with a dollar sign, e.g. $1,200.00.
     */
    public static String formatAsCurrency(double value) {
        return "$" + formatAsCurrencyWithoutSign(value);
    }

    public static String formatAsCurrencyWithoutSign(double value) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Null for a null or non-numeric text.
     */
    public static Integer valueOf(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * An empty text for null, which valueOf reads back as null.
     */
    public static String toString(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }
}
