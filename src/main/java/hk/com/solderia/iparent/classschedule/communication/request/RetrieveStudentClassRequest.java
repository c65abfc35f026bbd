package hk.com.solderia.iparent.classschedule.communication.request;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.Collections;
import java.util.List;

/**
 * Asks for the classes of the given students at the center, dated and TBD, with their attendance,
 * make-up and request state; no students means all students of the parent.
 */
public class RetrieveStudentClassRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveStudentClassRequest(C center, List<ParentStudentRecord> students) {
        super("retrievestudentclassv3", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user's loginname.
        remove("loginname");
        put("studentkey", Stream.ofNullable(students).map(ParentStudentRecord::getStudentkey).collect(Collectors.joining(",")));
    }
}
