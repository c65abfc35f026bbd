/*
 * Joins the date and time display contracts that DateTimeLocalization implements.
 */
package hk.com.solderia.backend.system.localization;

public interface IDateTimeLocalization extends IDateLocalization, ITimeLocalization {
}
