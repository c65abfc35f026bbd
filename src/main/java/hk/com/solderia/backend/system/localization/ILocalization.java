package hk.com.solderia.backend.system.localization;

import java.util.Locale;

/**
 * Server-defined titles for one centre in the app's language. A title without a translation reads
 * as its key.
 */
public interface ILocalization {

    String getTitle(String title);

    /**
     * Fills the placeholders %@1, %@2, ... of the title with the arguments.
     */
    String getTitle(String title, String... args);

    Locale getLocale();
}
