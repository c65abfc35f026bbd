package hk.com.solderia.iparent.calendar.communication.request;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.Collections;
import java.util.List;

/**
 * Asks for the days on which the given students have a class at the center; no students means all
 * students of the parent.
 */
public class RetrieveClassdayRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveClassdayRequest(C center, List<ParentStudentRecord> students) {
        super("retrievestudentclassday", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user's loginname.
        remove("loginname");
        put("studentkey", Stream.ofNullable(students).map(ParentStudentRecord::getStudentkey).collect(Collectors.joining(",")));
    }
}
