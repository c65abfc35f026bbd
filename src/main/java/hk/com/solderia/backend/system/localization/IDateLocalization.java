/*
 * Turns a date into the text shown to the user.
 */
package hk.com.solderia.backend.system.localization;

import java.util.Date;

public interface IDateLocalization {
    String getDisplayDate(Date date);
}
