/*
 * Handles the title-translation part of an update under the TITLE tag. save() passes the
 * response's language title records to LanguageService and returns its flag. update() loads title
 * translations for the center records CenterService reports as selected at that moment. The
 * handler keeps no state besides its two services.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.data.updatelocal.LanguageTitleResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Saves the server's title translations and reloads those of the selected centers.
 */
public class TitleHandler extends Handler<LanguageTitleResponse> {

    private final CenterService<CenterRecord> centerService;
    private final LanguageService languageService;

    public TitleHandler(CenterService<CenterRecord> centerService, LanguageService languageService) {
        this.centerService = centerService;
        this.languageService = languageService;
    }

    @Override
    public boolean save(LanguageTitleResponse response) {
        // The returned flag is LanguageService's verdict on the whole batch of title records.
        return languageService.saveTitleTranslations(response.languagetitlerecords);
    }

    @Override
    public void update() {
        // The selection is read at call time, so translations load only for centers selected when
        // update() runs.
        languageService.loadTitleTranslation(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.TITLE;
    }
}
