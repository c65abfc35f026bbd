/*
 * Handles the student part of an update under the STUDENT tag. save() turns the response's student
 * array into a list and stores it through StudentService. update() reloads students for the center
 * records CenterService currently reports as selected. Only the center and student services are
 * kept in fields.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.iParentStudentResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;

import java.util.Arrays;

/**
 * Saves the parent's students, which replace the stored ones, and reloads them.
 */
public class StudentHandler extends Handler<iParentStudentResponse> {

    private final CenterService<CenterRecord> centerService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;

    public StudentHandler(CenterService<CenterRecord> centerService,
                          StudentService<ParentStudentRecord, CenterRecord> studentService,
                          IParentApplication application) {
        this.centerService = centerService;
        this.studentService = studentService;
    }

    @Override
    public boolean save(iParentStudentResponse response) {
        // Arrays.asList wraps the array as a fixed-size List backed by it, so the service sees the
        // same records in the same order without a copy.
        return studentService.save(Arrays.asList(response.studentrecords));
    }

    @Override
    public void update() {
        // The selected centers are read when update() runs, so only students of centers selected
        // at that moment are loaded.
        studentService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.STUDENT;
    }
}
