/*
 * Maps an attendance status to the drawable resource id of its icon, falling back to the unknown
 * icon for any status without a case of its own.
 */
package hk.com.solderia.ischool.widget.attendance;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.ischool.ui.R;

public class AttendanceUtils {

    /**
     * The attendance's icon on its coloured background.
     */
    public static int getBGIcon(Attendance attendance) {
        // A null attendance makes this switch throw NullPointerException instead of reaching the
        // default branch.
        switch (attendance) {
            case PRESENT:
                return R.drawable.ic_attendance_present;
            case ABSENT:
                return R.drawable.ic_attendance_absent;
            case MAKEUP:
                return R.drawable.ic_attendance_makeup;
            case EXTEND:
                return R.drawable.ic_attendance_extend;
            default:
                return R.drawable.ic_attendance_unknown;
        }
    }
}
