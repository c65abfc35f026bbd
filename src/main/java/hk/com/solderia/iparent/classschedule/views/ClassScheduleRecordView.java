/*
 * Shows one class-schedule entry as a padded card: start time and duration, student photo and
 * name, date, subject and classroom rows, remarks, requests, parent notes, an outstanding amount,
 * an attendance icon and an action button. Each bind method fills one group of child views and
 * sets that group to GONE when its input is null or empty, so a reused view can be rebound with
 * any subset of data. bindOutstanding, bindAttendance and bindActionBtn each end with
 * updateLayout, which hides the whole action area only when all three of its children are gone.
 * unbind calls release on the student image view, the counterpart of its load call in
 * bindStudentInfo.
 */
package hk.com.solderia.iparent.classschedule.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.ClassScheduleViewBinding;
import hk.com.solderia.ischool.util.Ui;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassScheduleRecordView extends ConstraintLayout {
    private static final Logger LOGGER = LoggerFactory.getLogger(ClassScheduleRecordView.class);

    /**
     * Created in the constructor and dereferenced by every bind method, so it is never null once
     * construction returns.
     */
    private ClassScheduleViewBinding binding;

    /**
     * Only this two-argument constructor exists, so the view can be built by XML inflation but not
     * from a Context alone.
     */
    public ClassScheduleRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        // The two-argument inflate attaches the layout's views directly to this ConstraintLayout
        // as their parent.
        this.binding = ClassScheduleViewBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Context context = getContext();

        setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundContent));

        // setPadding takes pixels, so the dp amounts are converted before use.
        int paddingVertical = Ui.convertDpToPixel(context, 5);
        int paddingHorizontal = Ui.convertDpToPixel(context, 10);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

    }

    /**
     * Example: duration "60", extendedDuration 15, unit "min" gives "60+15min" in the extended
     * colour, while extendedDuration 0 gives "60min" in the normal colour. A negative
     * extendedDuration still counts as extended for the duration text but hides txtExtendedMinute,
     * which needs a value above zero.
     */
    public void bindLeftPanel(String classStartTime, String duration, int extendedDuration, String extendedMinuteText, String durationUnit, ClassType classType, String classTypeText) {
        binding.txtClassStartTime.setText(classStartTime);

        // TextUtils.isEmpty treats null and "" alike, so a missing value or unit hides the
        // duration.
        if (TextUtils.isEmpty(duration) || TextUtils.isEmpty(durationUnit)) {
            binding.txtClassDuration.setVisibility(GONE);
        } else {
            boolean extended = extendedDuration != 0;
            binding.txtClassDuration.setText(String.format("%s%s", extended ? String.format("%s+%s", duration, extendedDuration) : duration, durationUnit));
            binding.txtClassDuration.setTextColor(ContextCompat.getColor(getContext(), extended ? R.color.class_record_duration_extended : R.color.class_record_duration_normal));
            binding.txtClassDuration.setVisibility(VISIBLE);
        }

        if (extendedDuration > 0) {
            binding.txtExtendedMinute.setText(extendedMinuteText);
            binding.txtExtendedMinute.setVisibility(VISIBLE);
        } else {
            binding.txtExtendedMinute.setVisibility(GONE);
        }

        binding.txtClassType.setText(classTypeText);
        // Any class type other than Makeup, including null, gets the regular class colour.
        binding.txtClassType.setTextColor(ContextCompat.getColor(getContext(), classType == ClassType.Makeup ? R.color.class_record_class_type_makeup : R.color.class_record_class_type_class));
    }

    /**
     * The student row is shown only when both records are non-null and hideStudentName is false;
     * the image is loaded from the center and student together.
     */
    public <C extends AbstractCenterRecord> void bindStudentInfo(@Nullable C center, @Nullable ParentStudentRecord student, boolean hideStudentName) {
        if (student != null && center !=null && !hideStudentName) {
            binding.imgClassStudent.load(center, student);
            String studentName = LanguageUtils.getStudentName(student);
            binding.txtClassStudentName.setText(studentName);
            binding.tblStudentName.setVisibility(VISIBLE);

        } else {
            binding.tblStudentName.setVisibility(GONE);
        }
    }

    /**
     * Each of the three rows is shown or hidden on its own, so an empty subject hides only the
     * subject row.
     */
    public void bindClassInfo(String classDate, String classSubjectName, String classClassRoom) {
        if (TextUtils.isEmpty(classDate)) {
            binding.tblClassDate.setVisibility(GONE);
        } else {
            binding.tblClassDate.setVisibility(VISIBLE);
            binding.txtClassDate.setText(classDate);
        }

        if (TextUtils.isEmpty(classSubjectName)) {
            binding.tblClassSubjectName.setVisibility(GONE);
        } else {
            binding.tblClassSubjectName.setVisibility(VISIBLE);
            binding.txtClassSubjectName.setText(classSubjectName);
        }

        if (TextUtils.isEmpty(classClassRoom)) {
            binding.tblClassClassroom.setVisibility(GONE);
        } else {
            binding.tblClassClassroom.setVisibility(VISIBLE);
            binding.txtClassClassroom.setText(classClassRoom);
        }
    }

    public void bindRemark(String classInfo) {
        if (TextUtils.isEmpty(classInfo)) {
            binding.tblClassInfo.setVisibility(GONE);
        } else {
            binding.tblClassInfo.setVisibility(VISIBLE);
            binding.txtClassInfo.setText(classInfo);
        }
    }

    public void bindRequestInfo(String classRequest) {
        if (TextUtils.isEmpty(classRequest)) {
            binding.tblClassRequest.setVisibility(GONE);
        } else {
            binding.tblClassRequest.setVisibility(VISIBLE);
            binding.txtClassRequest.setText(classRequest);
        }
    }

    /**
     * Only an exact zero hides the amount; negative values are shown. The pattern puts a literal
     * dollar sign before a grouped number with at most two decimals and no trailing zeros, so
     * 1234.5 becomes "$1,234.5" and 1000 becomes "$1,000"; separators follow the default locale.
     */
    public void bindOutstanding(float outstanding) {
        LOGGER.debug("Outstanding: {}", outstanding);

        if (outstanding == 0) {
            binding.txtClassOutstanding.setVisibility(GONE);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("'$'#,###.##");

            binding.txtClassOutstanding.setText(decimalFormat.format(outstanding));
            binding.txtClassOutstanding.setVisibility(VISIBLE);
        }

        updateLayout();
    }

    /**
     * Any value without an icon, and a null attendance, whose switch throws NullPointerException,
     * lands in the catch block and hides the icon.
     */
    public void bindAttendance(Attendance attendance) {
        LOGGER.debug("Attendance: {}", attendance);
        try {
            int icon = getNoBGIcon(attendance);

            LOGGER.debug("Attendance: {}, icon={}", attendance, icon);
            binding.imgAttendance.setImageResource(icon);
            binding.imgAttendance.setVisibility(VISIBLE);
        } catch (Exception e) {
            binding.imgAttendance.setVisibility(GONE);
        }

        updateLayout();
    }

    public void bindParentNote(String classParentNote) {
        if (TextUtils.isEmpty(classParentNote)) {
            binding.tblClassParentNote.setVisibility(GONE);
        } else {
            binding.tblClassParentNote.setVisibility(VISIBLE);
            binding.txtClassParentNote.setText(classParentNote);
        }
    }

    /**
     * The listener is set only when there is text; a hidden button keeps whatever listener it had
     * before.
     */
    public void bindActionBtn(String actionText, OnClickListener onClickListener) {
        if (TextUtils.isEmpty(actionText)) {
            binding.btnClassAction.setVisibility(GONE);
        } else {
            binding.btnClassAction.setVisibility(VISIBLE);
            binding.btnClassAction.setText(actionText);
            binding.btnClassAction.setOnClickListener(onClickListener);
        }

        updateLayout();
    }

    public void unbind() {
        binding.imgClassStudent.release();

    }

    /**
     * Checks only for GONE, so a child that is INVISIBLE still keeps the action area visible. The
     * area's final state is decided by whichever of the three binds runs last.
     */
    private void updateLayout() {
        LOGGER.debug("txtClassOutstanding: {}, imgAttendance: {}, btnAction: {}", binding.txtClassOutstanding.getVisibility(), binding.imgAttendance.getVisibility(), binding.btnClassAction.getVisibility());
        if (binding.txtClassOutstanding.getVisibility() == GONE && binding.imgAttendance.getVisibility() == GONE && binding.btnClassAction.getVisibility() == GONE) {
            binding.layoutAction.setVisibility(GONE);
        } else {
            binding.layoutAction.setVisibility(VISIBLE);
        }
    }

    /**
     * Only PRESENT, ABSENT and EXTEND have icons; every other value throws so bindAttendance can
     * hide the image.
     */
    private int getNoBGIcon(Attendance attendance) throws Exception {
        switch (attendance) {
            case PRESENT:
                return R.drawable.ic_attendance_no_bg_present;

            case ABSENT:
                return R.drawable.ic_attendance_no_bg_absent;

            case EXTEND:
                return R.drawable.ic_attendance_no_bg_extend;

            default:
                throw new Exception("No icon found");
        }
    }
}
