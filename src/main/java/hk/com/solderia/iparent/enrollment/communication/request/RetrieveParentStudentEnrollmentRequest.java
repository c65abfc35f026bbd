package hk.com.solderia.iparent.enrollment.communication.request;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;
import java.util.Set;

/**
 * Asks for the enrollments of the given students at the center, of the given subjects (short
 * names) or of every subject.
 */
public class RetrieveParentStudentEnrollmentRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentStudentEnrollmentRequest(C center, Set<String> studentkeys) {
        super("retrieveparentstudentenrollment", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user's loginname.
        remove("loginname");
        put("studentkey", Stream.ofNullable(studentkeys).collect(Collectors.joining(",")));
    }

    public <C extends AbstractCenterRecord> RetrieveParentStudentEnrollmentRequest(C center, Set<String> studentkeys, Set<String> subjectShortNames) {
        this(center, studentkeys);
        put("subject", Stream.ofNullable(subjectShortNames).collect(Collectors.joining(",")));
    }
}
