package hk.com.solderia.iparent.sales.communications;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;

/**
 * Asks for the coupons of the students of a parent, named by the parent's contact, at the center.
 */
public class RetrieveParentStudentCouponRecordRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentStudentCouponRecordRequest(C center) {
        super("retrieveparentstudentcouponrecord", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user's loginname.
        remove("loginname");
    }

    public void setParentContact(String parentContact) {
        put("parentcontact", parentContact);
    }
}
