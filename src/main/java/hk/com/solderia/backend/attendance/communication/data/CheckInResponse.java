package hk.com.solderia.backend.attendance.communication.data;

import java.util.Date;

/**
 * Reply of "selfcheckin": the student is checked in to today's class, or why not. The class is
 * the one checked in to, or the next one when it is not yet time for it.
 */
public class CheckInResponse {

    private static final String INVALID_QR_CODE = "invalidqrcode";
    private static final String NO_CLASS_TODAY = "noclasstoday";
    private static final String NO_CLASS_FOR_THIS_STUDENT_TODAY = "noclassforthisstudenttoday";
    private static final String NO_MORE_CLASS_FOR_THIS_STUDENT_TODAY = "nomoreclassforthisstudenttoday";
    private static final String NOT_YET_TIME_FOR_NEXT_CLASS = "notyettimefornextclass";

    private String status;
    private String subject;
    private String classtime;
    private String classroom;
    private String instructor;
    private Date checkintime;

    public boolean isInvalidQRCode() {
        return INVALID_QR_CODE.equals(status);
    }

    public boolean isNoClassToday() {
        return NO_CLASS_TODAY.equals(status);
    }

    public boolean isNoClassForThisStudentToday() {
        return NO_CLASS_FOR_THIS_STUDENT_TODAY.equals(status);
    }

    public boolean isNoMoreClassForThisStudentToday() {
        return NO_MORE_CLASS_FOR_THIS_STUDENT_TODAY.equals(status);
    }

    public boolean isNotYetTimeForNextClass() {
        return NOT_YET_TIME_FOR_NEXT_CLASS.equals(status);
    }

    public String getSubject() {
        return subject;
    }

    public String getClasstime() {
        return classtime;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getInstructor() {
        return instructor;
    }

    public Date getCheckintime() {
        return checkintime;
    }
}
