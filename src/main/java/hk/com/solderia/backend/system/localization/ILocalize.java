package hk.com.solderia.backend.system.localization;

/**
 * A screen that translates its texts through a localization.
 */
public interface ILocalize {
    ILocalization getLocalization();
}
