package hk.com.solderia.backend.data;

import android.text.TextUtils;

import hk.com.solderia.backend.classschedule.list.data.ClassRecord;
import hk.com.solderia.backend.date.DateUtils;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * One scheduled class of one student. A class whose attendance is Makeup is made up at the
 * makeup date, time and classroom, so it counts as a makeup class and the ByClassType getters
 * read the makeup fields; the start date and class time stay those of the original class.
 */
public class ScheduledClassRecord implements ClassRecord {

    private String classkey;
    private int centerkey;
    private String studentkey;
    private String subject;
    private Date startdate;
    private String classtime;
    private String classroom;
    private Attendance attendance;
    private Date makeupdate;
    private String makeuptime;
    private String makeupclassroom;
    private String makeupinstructor;
    private Attendance makeupattendance;
    private String parentnote;

    public String getClasskey() {
        return classkey;
    }

    public int getCenterkey() {
        return centerkey;
    }

    public String getStudentkey() {
        return studentkey;
    }

    public String getSubject() {
        return subject;
    }

    public Date getStartdate() {
        return startdate;
    }

    public String getClasstime() {
        return classtime;
    }

    public String getClassroom() {
        return classroom;
    }

    public Attendance getAttendance() {
        return attendance;
    }

    public Date getMakeupdate() {
        return makeupdate;
    }

    public String getMakeuptime() {
        return makeuptime;
    }

    public String getMakeupclassroom() {
        return makeupclassroom;
    }

    public String getMakeupinstructor() {
        return makeupinstructor;
    }

    public String getParentnote() {
        return parentnote;
    }

    public ClassType getClassType() {
        return attendance == Attendance.MAKEUP ? ClassType.Makeup : ClassType.Class;
    }

    public boolean isClass() {
        return getClassType() == ClassType.Class;
    }

    public boolean isMakeupClass() {
        return getClassType() == ClassType.Makeup;
    }

    public Attendance getAttendanceByClassType() {
        return isMakeupClass() ? makeupattendance : attendance;
    }

    public Date getClassDateByClassType() {
        return isMakeupClass() ? makeupdate : startdate;
    }

    public String getClassTimeByClassType() {
        return isMakeupClass() ? makeuptime : classtime;
    }

    /**
     * The class itself has no date yet.
     */
    public boolean isTBD() {
        return DateUtils.isInvalid(startdate);
    }

    public boolean isTBDClass() {
        return isClass() && isTBD();
    }

    /**
     * An empty time and the literal "TBD" both count as not yet set.
     */
    public boolean isTBDTime() {
        return TextUtils.isEmpty(getClassTimeByClassType()) || TextUtils.equals("TBD", getClassTimeByClassType());
    }

    /**
     * A makeup whose date is not yet set.
     */
    public boolean isUnScheduledMakeup() {
        return isMakeupClass() && DateUtils.isInvalid(makeupdate);
    }

    /**
     * True when the class falls on a later day than today; a class without a date is not future.
     */
    public boolean isFutureClass() {
        Date classDate = getClassDateByClassType();
        return !DateUtils.isInvalid(classDate) && new LocalDate(classDate).isAfter(LocalDate.now());
    }
}
