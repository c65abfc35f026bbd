/*
 * Holds one student's scheduled class as received from the backend, adding order, billing,
 * validity and request fields to ScheduledClassRecord, and makes schedule decisions from them. The
 * boolean checks build on each other: isRequest and isPendingRequest feed the narrower class,
 * makeup, cancel, absent and pending checks, and getTimeSlot uses those results to choose which
 * date and time to show. The day-count checks measure whole calendar days between today and the
 * class date, falling back to the start date, so their results change with the device's current
 * date.
 */
package hk.com.solderia.iparent.classschedule.communication.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ScheduledClassRecord;
import hk.com.solderia.backend.date.DateUtils;

import java.util.Date;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class StudentClass extends ScheduledClassRecord {

    private Date orderdatetime;
    private float outstanding;
    private Date validity;
    private String levelctm;
    private String draft;
    private String classday;
    private String schoolmonth;
    private String status;
    private String extensiontime;
    private String lastupdatedby;
    private String lastupdatedservice;
    private boolean makeupquotaavailable;
    private String request_status;
    private String request_for_value;
    private String request_for_leavenaturelistkey;
    private String request_for_value_reason;
    private Date request_for_date;
    private String request_for_time;
    private String request_time;
    /**
     * Gson fills this from the JSON key extendedminute, while the other fields bind under their
     * own field names.
     */
    @SerializedName("extendedminute")
    private int extendedMinute;

    public String getLevelctm() {
        return levelctm;
    }

    public void setLevelctm(String levelctm) {
        this.levelctm = levelctm;
    }

    public String getClassday() {
        return classday;
    }

    public void setClassday(String classday) {
        this.classday = classday;
    }

    public String getSchoolmonth() {
        return schoolmonth;
    }

    public void setSchoolmonth(String schoolmonth) {
        this.schoolmonth = schoolmonth;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtensiontime() {
        return extensiontime;
    }

    public void setExtensiontime(String extensiontime) {
        this.extensiontime = extensiontime;
    }

    public String getLastupdatedby() {
        return lastupdatedby;
    }

    public void setLastupdatedby(String lastupdatedby) {
        this.lastupdatedby = lastupdatedby;
    }

    public String getLastupdatedservice() {
        return lastupdatedservice;
    }

    public void setLastupdatedservice(String lastupdatedservice) {
        this.lastupdatedservice = lastupdatedservice;
    }

    public float getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(float outstanding) {
        this.outstanding = outstanding;
    }

    public boolean isMakeupquotaavailable() {
        return makeupquotaavailable;
    }

    public void setMakeupquotaavailable(boolean makeupquotaavailable) {
        this.makeupquotaavailable = makeupquotaavailable;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getRequest_for_value() {
        return request_for_value;
    }

    public void setRequest_for_value(String request_for_value) {
        this.request_for_value = request_for_value;
    }

    public String getRequest_for_leavenaturelistkey() {
        return request_for_leavenaturelistkey;
    }

    public void setRequest_for_leavenaturelistkey(String request_for_leavenaturelistkey) {
        this.request_for_leavenaturelistkey = request_for_leavenaturelistkey;
    }

    public String getRequest_for_value_reason() {
        return request_for_value_reason;
    }

    public void setRequest_for_value_reason(String request_for_value_reason) {
        this.request_for_value_reason = request_for_value_reason;
    }

    public Date getRequest_for_date() {
        return request_for_date;
    }

    public void setRequest_for_date(Date request_for_date) {
        this.request_for_date = request_for_date;
    }

    public String getRequest_for_time() {
        return request_for_time;
    }

    public void setRequest_for_time(String request_for_time) {
        this.request_for_time = request_for_time;
    }

    public String getRequest_time() {
        return request_time;
    }

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public Date getOrderdatetime() {
        return orderdatetime;
    }

    public void setOrderdatetime(Date orderdatetime) {
        this.orderdatetime = orderdatetime;
    }

    public Date getValidity() {
        return validity;
    }

    public void setValidity(Date validity) {
        this.validity = validity;
    }

    public int getExtendedMinute() {
        return extendedMinute;
    }

    public void setExtendedMinute(int extendedMinute) {
        this.extendedMinute = extendedMinute;
    }

    public boolean isMakeup() {
        return getAttendanceByClassType() == Attendance.MAKEUP;
    }

    public boolean isAbsent() {
        return getAttendanceByClassType() == Attendance.ABSENT;
    }

    /**
     * True for any attendance other than MAKEUP or ABSENT, including a null result from
     * getAttendanceByClassType.
     */
    public boolean isOther() {
        return !isMakeup() && !isAbsent();
    }

    /**
     * A request exists exactly when DateUtils.isInvalid accepts the requested date; the request
     * value and status are not checked here.
     */
    public boolean isRequest() {
        return !DateUtils.isInvalid(getRequest_for_date());
    }

    /**
     * Requests are split by whether the base record is TBD: a TBD record counts as a class
     * request, any other as a makeup request, so every request is exactly one of the two.
     */
    public boolean isClassRequest() {
        return isTBD() && isRequest();
    }

    public boolean isMakeupRequest() {
        return !isTBD() && isRequest();
    }

    /**
     * A request with a null or empty request value counts as a cancel request, so this can also be
     * true alongside isClassRequest or isMakeupRequest.
     */
    public boolean isCancelRequest() {
        return TextUtils.isEmpty(request_for_value) && isRequest();
    }

    /**
     * Also needs the makeup quota flag. The status test is a case-sensitive prefix match, so
     * "Pending approval" passes but "pending" does not.
     */
    public boolean isPendingRequest() {
        return isMakeupquotaavailable() && !TextUtils.isEmpty(getRequest_status()) && getRequest_status().startsWith("Pending");
    }

    /**
     * Exact, case-sensitive match, so a value of "makeup" is not treated as a pending makeup.
     */
    public boolean isPendingMakeup() {
        return isPendingRequest() && !TextUtils.isEmpty(getRequest_for_value()) && TextUtils.equals(getRequest_for_value(), "Makeup");
    }

    public boolean isPendingAbsent() {
        return isPendingRequest() && !TextUtils.isEmpty(getRequest_for_value()) && TextUtils.equals(getRequest_for_value(), "Absent");
    }

    /**
     * Returns null when neither a makeup slot nor a class request applies. When a makeup record
     * also has a pending makeup, the requested date and time take precedence over the recorded
     * makeup date, but instructor and classroom always come from the makeup fields. A class
     * request gives a slot with only date and time set.
     */
    public TimeSlot getTimeSlot() {
        if ((isMakeup() && !DateUtils.isInvalid(getMakeupdate()))
                || (isPendingMakeup() && !DateUtils.isInvalid(getRequest_for_date()))) {
            TimeSlot timeSlot = new TimeSlot();
            if (isPendingMakeup()) {
                timeSlot.setDate(getRequest_for_date());
                timeSlot.setTime(getRequest_for_time());
            } else {
                timeSlot.setDate(getMakeupdate());
                timeSlot.setTime(getMakeuptime());
            }
            timeSlot.setInstructor(getMakeupinstructor());
            timeSlot.setClassroom(getMakeupclassroom());
            return timeSlot;

        }  else if (isClassRequest()) {
            TimeSlot timeSlot = new TimeSlot();
            timeSlot.setDate(getRequest_for_date());
            timeSlot.setTime(getRequest_for_time());
            return timeSlot;
        }
        return null;
    }

    /**
     * True when the class is fewer than minimum days away: with minimum 3, a class 2 days ahead
     * gives 2 < 3, which is true. A past class gives a negative count, so it is also true.
     */
    public boolean isMinToApplyLeave(int minimum) {
        //With -1 as unlimited period
        if (minimum == -1) {
            return false;
        }
        //Makeup class without a makeup date
        if (getClassType() == ClassType.Makeup && DateUtils.isInvalid(getMakeupdate())) {
            return false;
        }
        //use the class date, falling back to the start date when it is invalid
        Date diffDate = DateUtils.isInvalid(getClassDateByClassType()) ? getStartdate() : getClassDateByClassType();
        LocalDate classDate = new LocalDate(diffDate);
        Days days = Days.daysBetween(LocalDate.now(), classDate);
        if (days.getDays() < minimum) {
            return true;
        }

        return false;
    }

    /**
     * True only when the class is strictly more than pending days ahead: with pending 2, a class 3
     * days away is true and one 2 days away is false. No -1 shortcut applies here, so -1 accepts
     * today's class (0 > -1).
     */
    public boolean isAllowMakeup(int pending){
        Date diffDate = DateUtils.isInvalid(getClassDateByClassType()) ? getStartdate() : getClassDateByClassType();
        LocalDate classDate = new LocalDate(diffDate);
        Days days = Days.daysBetween(LocalDate.now(), classDate);
        if (days.getDays() > pending) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same count as isMinToApplyLeave but without its -1 and makeup-date guards. With
     * minimum 0, today's class (0) gives false and yesterday's (-1) gives true.
     */
    public boolean isPastDayInclude(int minimum){
        //use the class date, falling back to the start date when it is invalid
        Date diffDate = DateUtils.isInvalid(getClassDateByClassType()) ? getStartdate() : getClassDateByClassType();
        LocalDate classDate = new LocalDate(diffDate);
        Days days = Days.daysBetween(LocalDate.now(), classDate);
        if(days.getDays() < minimum){
            return true;
        }
        return false;
    }

    /**
     * Counts in the opposite direction, from the start date to today. With maximum 30, a start 31
     * days ago gives true and one 30 days ago gives false.
     */
    public boolean isMaxDayForMakeup(int maximum) {
        // With -1 as unlimited period
        if (maximum == -1)
            return false;
        Date startDate = getStartdate();
        Days days = Days.daysBetween(new LocalDate(startDate), LocalDate.now());
        if (days.getDays() > maximum) {
            return true;
        }
        return false;
    }

    /**
     * An invalid validity date means the record never expires. Otherwise expiry begins the day
     * after the validity date, because isAfter is false on that date itself.
     */
    public boolean isValidityExpired() {
        if (DateUtils.isInvalid(validity)) {
            return false;
        }

        LocalDate validInfo = new LocalDate(validity);

        return LocalDate.now().isAfter(validInfo);
    }

}
