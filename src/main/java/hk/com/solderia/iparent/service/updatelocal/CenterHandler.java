/*
 * Feeds center data from an update into CenterService under the CENTER tag. save() passes the
 * response's records to setCenterRecords and returns its flag. update() asks the service to load
 * all centers.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.iParentCenterResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Saves the center records and reloads every center with the stored selection.
 */
public class CenterHandler extends Handler<iParentCenterResponse> {

    private final CenterService<CenterRecord> centerService;

    public CenterHandler(CenterService<CenterRecord> centerService) {
        this.centerService = centerService;
    }

    @Override
    public boolean save(iParentCenterResponse response) {
        // The records come through the getter rather than a field, unlike the other handlers;
        // success is whatever setCenterRecords reports.
        return centerService.setCenterRecords(response.getCenterrecords());
    }

    @Override
    public void update() {
        // Unlike the other handlers here, nothing is read from the current selection first,
        // because loadAllCenter takes no argument.
        centerService.loadAllCenter();
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.CENTER;
    }
}
