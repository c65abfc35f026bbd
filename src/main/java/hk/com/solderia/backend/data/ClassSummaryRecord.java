/*
 * With no setters and no constructor, its fields can only be filled by reflection, as a JSON
 * parser does, and are read-only afterwards.
 */
package hk.com.solderia.backend.data;

import java.util.Date;

/**
 * A student's summary of one subject, as the server sends it.
 */
public class ClassSummaryRecord {

    private String subject;
    private String schedulekey;
    private Date nextclass;
    private Date lastclass;
    /**
     * The remaining counts and the outstanding payment arrive as text, not numbers, so callers
     * must parse them before doing any arithmetic.
     */
    private String remainingclassscheduled;
    private String remainingclassTBDclass;
    private String outstandingpayment;
    private String lastclassminus1;

    public String getSubject() {
        return subject;
    }

    public String getSchedulekey() {
        return schedulekey;
    }

    public Date getNextclass() {
        return nextclass;
    }

    public Date getLastclass() {
        return lastclass;
    }

    public String getRemainingclassscheduled() {
        return remainingclassscheduled;
    }

    public String getRemainingclassTBDclass() {
        return remainingclassTBDclass;
    }

    public String getOutstandingpayment() {
        return outstandingpayment;
    }

    public String getLastclassminus1() {
        return lastclassminus1;
    }
}
