package hk.com.solderia.iparent.sales.communications;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;

/**
 * Asks for what the students of the parent bought at the center.
 */
public class RetrieveParentStudentSalesRecordRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentStudentSalesRecordRequest(C center, String userID) {
        super("retrieveparentstudentsalesrecord", Collections.singletonList(center), userID);
    }
}
