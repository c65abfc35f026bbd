/*
 * Converts a time string into the form shown to the user.
 */
package hk.com.solderia.backend.system.localization;

public interface ITimeLocalization {
    String getDisplayTime(String time);
}
