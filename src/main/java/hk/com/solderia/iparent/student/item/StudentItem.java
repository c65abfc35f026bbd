/*
 * Shows one student as a FlexibleAdapter row. The adapter inflates student_list_item and gets a
 * StudentItemViewHolder that looks up the photo and three text views once. bindViewHolder then
 * fills those views from the stored center and student records. Equality and hashing use only the
 * student key, so the adapter treats two items with the same key as one row even if grade, school
 * or center differ.
 */
package hk.com.solderia.iparent.student.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import java.util.List;

/**
 * A row of the student list: the student's photo, name, grade and school.
 */
public class StudentItem extends FlexibleItem<StudentItem.StudentItemViewHolder> {

    private final CenterRecord centerRecord;
    /**
     * The student record is kept so getParentStudentRecord can hand it back, for example to the
     * screen that handles a tapped row.
     */
    private final ParentStudentRecord parentStudentRecord;

    public StudentItem(CenterRecord centerRecord, ParentStudentRecord parentStudentRecord) {
        this.centerRecord = centerRecord;
        this.parentStudentRecord = parentStudentRecord;
    }

    public ParentStudentRecord getParentStudentRecord() {
        return parentStudentRecord;
    }

    /**
     * Only the student keys are compared, so two items for the same student at different centers
     * count as equal. A null key on this item makes the equals call throw NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof StudentItem
                && parentStudentRecord.getStudentkey().equals(((StudentItem) o).parentStudentRecord.getStudentkey());
    }

    @Override
    public int hashCode() {
        // This hashes the same key that equals compares, so equal items always give equal hash
        // codes.
        return parentStudentRecord.getStudentkey().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.student_list_item;
    }

    @Override
    public StudentItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new StudentItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, StudentItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // The avatar view receives the center as well as the student, since its load method takes
        // both records.
        holder.imgStudent.load(centerRecord, parentStudentRecord);
        // The name goes through LanguageUtils.getStudentName, while grade and school are shown
        // exactly as stored in the record.
        holder.txtName.setText(LanguageUtils.getStudentName(parentStudentRecord));
        holder.txtGrade.setText(parentStudentRecord.getGrade());
        holder.txtSchool.setText(parentStudentRecord.getSchool());
    }

    /**
     * Holds references to the row's views so that each bind reuses them instead of searching the
     * view tree again.
     */
    static class StudentItemViewHolder extends FlexibleItemViewHolder {
        final iSchoolImageAvatarView imgStudent;
        final TextView txtName;
        final TextView txtGrade;
        final TextView txtSchool;

        /**
         * The lookups run once per holder. Each id must exist in student_list_item, or the
         * matching field stays null.
         */
        StudentItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            imgStudent = view.findViewById(R.id.img_student);
            txtName = view.findViewById(R.id.txt_student_name);
            txtGrade = view.findViewById(R.id.txt_grade);
            txtSchool = view.findViewById(R.id.txt_school);
        }
    }
}
