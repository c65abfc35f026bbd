package hk.com.solderia.backend.payment.data;

import java.util.Date;

/**
 * An enrollment with its fee still owed: the subject code, the first and last class dates, the
 * class time ("HH:mm", "TBD" or "Multi") and the number of classes.
 */
public class EnrollmentPaymentRecord extends PaymentRecord {

    private String enrollmentKey;
    private String studentKey;
    private String subject;
    private Date startDate;
    private Date endDate;
    private String classTime;
    private int noOfClass;

    @Override
    public String getType() {
        return "Enrollment";
    }

    @Override
    public String getPrimaryKey() {
        return enrollmentKey;
    }

    public String getEnrollmentKey() {
        return enrollmentKey;
    }

    public String getStudentKey() {
        return studentKey;
    }

    public String getSubject() {
        return subject;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getClassTime() {
        return classTime;
    }

    public int getNoOfClass() {
        return noOfClass;
    }
}
