package hk.com.solderia.backend.system.localization;

import hk.com.solderia.backend.util.LanguageUtils;

import java.util.Locale;

/**
 * The three languages of the app. The code is what the "language" setting stores.
 */
public enum ApplicationLocale {
    English(Locale.ENGLISH),
    TraditionalChinese(Locale.TRADITIONAL_CHINESE),
    SimplifiedChinese(Locale.SIMPLIFIED_CHINESE);

    private final Locale locale;

    ApplicationLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getCode() {
        return locale.toString();
    }

    /**
     * Null for a null or unknown code.
     */
    public static ApplicationLocale getByCode(String code) {
        for (ApplicationLocale applicationLocale : values()) {
            if (applicationLocale.getCode().equals(code)) {
                return applicationLocale;
            }
        }
        return null;
    }

    /**
     * A locale of neither Chinese script counts as English.
     */
    public static ApplicationLocale getByLocale(Locale locale) {
        if (LanguageUtils.isTraditionChinese(locale)) {
            return TraditionalChinese;
        } else if (LanguageUtils.isSimplifiedChinese(locale)) {
            return SimplifiedChinese;
        }
        return English;
    }
}
