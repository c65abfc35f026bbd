package hk.com.solderia.iparent.student.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;

/**
 * Asks for the students of the parent account at the center.
 */
public class RetrieveParentStudentRecordRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentStudentRecordRequest(C center, String userID) {
        super("retrieveparentstudentrecord", Collections.singletonList(center), userID);
    }
}
