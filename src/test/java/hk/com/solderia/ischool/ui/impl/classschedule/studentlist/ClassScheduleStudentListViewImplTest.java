/*
 * Robolectric test that puts one student in the class-schedule student list, clicks the row to
 * open the attendance option menu, then clicks the menu's second option. It checks that the row's
 * record and Attendance.ABSENT both come back through the callbacks. The row callback itself opens
 * the menu with showSelectionView, so the menu only appears because of that wiring.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassScheduleStudentListViewImplTest {

    @Test
    public void choosingAnAttendanceOptionReportsIt() {
        // Localization stub: a title is its key with "attendance_" removed, and the varargs form
        // ignores its arguments.
        ILocalization localization = new ILocalization() {
            public String getTitle(String title) { return title.replace("attendance_", ""); }
            public String getTitle(String title, String... args) { return getTitle(title); }
            public Locale getLocale() { return Locale.ENGLISH; }
        };
        ClassScheduleRecord amy = new Gson().fromJson("{\"studentkey\":\"S1\",\"classtime\":\"10:00\"}", ClassScheduleRecord.class);
        // Slot 0 gets the record from the row callback, and slot 1 gets the attendance from the
        // menu callback.
        Object[] chosen = new Object[2];

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassScheduleStudentListViewImpl view = new ClassScheduleStudentListViewImpl(activity);
        activity.setContentView(view);
        view.setStudentNameTitle("Student")
                .setOptionMenuView(false, false, localization, attendance -> chosen[1] = attendance)
                .setClassScheduleItems(Collections.singletonList(new ClassScheduleStudentItem(amy, "10:00", "Amy Wong", "9123 4567",
                        "Class", "Miss Chan", "Unknown", "P3A", "Sunshine School", "", "P3", record -> {
                            chosen[0] = record;
                            view.showSelectionView();
                        })));
        // Runs pending main-thread work so the list has laid out its row before getChildAt(0) is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = view.findViewById(R.id.class_schedule_student_list_list);
        RecyclerView menu = view.findViewById(R.id.recycler_view_menu);
        // The menu stays hidden until a row is chosen.
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("Student: Amy Wong", ((TextView) list.getChildAt(0).findViewById(R.id.txt_student_name)).getText().toString());
        list.getChildAt(0).performClick();
        // Lets the menu lay out its option rows after showSelectionView.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(3, menu.getChildCount());
        TextView absent = menu.getChildAt(1).findViewById(R.id.action_button_makeup);
        assertEquals("Absent", absent.getText().toString());
        absent.performClick();
        assertSame(amy, chosen[0]);
        assertEquals(Attendance.ABSENT, chosen[1]);
    }
}
