/*
 * Shows the student rows of a class schedule by passing the given items straight to
 * FlexibleAdapter.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class ClassScheduleStudentListAdapter extends FlexibleAdapter<ClassScheduleStudentItem> {

    /**
     * Package-private, so only classes in this package can create it.
     */
    ClassScheduleStudentListAdapter(final List<ClassScheduleStudentItem> items) {
        super(items);
    }
}
