/*
 * Handles the center-settings part of an update under the CENTER_SETTINGS tag. save() hands the
 * response's center setting records to CenterSettingService and returns its success flag. update()
 * reloads settings for the centers CenterService reports as selected at that moment. The handler
 * keeps only the two services, so it holds nothing between calls.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.CenterSettingResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;

public class CenterSettingHandler extends Handler<CenterSettingResponse> {

    private final CenterService<CenterRecord> centerService;
    private final CenterSettingService<CenterRecord> centerSettingService;

    public CenterSettingHandler(CenterService<CenterRecord> centerService,
                                CenterSettingService<CenterRecord> centerSettingService) {
        this.centerService = centerService;
        this.centerSettingService = centerSettingService;
    }

    @Override
    public boolean save(CenterSettingResponse response) {
        // The whole record array goes to one save call, so partial success is not visible here,
        // only the single flag.
        return centerSettingService.save(response.centersettingrecords);
    }

    @Override
    public void update() {
        // The selection is read when update() runs, so settings load only for centers selected
        // then.
        centerSettingService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.CENTER_SETTINGS;
    }
}
