/*
 * A FlexibleAdapter typed to class-group rows that only passes its initial items on; each row
 * binds itself through its own bindViewHolder.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class ClassScheduleClassGroupListAdapter extends FlexibleAdapter<ClassScheduleClassGroupItem> {

    ClassScheduleClassGroupListAdapter(final List<ClassScheduleClassGroupItem> items) {
        super(items);
    }
}
