package hk.com.solderia.iparent.data;

import java.util.Date;

/**
 * A student's subject and schedule as the home screen shows it: the first, next and last class and
 * the date from which renewal is due. The message type is set by the app to the section the record
 * is listed in.
 */
public class NotificationRecord {

    private String subject;
    private String schedulekey;
    private int studentkey;
    private Date firstclass;
    private Date nextclass;
    private Date lastclass;
    private Date renewalreminderdate;
    private String messageType;

    public NotificationRecord(NotificationRecord record) {
        this.subject = record.subject;
        this.schedulekey = record.schedulekey;
        this.studentkey = record.studentkey;
        this.firstclass = record.firstclass;
        this.nextclass = record.nextclass;
        this.lastclass = record.lastclass;
        this.renewalreminderdate = record.renewalreminderdate;
        this.messageType = record.messageType;
    }

    public String getSubject() {
        return subject;
    }

    public String getSchedulekey() {
        return schedulekey;
    }

    public int getStudentkey() {
        return studentkey;
    }

    public Date getFirstclass() {
        return firstclass;
    }

    public Date getNextclass() {
        return nextclass;
    }

    public Date getLastclass() {
        return lastclass;
    }

    public Date getRenewalreminderdate() {
        return renewalreminderdate;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
