/*
 * Built once in its constructor from the app type, the centres, the user name and a locale. Every
 * field is final, so an instance cannot change after that.
 */
package hk.com.solderia.backend.system.localization.communication;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ApplicationLocale;

import java.util.List;
import java.util.Locale;

/**
 * JSON body of "updatelanguagesetting": the user's language (an ApplicationLocale code) for the
 * given centres, keys and databases joined by commas.
 */
public class UpdateLanguageRequest {
    private final String postaction = "updatelanguagesetting";
    private final String apptype;
    private final String centerkey;
    private final String centerdb;
    private final String username;
    private final String language;

    public <C extends AbstractCenterRecord> UpdateLanguageRequest(SystemInfoService.App appType,
                                                                  List<C> centers,
                                                                  String username,
                                                                  Locale locale) {
        // Any app type other than iParent is sent as "staff".
        this.apptype = appType == SystemInfoService.App.iParent ? "parent" : "staff";
        // Keys and databases are joined in the same centre order, so the n-th key pairs with the
        // n-th database. An empty centre list gives an empty string for both.
        this.centerkey = Stream.of(centers).map(center -> String.valueOf(center.getCenterkey())).collect(Collectors.joining(","));
        this.centerdb = Stream.of(centers).map(AbstractCenterRecord::getCenterdb).collect(Collectors.joining(","));
        this.username = username;
        this.language = ApplicationLocale.getByLocale(locale).getCode();
    }
}
