/*
 * Robolectric test that shows two class groups in the group list view, one Maths record and two
 * English records, filters them by the keyword "eng", and checks that only the English group
 * remains, with the right subject label, student count and click callback. The center service and
 * the display are in-memory stubs, so only the view and its filtering are exercised. The steps run
 * in order: set the titles and groups, check and set the filter, call filterItems, then poll until
 * the list is laid out.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.database.repository.CenterRepository;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupItemView;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassScheduleClassGroupListViewImplTest {

    private final Gson gson = new Gson();

    private ClassScheduleRecord record(String subject, String student) {
        // Builds a record through Gson, so no setters are needed. The subject and student are
        // spliced into the JSON text unescaped, so they must not hold quotes or backslashes. Every
        // record has centerkey 1, the key of the one center the stub repository returns.
        return gson.fromJson("{\"centerkey\":1,\"subject\":\"" + subject + "\",\"classtime\":\"10:00\",\"classroom\":\"Room A\",\"studentkey\":\"" + student + "\"}",
                ClassScheduleRecord.class);
    }

    @Test
    public void groupListFilteredByKeywordShowsTheMatchingGroups() throws Exception {
        // In-memory repository: getCenters always yields one center with key 1, and each write
        // does nothing or reports success.
        CenterService<CenterRecord> centerService = new CenterService<>(new CenterRepository<CenterRecord>() {
            public List<CenterRecord> getCenters() { return Collections.singletonList(gson.fromJson("{\"centerkey\":1}", CenterRecord.class)); }
            public boolean saveCenters(CenterRecord[] centers) { return true; }
            public boolean dropAllCenterRecords() { return true; }
            public void setSelectedCenter(List<CenterRecord> centers) { }
            public int[] getSelectedCenterKeys() { return new int[0]; }
            public void removeCenters(String[] centerKeys) { }
        }, null, PublishSubject.<AccountService.Status>create());
        ClassScheduleClassGroupItemView.Display display = new ClassScheduleClassGroupItemView.Display() {
            public String getSubjectName(CenterRecord center, String subjectNameKey, ClassScheduleRecord record) { return record.getSubject() + " " + subjectNameKey; }
            public String getInstructorName(CenterRecord center, ClassScheduleRecord record) { return "Miss Chan"; }
        };
        List<ClassScheduleRecord> english = Arrays.asList(record("English", "S1"), record("English", "S2"));
        // One-slot array so the click lambda can store the group it receives, since a local
        // assigned inside a lambda would have to be effectively final.
        List<ClassScheduleRecord>[] clicked = new List[1];

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassScheduleClassGroupListViewImpl view = new ClassScheduleClassGroupListViewImpl(activity);
        activity.setContentView(view);
        view.setSubjectNameTitle("Subject").setStudentCountTitle("Students")
                .setGroup(Arrays.asList(Collections.singletonList(record("Maths", "S3")), english), centerService, "P1", display,
                        group -> clicked[0] = group,
                        (group, keyword) -> RecyclerViewProgressUtils.contain(group.get(0).getSubject(), keyword));
        // No filter has been set yet, so "eng" counts as new.
        assertTrue(view.hasNewFilter("eng"));
        view.setFilter("eng");
        view.filterItems();

        RecyclerView list = view.findViewById(R.id.class_schedule_class_group_list_list);
        // Polls up to 200 rounds, about 2 seconds of sleeps, idling the main looper each round,
        // until the adapter holds one item and one row is attached. If the list never settles, the
        // asserts below report what it holds.
        for (int i = 0; i < 200 && (list.getAdapter().getItemCount() != 1 || list.getChildCount() != 1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // The label is the title, a colon and the display's subject name: "English", a space and
        // the key "P1" give "English P1".
        assertEquals("Subject: English P1", ((TextView) list.getChildAt(0).findViewById(R.id.txt_subject_name)).getText().toString());
        // The count is the two records of the English group.
        assertEquals("Students: 2", ((TextView) list.getChildAt(0).findViewById(R.id.txt_student_count)).getText().toString());
        list.getChildAt(0).performClick();
        // Clicking the row hands back the very list instance given to setGroup, not a copy.
        assertSame(english, clicked[0]);
    }
}
