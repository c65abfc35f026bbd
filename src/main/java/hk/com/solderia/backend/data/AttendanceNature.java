/*
 * Copies the key and both descriptions out of a LeaveNature into a read-only record, and adds a
 * flag that marks that nature as the default for the attendance.
 */
package hk.com.solderia.backend.data;

/**
 * A leave nature as offered for one attendance at one center; its key is the leave nature's key.
 */
public class AttendanceNature {

    private int attendancenaturekey;
    private String nature_desc_english;
    private String nature_desc_chinese;
    private boolean default_nature_for_attendance;

    /**
     * Reads the LeaveNature only once, so later setter calls on it do not change this object; a
     * null leaveNature throws NullPointerException.
     */
    public AttendanceNature(LeaveNature leaveNature, boolean default_nature_for_attendance) {
        this.attendancenaturekey = leaveNature.getLeavenaturelistkey();
        this.nature_desc_english = leaveNature.getNature_desc_english();
        this.nature_desc_chinese = leaveNature.getNature_desc_chinese();
        this.default_nature_for_attendance = default_nature_for_attendance;
    }

    public int getAttendancenaturekey() {
        return attendancenaturekey;
    }

    public String getNature_desc_english() {
        return nature_desc_english;
    }

    public String getNature_desc_chinese() {
        return nature_desc_chinese;
    }

    public boolean is_default_nature_for_attendance() {
        return default_nature_for_attendance;
    }
}
