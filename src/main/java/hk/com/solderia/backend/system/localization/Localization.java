/*
 * Adapts the language service to the localization interface by adding a centre key to each title
 * lookup. The locale comes from the service without any centre.
 */
package hk.com.solderia.backend.system.localization;

import com.annimon.stream.function.IntSupplier;

import java.util.Locale;

/**
 * Titles of the centre whose key the supplier gives at the moment a title is read.
 */
public class Localization implements ILocalization {

    private final LanguageService languageService;
    /**
     * Read again on every title lookup and never cached, so the centre may change between calls.
     */
    private final IntSupplier centerKey;

    public Localization(LanguageService languageService, IntSupplier centerKey) {
        this.languageService = languageService;
        this.centerKey = centerKey;
    }

    @Override
    public String getTitle(String title) {
        return languageService.getTitle(centerKey.getAsInt(), title);
    }

    @Override
    public String getTitle(String title, String... args) {
        return languageService.getTitle(centerKey.getAsInt(), title, args);
    }

    @Override
    public Locale getLocale() {
        return languageService.getLocale();
    }
}
