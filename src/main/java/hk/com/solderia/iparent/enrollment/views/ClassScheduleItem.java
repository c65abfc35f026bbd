/*
 * Turns one class record and its preformatted display values into a list row for a FlexibleAdapter
 * list. The constructor stores every value up front. When the adapter binds a row, bindViewHolder
 * hands them all to the holder, which pushes them into the ClassScheduleRecordView that is the
 * row's root view. Row identity rests on the class record alone, so the adapter treats two items
 * built from equal records as the same row whatever their display text.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.classschedule.list.data.ClassRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleRecordView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;
import java.util.Objects;

public class ClassScheduleItem extends FlexibleItem<ClassScheduleItem.ClassScheduleItemViewHolder> {

    /**
     * Sole source of identity for equals and hashCode; every other field only feeds the view.
     */
    private final ClassRecord classRecord;
    private final boolean isSingleStudent;
    private final String startTime;
    private final String duration;
    private final int extendedMinute;
    private final String extendedMinuteTitle;
    private final String durationUnitTitle;
    private final ClassType classType;
    private final String classTypeLabel;
    /**
     * Filled from the constructor's date parameter, and passed on as the date argument of
     * bindClassInfo.
     */
    private final String classDate;
    private final String subject;
    private final String classroom;
    private final String remark;
    private final String classRequest;
    private final float outstanding;
    private final Attendance attendance;
    private final String parentNote;

    public ClassScheduleItem(ClassRecord classRecord, boolean isSingleStudent, String startTime, String duration,
                             int extendedMinute, String extendedMinuteTitle, String durationUnitTitle,
                             ClassType classType, String classTypeLabel, String date,
                             String subject, String classroom,
                             String remark, String classRequest, float outstanding, Attendance attendance, String parentNote) {
        this.classRecord = classRecord;
        this.isSingleStudent = isSingleStudent;
        this.startTime = startTime;
        this.duration = duration;
        this.extendedMinute = extendedMinute;
        this.extendedMinuteTitle = extendedMinuteTitle;
        this.durationUnitTitle = durationUnitTitle;
        this.classType = classType;
        this.classTypeLabel = classTypeLabel;
        this.classDate = date;
        this.subject = subject;
        this.classroom = classroom;
        this.remark = remark;
        this.classRequest = classRequest;
        this.outstanding = outstanding;
        this.attendance = attendance;
        this.parentNote = parentNote;
    }

    @Override
    public boolean equals(Object o) {
        // Null and items of any other type fail instanceof and are never equal. Objects.equals
        // treats two null records as equal, so two items built without a record match each other.
        if (o instanceof ClassScheduleItem) {
            ClassScheduleItem item = (ClassScheduleItem) o;
            return Objects.equals(this.classRecord, item.classRecord);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Stays in step with equals because it hashes the same record. A null record hashes to 0,
        // so equal items always share a hash.
        return Objects.hashCode(classRecord);
    }

    @Override
    public ClassScheduleItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ClassScheduleItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ClassScheduleItemViewHolder holder, int position,
                               List<Object> payloads) {
        // The base bind runs first. Then the row's content is rewritten from the stored fields on
        // every bind, because a recycled holder still shows whatever row it displayed before.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(
                isSingleStudent, startTime, duration, extendedMinute, extendedMinuteTitle, durationUnitTitle,
                classType, classTypeLabel, classDate, subject, classroom, remark, classRequest, outstanding, attendance, parentNote
        );
    }

    @Override
    public int getLayoutRes() {
        // The root view of this layout must be a ClassScheduleRecordView, because the holder casts
        // the item view to that type.
        return R.layout.class_record_list_item;
    }

    static class ClassScheduleItemViewHolder extends FlexibleItemViewHolder {

        ClassScheduleRecordView classRecordView;

        ClassScheduleItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The cast throws ClassCastException when the holder is created if the layout root is
            // any other view type.
            this.classRecordView = (ClassScheduleRecordView) view;
        }

        void bind(boolean isSingleStudent, String startTime, String duration, int extendedMinute, String extendedMinuteTitle, String durationUnitTitle,
                  ClassType classType, String classTypeLabel, String date, String subject,
                  String classroom, String remark, String classRequest, float outstanding, Attendance attendance, String parentNote) {
            // No student name or image is passed here; only the single-student flag reaches the
            // view.
            classRecordView.bindStudentInfo(null, null, isSingleStudent);
            classRecordView.bindLeftPanel(startTime, duration, extendedMinute, extendedMinuteTitle, durationUnitTitle, classType, classTypeLabel);
            classRecordView.bindClassInfo(date, subject, classroom);
            classRecordView.bindRemark(remark);
            classRecordView.bindRequestInfo(classRequest);
            classRecordView.bindOutstanding(outstanding);
            classRecordView.bindAttendance(attendance);
            classRecordView.bindParentNote(parentNote);
            // The action button always gets an empty label and a null listener, the same on every
            // bind.
            classRecordView.bindActionBtn("", null);
        }
    }
}
