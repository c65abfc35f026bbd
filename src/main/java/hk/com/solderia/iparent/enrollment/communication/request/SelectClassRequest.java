package hk.com.solderia.iparent.enrollment.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.iparent.data.EnrollmentRecord;

import java.util.Collections;

/**
 * Asks for the classes of one enrollment at the center, dated and TBD.
 */
public class SelectClassRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> SelectClassRequest(C center, EnrollmentRecord enrollmentRecord) {
        super("retrieveenrollmentclass", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user's loginname.
        remove("loginname");
        put("studentkey", enrollmentRecord.getStudentkey());
        put("enrollmentkey", enrollmentRecord.getEnrollmentkey());
    }
}
