/*
 * Request body of the student-information update: the centre's key and database, the student key,
 * and the new birth date, grade and school. Its field names are the JSON keys, so renaming a field
 * changes what the server receives.
 */
package hk.com.solderia.backend.student.communication.request;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.date.DateFormatter;

import java.util.Date;

/**
 * JSON body of "updatestudentinformation": the details a parent may change of a student at the
 * centre.
 */
public class UpdateStudentInformationRequest {
    /**
     * Sent in the body so the server script can tell this action from others posted to the same
     * endpoint.
     */
    private final String postaction = "updatestudentinformation";
    private final String centerkey;
    private final String centerdb;
    private final String studentkey;
    private final String dateofbirth;
    private final String grade;
    private final String school;

    public <C extends AbstractCenterRecord> UpdateStudentInformationRequest(C center, String studentKey, Date dateOfBirth, String grade, String school) {
        this.centerkey = String.valueOf(center.getCenterkey());
        this.centerdb = center.getCenterdb();
        this.studentkey = studentKey;
        // The Date is turned into text by DateFormatter here, so the body carries a string in that
        // formatter's pattern rather than a Date.
        this.dateofbirth = DateFormatter.format(dateOfBirth);
        this.grade = grade;
        this.school = school;
    }
}
