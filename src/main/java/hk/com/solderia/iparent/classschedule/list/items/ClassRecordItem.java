/*
 * Shows one student class as a row in a sectioned FlexibleAdapter list under a HeaderItem. The
 * constructor captures the record together with ready-formatted display strings, the attendance
 * and a select listener. bindViewHolder forwards all of these to the view holder, which pushes
 * each one into the ClassScheduleSwipeLayout of the inflated layout. The layout's surface acts as
 * the front view and its action button layout as the rear left view, and swiping is enabled only
 * when the center's leave mode is not Disable.
 */
package hk.com.solderia.iparent.classschedule.list.items;

import android.view.View;

import com.annimon.stream.Optional;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleSwipeLayout;
import hk.com.solderia.iparent.databinding.ClassScheduleListItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.adapter.FlexibleSectionItem;

import java.util.List;

public class ClassRecordItem extends FlexibleSectionItem<ClassRecordItem.ClassRecordItemViewHolder, HeaderItem> {
    private final CenterRecord centerRecord;
    private final Optional<ParentStudentRecord> studentRecord;
    /**
     * Besides the formatted strings, the holder reads extended minutes, class type and outstanding
     * amount directly from this record.
     */
    private final StudentClass record;
    private final boolean isSingleStudent;
    private final String time;
    private final String dateStr;
    private final String classType;
    private final String classroom;
    private final String subjectName;
    private final Attendance attendance;
    private final String extendedMinuteTitle;
    private final String requestInfo;
    private final String parentNote;
    private final String remark;
    private final String actionBtnTxt;
    private final String leaveTitle;
    private final ClassScheduleSwipeLayout.OnSelectListener onSelectListener;

    public ClassRecordItem(HeaderItem header,
                           CenterRecord centerRecord,
                           StudentClass record, 
                           String extendedMinuteTitle,
                           Optional<ParentStudentRecord> studentRecord, 
                           boolean isSingleStudent,
                           String time,
                           String dateStr,
                           String classType,
                           String classroom,
                           String subjectName,
                           String parentNote,
                           String requestInfo,
                           String remark,
                           Attendance attendance,
                           String actionBtnTxt,
                           String leaveTitle,
                           ClassScheduleSwipeLayout.OnSelectListener onSelectListener) {
        super(header);
        this.centerRecord = centerRecord;
        this.leaveTitle = leaveTitle;
        this.studentRecord = studentRecord;
        this.isSingleStudent = isSingleStudent;
        this.record = record;
        this.extendedMinuteTitle = extendedMinuteTitle;
        this.actionBtnTxt = actionBtnTxt;
        this.onSelectListener = onSelectListener;
        this.parentNote = parentNote;
        this.requestInfo = requestInfo;
        this.remark = remark;
        this.dateStr = dateStr;
        this.classroom = classroom;
        this.time = time;
        this.classType = classType;
        this.subjectName = subjectName;
        this.attendance = attendance;
    }

    /**
     * Two items are equal when their StudentClass records are equal, whatever their display
     * strings, so an item rebuilt with new text for the same class matches the old one. A null
     * record makes this throw.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ClassRecordItem) {
            return ((ClassRecordItem) o).record.equals(record);
        }
        return false;
    }

    @Override
    public ClassRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ClassRecordItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ClassRecordItemViewHolder holder, int position, List<Object> payloads) {
        // The superclass bind runs first. The argument order must match bind's parameters, where
        // requestInfo comes before remark and parentNote, unlike in the constructor; all three are
        // Strings, so a swap would still compile.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(
                centerRecord,
                record,
                extendedMinuteTitle,
                studentRecord,
                isSingleStudent,
                time,
                dateStr,
                classType,
                classroom,
                subjectName,
                attendance,
                requestInfo,
                remark,
                parentNote,
                actionBtnTxt,
                leaveTitle,
                onSelectListener);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, ClassRecordItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        // Runs after the superclass unbind and passes cleanup to the swipe layout, mirroring bind.
        holder.unbind();
    }

    @Override
    public int getLayoutRes() {
        // The holder reads this layout through ClassScheduleListItemBinding, so it must contain
        // the swipeLayout view.
        return R.layout.class_schedule_list_item;
    }

    static class ClassRecordItemViewHolder extends FlexibleItemViewHolder {
        ClassScheduleListItemBinding binding;

        ClassRecordItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The binding is created once per holder, and every later bind call reuses it.
            binding = ClassScheduleListItemBinding.bind(view);
        }

        public void bind(CenterRecord centerRecord, StudentClass studentClass, String extendedMinuteTitle, Optional<ParentStudentRecord> studentRecord,
                         boolean isSingleStudent, String time, String dateStr, String classType, String classroom, 
                         String subjectName, Attendance attendance, String requestInfo, String remark, String parentNote,
                         String actionBtnTxt, String leaveTitle, ClassScheduleSwipeLayout.OnSelectListener onSelectListener) {
            // The record is bound first, then each panel; the left panel receives empty strings
            // for two of its text arguments.
            binding.swipeLayout.bindStudentClass(studentClass);
            binding.swipeLayout.bindLeftPanel(time, "", studentClass.getExtendedMinute(),
                    extendedMinuteTitle, "", studentClass.getClassType(), classType);
            // studentRecord.get() throws on an empty Optional, so every item must be built with a
            // student present. centerRecord must also be non-null, as the leave-mode check at the end of bind reads it.
            binding.swipeLayout.bindStudentInfo(centerRecord, studentRecord.get(), isSingleStudent);
            binding.swipeLayout.bindClassInfo(dateStr, subjectName, classroom);
            binding.swipeLayout.bindRemark(remark);
            binding.swipeLayout.bindRequestInfo(requestInfo);
            binding.swipeLayout.bindOutstanding(studentClass.getOutstanding());
            binding.swipeLayout.bindAttendance(attendance);
            binding.swipeLayout.bindParentNote(parentNote);
            binding.swipeLayout.bindActionBtn(actionBtnTxt, onSelectListener);
            binding.swipeLayout.setOnSelectListener(onSelectListener);
            binding.swipeLayout.setActionButton(actionBtnTxt);
            // This is recomputed on every bind, so a recycled holder does not keep the swipe
            // setting of its previous row.
            binding.swipeLayout.setSwipeEnabled(centerRecord.getLeaveMode() != AbstractCenterRecord.LeaveMode.Disable);
        }

        public void unbind() {
            binding.swipeLayout.unbind();
        }

        /**
         * The surface is the front view that slides, and the action button layout is the rear left
         * view that a swipe reveals.
         */
        @Override
        public View getFrontView() {
            return binding.swipeLayout.getSurfaceView();
        }

        @Override
        public View getRearLeftView() {
            return binding.swipeLayout.getActionButtonLayout();
        }
    }

}
