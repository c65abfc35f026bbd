package hk.com.solderia.backend.attendance.communication.request;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * JSON body of "selfcheckin": the centre's QR code a parent scanned for a student, with who
 * scanned it and on which device.
 */
public class SelfCheckInRequest {
    private final String postaction = "selfcheckin";
    private final String centerkey;
    private final String centerdb;
    private final String studentkey;
    private final String qrcode;
    private final String updatedby;
    private final String deviceidentifier;

    public <C extends AbstractCenterRecord, S extends ParentStudentRecord> SelfCheckInRequest(C center, S student, String qrCode, String updatedBy, String deviceIdentifier) {
        this.centerkey = String.valueOf(center.getCenterkey());
        this.centerdb = center.getCenterdb();
        this.studentkey = student.getStudentkey();
        this.qrcode = qrCode;
        this.updatedby = updatedBy;
        this.deviceidentifier = deviceIdentifier;
    }
}
