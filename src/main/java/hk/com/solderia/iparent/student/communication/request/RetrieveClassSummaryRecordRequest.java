package hk.com.solderia.iparent.student.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.Collections;

/**
 * Asks for the class summary of one student at the center, one record per subject.
 */
public class RetrieveClassSummaryRecordRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveClassSummaryRecordRequest(C center, ParentStudentRecord student) {
        super("retrieveclasssummaryrecord", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user's loginname.
        remove("loginname");
        put("studentkey", student.getStudentkey());
    }
}
