/*
 * Manages the app's display language and the server-supplied title translations. The chosen
 * language is kept in the settings store as a code under "language" and applied to Android
 * resources through setLocale. Translations are cached in memory as title, then centre key, then
 * TitleTranslation, and loadTitleTranslation fills this cache from TitleRepository. getTitle reads
 * the saved language on each call and picks the English, Traditional Chinese or Simplified Chinese
 * text for the given centre, falling back to the title itself. updateLanguageSetting reports the
 * current locale to the backend server for a list of centres.
 */
package hk.com.solderia.backend.system.localization;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.TitleTranslation;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.communication.LanguageCommunicationService;
import hk.com.solderia.backend.system.localization.communication.UpdateLanguageRequest;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanguageService {
    private static final Logger LOGGER = LoggerFactory.getLogger(LanguageService.class);
    private static final int GENERAL_CENTER_KEY = 0;

    private final Application context;
    private final TitleRepository titleRepository;
    private final SettingRepository settingRepository;
    private final SystemInfoService<?> systemInfoService;
    private final BackendServerHttpCommunicationService communicationService;
    /**
     * The outer key is the title text and the inner key is the centre key, with one
     * TitleTranslation per pair.
     */
    private final Map<String, Map<Integer, TitleTranslation>> titleTranslationMaps;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean isChangeLanguage = false;

    @Inject
    public LanguageService(Application context,
                           TitleRepository titleRepository,
                           SettingRepository settingRepository,
                           SystemInfoService<?> systemInfoService,
                           BackendServerHttpCommunicationService communicationService) {

        this.context = context;
        this.titleRepository = titleRepository;
        this.settingRepository = settingRepository;
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;

        this.titleTranslationMaps = new HashMap<>();
        // The general titles, such as the login screen's, before any centre is loaded.
        loadTitleTranslation(Collections.emptyList());
    }

    public Locale getLocale() {
        return LanguageUtils.getCurrentLocale(context);
    }

    /**
     * Keeps the system locale only if it is one of the three supported languages. For example, a
     * French device locale yields Locale.ENGLISH.
     */
    public Locale getDefaultLocale() {
        Locale currentLocale = getLocale();
        LOGGER.debug("Locale: {}, iso3Language: {}, iso3Country: {}",
                currentLocale,
                currentLocale.getISO3Language(),
                currentLocale.getISO3Country());
        if (LanguageUtils.isEnglish(currentLocale)
                || LanguageUtils.isTraditionChinese(currentLocale)
                || LanguageUtils.isSimplifiedChinese(currentLocale)) {
            return currentLocale;
        }
        return Locale.ENGLISH;
    }

    /**
     * Falls back to getDefaultLocale when no code is stored or ApplicationLocale does not
     * recognise the stored code.
     */
    public Locale getLocaleFormSetting() {
        String code = settingRepository.queryParameter("language");
        ApplicationLocale applicationLocale = ApplicationLocale.getByCode(code);
        if (applicationLocale != null) return applicationLocale.getLocale();
        else return getDefaultLocale();
    }

    /**
     * Saves the choice first so that later getTitle calls use it. It then applies the locale to
     * the application context and returns the context the caller should use.
     */
    public Context setLocale(Locale locale) {
        ApplicationLocale applicationLocale = ApplicationLocale.getByLocale(locale);
        settingRepository.insertOrUpdateParameter("language", applicationLocale.getCode());
        return setLocale(context, locale);
    }

    /**
     * Mutates the Configuration taken from the resources and sets the process-wide default Locale.
     * From Android 7.1 the result is a new context built from that configuration, which the caller
     * must use. Before that, the resources are updated in place and the same context comes back.
     */
    public Context setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        Locale.setDefault(locale);
        // Android 7.0 added LocaleList. The single locale becomes the whole list, so no other
        // language takes priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        LOGGER.info("Set Language to {}", locale.getDisplayName());

        Context finalContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            finalContext = context.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, dm);
            finalContext = context;
        }

        return finalContext;
    }

    public boolean isChangeLanguage() {
        return isChangeLanguage;
    }

    public void setChangeLanguage(boolean changeLanguage) {
        this.isChangeLanguage = changeLanguage;
    }

    /**
     * Empties both the stored titles and the cache. Translations stay empty until new titles are
     * saved and loaded again.
     */
    public void clear() {
        titleRepository.clear();
        titleTranslationMaps.clear();
    }

    /**
     * Merges into the cache. An entry with the same title and centre key as an earlier one
     * replaces it, so the last one in the array wins.
     */
    public void setTitleTranslation(TitleTranslation[] list) {
        for (TitleTranslation titleTranslation : list) {
            String title = titleTranslation.getTitle();
            Map<Integer, TitleTranslation> map;
            if (titleTranslationMaps.containsKey(title)) {
                map = titleTranslationMaps.get(title);
            } else {
                map = new HashMap<>();
                titleTranslationMaps.put(title, map);
            }
            map.put(titleTranslation.getCenterkey(), titleTranslation);
        }
    }

    /**
     * Reads the language setting on each call, so a language change takes effect without reloading
     * the cache.
     */
    public String getTitle(int centerkey, String title) {
        return getTitleByLocale(centerkey, title, getLocaleFormSetting());
    }

    public String getTitle(int centerkey, String title, String... args) {
        String text = getTitle(centerkey, title);
        return LanguageUtils.getTitleWithArgs(text, args);
    }

    /**
     * Returns the title itself when there is no entry for the title, no entry for that exact
     * centre key, or the locale is none of the three supported languages. There is no fallback
     * from a centre to the general key 0: asking for centre 5 when only centre 0 holds the title
     * gives back the raw title.
     */
    public String getTitleByLocale(int centerkey, String title, Locale locale) {
        String result = title;
        if (titleTranslationMaps.containsKey(title)) {
            Map<Integer, TitleTranslation> map = titleTranslationMaps.get(title);
            if (map != null && map.containsKey(centerkey)) {
                TitleTranslation titleTranslation = map.get(centerkey);
                if (titleTranslation != null) {
                    if (LanguageUtils.isEnglish(locale)) {
                        result = titleTranslation.getEnglish();
                    } else if (LanguageUtils.isTraditionChinese(locale)) {
                        result = titleTranslation.getChinese();
                    } else if (LanguageUtils.isSimplifiedChinese(locale)) {
                        result = titleTranslation.getSchinese();
                    }
                }
            } else {
                LOGGER.debug("No translations found");
            }
        }
        return result;
    }

    public <C extends AbstractCenterRecord> Completable updateLanguageSetting(List<C> centerList, String parent_user_name) {
        UpdateLanguageRequest request = new UpdateLanguageRequest(
                systemInfoService.getAppType(),
                centerList,
                parent_user_name,
                getLocale());

        // Sends the current resource locale from getLocale, not the saved setting. ignoreElement
        // keeps only the success or failure of the call.
        return communicationService.createService(LanguageCommunicationService.class)
                .updateLanguage(request)
                .compose(RxUtils.applySingleSchedulers())
                .ignoreElement();
    }

    public <C extends AbstractCenterRecord> void loadTitleTranslation(List<C> centerList) {
        // Replaces the whole cache, so an empty centre list leaves only the general translations.
        titleTranslationMaps.clear();
        // The server's general titles stand under centre 0.
        setTitleTranslation(titleRepository.getTitles(GENERAL_CENTER_KEY));
        // Each centre's titles sit under its own key, so they are added beside the general ones
        // rather than over them.
        for (C c : centerList) {
            setTitleTranslation(titleRepository.getTitles(c.getCenterkey()));
        }
    }

    /**
     * Only writes to the repository. The in-memory cache changes only at the next
     * loadTitleTranslation.
     */
    public boolean saveTitleTranslations(TitleTranslation[] titleTranslations) {
        return titleRepository.saveTitle(titleTranslations);
    }

    public <C extends AbstractCenterRecord> ILocalization getLocalization(C centerRecord) {
        // The method reference reads the centre key from the record each time it is called, not
        // once here.
        return new Localization(this, centerRecord::getCenterkey);
    }
}
