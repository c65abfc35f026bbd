/*
 * Holds how one leave nature behaves at one center: the leave nature and center it links by key,
 * an attendance value as text, and flags for quota counting, student and staff defaults and
 * approval, all through plain accessors.
 */
package hk.com.solderia.backend.data;

/**
 * The settings of one leave nature at one center.
 */
public class LeaveNatureConfig {

    private int leavenatureconfigkey;
    /**
     * Links to LeaveNature by its leavenaturelistkey, the same key AttendanceNature exposes as
     * attendancenaturekey.
     */
    private int leavenaturelistkey;
    private int centerkey;
    /**
     * Kept as plain text rather than an Attendance value, so any text that arrives is stored
     * unchecked.
     */
    private String attendance;
    private boolean count_quota;
    private boolean default_nature_for_student;
    private boolean default_nature_for_staff;
    private boolean require_approval;

    public int getLeavenatureconfigkey() {
        return leavenatureconfigkey;
    }

    public void setLeavenatureconfigkey(int leavenatureconfigkey) {
        this.leavenatureconfigkey = leavenatureconfigkey;
    }

    public int getLeavenaturelistkey() {
        return leavenaturelistkey;
    }

    public void setLeavenaturelistkey(int leavenaturelistkey) {
        this.leavenaturelistkey = leavenaturelistkey;
    }

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public boolean isCount_quota() {
        return count_quota;
    }

    public void setCount_quota(boolean count_quota) {
        this.count_quota = count_quota;
    }

    /**
     * The two default getters drop the underscores of their setters: isDefaultNatureForStudent
     * pairs with setDefault_nature_for_student, and isDefaultNatureForStaff pairs with
     * setDefault_nature_for_staff.
     */
    public boolean isDefaultNatureForStudent() {
        return default_nature_for_student;
    }

    public void setDefault_nature_for_student(boolean default_nature_for_student) {
        this.default_nature_for_student = default_nature_for_student;
    }

    public boolean isDefaultNatureForStaff() {
        return default_nature_for_staff;
    }

    public void setDefault_nature_for_staff(boolean default_nature_for_staff) {
        this.default_nature_for_staff = default_nature_for_staff;
    }

    public boolean isRequire_approval() {
        return require_approval;
    }

    public void setRequire_approval(boolean require_approval) {
        this.require_approval = require_approval;
    }
}
