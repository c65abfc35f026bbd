/*
 * Builds one row per student class record. The constructor takes ten preformatted texts in a fixed
 * order, and that order matches TEXT_IDS and the titles array in bindViewHolder. The holder looks
 * up its ten text views once, and bindViewHolder pairs each text with its title. The record and
 * click listener are stored in the holder for taps. Filtering tests each text, and equality
 * follows the identity of the record.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;
import java.util.Objects;

/**
 * Row of one student's class. The texts are formatted by the caller and labelled with the titles
 * of the ClassScheduleStudentListViewImpl that holds the list; the search text matches any of
 * them, and a tap reports the record.
 */
public class ClassScheduleStudentItem extends FlexibleItem<ClassScheduleStudentItem.ClassScheduleStudentItemViewHolder> implements IFilterable<String> {

    public interface OnClickListener {
        void onClick(ClassScheduleRecord record);
    }

    /**
     * Index i here, in texts and in the titles of bindViewHolder names the same field; index 1 is
     * the student name in all three. A new field must go at the same position in each.
     */
    private static final int[] TEXT_IDS = {R.id.txt_class_time, R.id.txt_student_name, R.id.txt_contact, R.id.txt_class_type,
            R.id.txt_instructor_name, R.id.txt_attendance, R.id.txt_class, R.id.txt_sch, R.id.txt_remark, R.id.txt_level};

    private final ClassScheduleRecord  record;
    private final String[]             texts;
    private final OnClickListener      onClickListener;

    public ClassScheduleStudentItem(final ClassScheduleRecord record, final String classTime, final String studentName, final String contact,
                                    final String classType, final String instructorName, final String attendance, final String className,
                                    final String sch, final String remark, final String level, final OnClickListener onClickListener) {
        this.record = record;
        // Same order as TEXT_IDS, so texts[i] lands in the view with id TEXT_IDS[i].
        this.texts = new String[]{classTime, studentName, contact, classType, instructorName, attendance, className, sch, remark, level};
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean filter(final String constraint) {
        // The row is kept when RecyclerViewProgressUtils.contain accepts any one of the ten texts,
        // whichever field matched.
        return Stream.of(texts).anyMatch(text -> RecyclerViewProgressUtils.contain(text, constraint));
    }

    @Override
    public boolean equals(final Object o) {
        // Compares record references, so separate record objects with the same data are different
        // rows.
        return o instanceof ClassScheduleStudentItem && record == ((ClassScheduleStudentItem) o).record;
    }

    @Override
    public int hashCode() {
        // A null record hashes to 0; equal items share one record and so one hash.
        return Objects.hashCode(record);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.class_schedule_student_item;
    }

    @Override
    public ClassScheduleStudentItemViewHolder createFlexibleItemViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
        return new ClassScheduleStudentItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ClassScheduleStudentItemViewHolder holder, final int position, final List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The list's RecyclerView sits directly in the list view, which holds the titles.
        final ClassScheduleStudentListViewImpl listView = (ClassScheduleStudentListViewImpl) adapter.getRecyclerView().getParent();
        final String[] titles = {listView.classTimeTitle, listView.studentNameTitle, listView.contactTitle, listView.classTypeTitle,
                listView.instructorNameTitle, listView.attendanceTitle, listView.classTitle, listView.schTitle, listView.remarkTitle, listView.levelTitle};
        // texts, titles and holder.textViews all have ten entries, so each index is in range;
        // title "Level" with text "K2" shows "Level: K2", and an empty title shows "K2".
        for (int i = 0; i < texts.length; i++) {
            holder.textViews[i].setText(TextUtils.isEmpty(titles[i]) ? texts[i] : titles[i] + ": " + texts[i]);
        }
        // Rebound on every bind because holders are recycled, so a tap reports the record of the
        // row now shown.
        holder.bind(onClickListener, record);
    }

    static class ClassScheduleStudentItemViewHolder extends FlexibleItemViewHolder {

        /**
         * Sized from TEXT_IDS, so its length always matches the id list.
         */
        private final TextView[] textViews = new TextView[TEXT_IDS.length];

        private OnClickListener      onClickListener;
        private ClassScheduleRecord  record;

        ClassScheduleStudentItemViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
            for (int i = 0; i < TEXT_IDS.length; i++) {
                textViews[i] = view.findViewById(TEXT_IDS[i]);
            }
            // The adapter has no item click listener, so the row reports taps itself.
            view.setOnClickListener(this);
        }

        void bind(final OnClickListener onClickListener, final ClassScheduleRecord record) {
            this.onClickListener = onClickListener;
            this.record = record;
        }

        @Override
        public void onClick(final View v) {
            super.onClick(v);
            // onClickListener is null until bind runs and is used without a check, so taps need a
            // bound row.
            onClickListener.onClick(record);
        }
    }
}
