/*
 * Handler for the INSTRUCTOR update type. save passes a reply's staff records to InstructorService
 * and returns its result. update reloads instructors for the currently selected centres.
 * UpdateLocalDataServices indexes the handler under getUpdateType.
 */
package hk.com.solderia.backend.server.updatelocal.handler;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.updatelocal.StaffResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;

/**
 * Saves the staff of the centers and reloads them for the selected centers.
 */
public class InstructorHandler<C extends AbstractCenterRecord> extends Handler<StaffResponse> {

    private final CenterService<C> centerService;
    private final InstructorService<C> instructorService;

    public InstructorHandler(CenterService<C> centerService, InstructorService<C> instructorService) {
        this.centerService = centerService;
        this.instructorService = instructorService;
    }

    @Override
    public boolean save(StaffResponse response) {
        // Only the reply's staffrecords are used; the boolean comes straight from
        // InstructorService.save.
        return instructorService.save(response.staffrecords);
    }

    @Override
    public void update() {
        // Reads the selection when called, so it follows any change made since the save.
        instructorService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.INSTRUCTOR;
    }
}
