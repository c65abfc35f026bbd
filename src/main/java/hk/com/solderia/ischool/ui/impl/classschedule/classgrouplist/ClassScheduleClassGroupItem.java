/*
 * Builds one row per class group for the FlexibleAdapter-driven class-schedule list. The item
 * keeps the group, its centre and the display, click and filter callbacks. bindViewHolder reads
 * the titles from the list view that holds the RecyclerView and fills five texts from the group's
 * first record and its size. It then hands the group and the click callback to the holder, and
 * lets the list view adjust the row last. Filtering goes whole to the Filter callback, and
 * equality follows the identity of the group list.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ScheduledClassRecord;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupItemView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * Row of one class group. The fields come from the group's first record and are labelled with the
 * titles of the ClassScheduleClassGroupListViewImpl that holds the list; a tap reports the group.
 */
public class ClassScheduleClassGroupItem extends FlexibleItem<ClassScheduleClassGroupItem.ClassScheduleClassGroupItemViewHolder> implements IFilterable<String> {

    /**
     * The identity of this list decides equality; its first record feeds four texts and its size
     * feeds the student count.
     */
    private final List<ClassScheduleRecord>                             group;
    private final CenterRecord                                          centerRecord;
    private final String                                                subjectNameKey;
    private final ClassScheduleClassGroupItemView.Display               display;
    private final ClassScheduleClassGroupItemView.ClassGroupClicked     classGroupClicked;
    private final ClassScheduleClassGroupItemView.Filter                filter;

    ClassScheduleClassGroupItem(final List<ClassScheduleRecord> group, final CenterRecord centerRecord, final String subjectNameKey,
                                final ClassScheduleClassGroupItemView.Display display,
                                final ClassScheduleClassGroupItemView.ClassGroupClicked classGroupClicked,
                                final ClassScheduleClassGroupItemView.Filter filter) {
        this.group = group;
        this.centerRecord = centerRecord;
        this.subjectNameKey = subjectNameKey;
        this.display = display;
        this.classGroupClicked = classGroupClicked;
        this.filter = filter;
    }

    @Override
    public boolean filter(final String constraint) {
        // The whole group and the search text go to the Filter callback; FlexibleAdapter keeps the
        // row only when it returns true.
        return filter.filter(group, constraint);
    }

    @Override
    public boolean equals(final Object o) {
        // Compares list references, not contents, so two items built from equal but separate lists
        // are different rows.
        return o instanceof ClassScheduleClassGroupItem && group == ((ClassScheduleClassGroupItem) o).group;
    }

    @Override
    public int hashCode() {
        // Equal items share one list reference, so they always get the same content-based hash.
        return Objects.hashCode(group);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.class_schedule_class_group_item;
    }

    @Override
    public ClassScheduleClassGroupItemViewHolder createFlexibleItemViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
        // FlexibleItem.createViewHolder forwards here, so this is where the adapter's holders are
        // made.
        return new ClassScheduleClassGroupItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ClassScheduleClassGroupItemViewHolder holder, final int position, final List<Object> payloads) {
        // FlexibleItem's bindViewHolder is empty, so this call adds nothing today.
        super.bindViewHolder(adapter, holder, position, payloads);
        // The list's RecyclerView sits directly in the list view, which holds the titles.
        final ClassScheduleClassGroupListViewImpl listView = (ClassScheduleClassGroupListViewImpl) adapter.getRecyclerView().getParent();
        // A null or empty group gives an empty Optional, so each field shows only its title and an
        // empty value, for example "Room: ".
        final Optional<ClassScheduleRecord> record = Stream.ofNullable(group).findFirst();

        holder.classTime.setText(label(listView.classTimeTitle, record.map(ScheduledClassRecord::getClassTimeByClassType).orElse("")));
        holder.subjectName.setText(label(listView.subjectNameTitle, record.map(r -> display.getSubjectName(centerRecord, subjectNameKey, r)).orElse("")));
        holder.instructorName.setText(label(listView.instructorNameTitle, record.map(r -> display.getInstructorName(centerRecord, r)).orElse("")));
        // A makeup class shows its makeup classroom instead of the regular one.
        holder.classroom.setText(label(listView.classroomTitle, record.map(r -> r.isMakeupClass() ? r.getMakeupclassroom() : r.getClassroom()).orElse("")));
        // A null group counts as 0; a group of three records with title "Count" shows "Count: 3".
        holder.studentCount.setText(label(listView.studentCountTitle, String.valueOf(Stream.ofNullable(group).count())));
        // Holders are reused for other rows, so the group and callback are replaced on every bind
        // and a tap always reports the row currently shown.
        holder.bind(group, classGroupClicked);

        // Called after all texts are set, so changes the list view makes to the row are not
        // overwritten here.
        listView.setupItemView(holder);
    }

    private static String label(final String title, final String value) {
        // A null or empty title leaves the bare value; title "Room" with value "A1" gives "Room:
        // A1".
        return TextUtils.isEmpty(title) ? value : title + ": " + value;
    }

    static class ClassScheduleClassGroupItemViewHolder extends FlexibleItemViewHolder implements ClassScheduleClassGroupItemView {

        private final TextView classTime;
        private final TextView subjectName;
        private final TextView instructorName;
        private final TextView classroom;
        private final TextView studentCount;

        /**
         * Both stay null until bind runs; onClick uses them without a check, so a row must be
         * bound before it can be tapped.
         */
        private List<ClassScheduleRecord>    group;
        private ClassGroupClicked            classGroupClicked;

        ClassScheduleClassGroupItemViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
            classTime = view.findViewById(R.id.txt_class_time);
            subjectName = view.findViewById(R.id.txt_subject_name);
            instructorName = view.findViewById(R.id.txt_instructor_name);
            classroom = view.findViewById(R.id.txt_classroom);
            studentCount = view.findViewById(R.id.txt_student_count);
            // The adapter has no item click listener, so the row reports taps itself.
            view.setOnClickListener(this);
        }

        void bind(final List<ClassScheduleRecord> group, final ClassGroupClicked classGroupClicked) {
            this.group = group;
            this.classGroupClicked = classGroupClicked;
        }

        @Override
        public void onClick(final View v) {
            // Lets FlexibleViewHolder do its own click handling before the group is reported.
            super.onClick(v);
            classGroupClicked.onClassGroupClicked(group);
        }
    }
}
