/*
 * Holds one schedule of a subject at a center: keys, a name, an auto-renew value, a makeup flag,
 * start and end dates and the subject's short name. The class stores values as set and keeps no
 * rule between them, such as the start date coming before the end date.
 */
package hk.com.solderia.backend.data;

import java.util.Date;

public class SubjectScheduleRecord {

    private String schedulekey;
    private String centerkey;
    /**
     * The subjectkey ties the schedule to a SubjectRecord; subject_shortname is a separate copy
     * and is not looked up from that record.
     */
    private String subjectkey;
    private String schedulename;
    /**
     * Autorenew is text, as in ParentStudentRecord, not a boolean like makeupschedule.
     */
    private String autorenew;
    /**
     * Makeupschedule is false until something sets it.
     */
    private boolean makeupschedule;
    private Date startdate;
    private Date enddate;
    private String subject_shortname;

    public String getSchedulekey() {
        return schedulekey;
    }

    public void setSchedulekey(String schedulekey) {
        this.schedulekey = schedulekey;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getSubjectkey() {
        return subjectkey;
    }

    public void setSubjectkey(String subjectkey) {
        this.subjectkey = subjectkey;
    }

    public String getSchedulename() {
        return schedulename;
    }

    public void setSchedulename(String schedulename) {
        this.schedulename = schedulename;
    }

    public String getAutorenew() {
        return autorenew;
    }

    public void setAutorenew(String autorenew) {
        this.autorenew = autorenew;
    }

    public boolean isMakeupschedule() {
        return makeupschedule;
    }

    public void setMakeupschedule(boolean makeupschedule) {
        this.makeupschedule = makeupschedule;
    }

    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public String getSubject_shortname() {
        return subject_shortname;
    }

    public void setSubject_shortname(String subject_shortname) {
        this.subject_shortname = subject_shortname;
    }
}
