package hk.com.solderia.ischool.ui.classschedule.classgrouplist;

import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;

import java.util.List;

/**
 * One class group's row. A group is the records of the students in one class; the row shows the
 * first record's time, subject, instructor and classroom and the number of records.
 */
public interface ClassScheduleClassGroupItemView {

    /**
     * Names what a record holds only as a key.
     */
    interface Display {
        String getSubjectName(CenterRecord centerRecord, String subjectNameKey, ClassScheduleRecord record);

        String getInstructorName(CenterRecord centerRecord, ClassScheduleRecord record);
    }

    interface ClassGroupClicked {
        void onClassGroupClicked(List<ClassScheduleRecord> group);
    }

    /**
     * Tells whether a group matches the search text.
     */
    interface Filter {
        boolean filter(List<ClassScheduleRecord> group, String constraint);
    }
}
