package hk.com.solderia.iparent.classschedule.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;

import java.util.Collections;

/**
 * Asks for the sessions the class can still be moved to.
 */
public class RetrieveMakeupTimeslotRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveMakeupTimeslotRequest(C center, StudentClass studentClass) {
        super("retrieveavailablemakeuptimeslot", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user's loginname.
        remove("loginname");
        put("classkey", studentClass.getClasskey());
    }
}
