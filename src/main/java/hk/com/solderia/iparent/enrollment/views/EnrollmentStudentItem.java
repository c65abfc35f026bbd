/*
 * Filter row for one student, keyed by the record's student key, so two rows for one student are
 * equal. The record must be non-null, and the whole record is kept for getStudentRecord.
 */
package hk.com.solderia.iparent.enrollment.views;

import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * Filter row for one student.
 */
public class EnrollmentStudentItem extends EnrollmentFilterItem {

    private final ParentStudentRecord studentRecord;

    public EnrollmentStudentItem(EnrollmentFilterHeaderItem header, ParentStudentRecord studentRecord, String name) {
        super(header, studentRecord.getStudentkey(), name);
        this.studentRecord = studentRecord;
    }

    public ParentStudentRecord getStudentRecord() {
        return studentRecord;
    }
}
