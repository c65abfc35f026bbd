/*
 * Body of a change to one class's attendance. The constructor sets the action, center, class and
 * user. The two optional setters add a leave nature or a target session, and each returns this so
 * calls can be chained.
 */
package hk.com.solderia.iparent.classschedule.communication.request;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;

import java.util.Date;

/**
 * JSON body of a leave or make-up change of one class; the action names the change. The session
 * and the leave nature are sent only with the changes that take them.
 */
public class AttendanceChangeRequest {
    /**
     * Field names match the JSON keys, so renaming a field changes what is sent.
     */
    private final String postaction;
    private final String centerkey;
    private final String centerdb;
    private final String classkey;
    private final String updatedby;
    /**
     * Kept as a boxed Integer so it stays null unless setLeaveNature is called.
     */
    private Integer leavenaturelistkey;
    /**
     * All session fields stay null until setTimeSlot is called.
     */
    private String date;
    private String time;
    private String classroom;
    private String instructor;
    private String sinstructor;

    /**
     * The center key is sent as a string; center and studentClass must be non-null, or these reads
     * throw.
     */
    public <C extends AbstractCenterRecord> AttendanceChangeRequest(String action, C center, StudentClass studentClass, String updatedby) {
        this.postaction = action;
        this.centerkey = String.valueOf(center.getCenterkey());
        this.centerdb = center.getCenterdb();
        this.classkey = studentClass.getClasskey();
        this.updatedby = updatedby;
    }

    public AttendanceChangeRequest setLeaveNature(int leaveNatureKey) {
        this.leavenaturelistkey = leaveNatureKey;
        return this;
    }

    /**
     * The date is turned into a string by DateFormatter; the other four values are stored as
     * given.
     */
    public AttendanceChangeRequest setTimeSlot(Date date, String time, String classroom, String instructor, String sinstructor) {
        this.date = DateFormatter.format(date);
        this.time = time;
        this.classroom = classroom;
        this.instructor = instructor;
        this.sinstructor = sinstructor;
        return this;
    }
}
