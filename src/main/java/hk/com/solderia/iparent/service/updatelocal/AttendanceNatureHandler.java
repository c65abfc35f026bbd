/*
 * Plugs leave-nature data into the local-data update flow as a Handler of LeaveNatureResponse
 * under the ATTENDANCE tag. save() and update() share no state beyond the two injected services.
 * The list and config records go to AttendanceNatureService in one call, and loading is driven by
 * the centers CenterService reports when update() runs.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.data.updatelocal.LeaveNatureResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Saves the leave natures with their configurations and reloads them for the selected centers.
 */
public class AttendanceNatureHandler extends Handler<LeaveNatureResponse> {

    private final CenterService<CenterRecord> centerService;
    private final AttendanceNatureService<CenterRecord> attendanceNatureService;

    public AttendanceNatureHandler(CenterService<CenterRecord> centerService,
                                   AttendanceNatureService<CenterRecord> attendanceNatureService) {
        this.centerService = centerService;
        this.attendanceNatureService = attendanceNatureService;
    }

    @Override
    public boolean save(LeaveNatureResponse response) {
        // Lists and configs are stored in one call, so the returned flag covers both together. The
        // result is whatever AttendanceNatureService reports.
        return attendanceNatureService.save(response.leavenaturelistrecords, response.leavenatureconfigrecords);
    }

    @Override
    public void update() {
        // The selected centers are read at call time, so a change of selection between save() and
        // update() changes what is loaded.
        attendanceNatureService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        // ATTENDANCE identifies this handler's kind of data within the update flow.
        return UpdateLocalDataEvent.UpdateType.ATTENDANCE;
    }
}
