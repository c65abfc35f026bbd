/*
 * Wraps a ClassScheduleRecordView (classRecordView in its binding) in a swipe layout, so a makeup
 * button can be pulled out by dragging from the right edge. Most bind methods forward their
 * arguments unchanged to the inner view. The layout itself keeps the current StudentClass, which
 * both the swipe button and the inline action button report through onMakeup. bindStudentClass
 * must come before a tap for the right class to be reported, and setActionButton decides whether
 * swiping is enabled at all.
 */
package hk.com.solderia.iparent.classschedule.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.daimajia.swipe.SwipeLayout;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.databinding.ClassScheduleSwipeLayoutBinding;

public class ClassScheduleSwipeLayout extends SwipeLayout {
    private ClassScheduleSwipeLayoutBinding binding;

    /**
     * Called by the swipe button's click handler without a null check, so setOnSelectListener must
     * be called before that button can be tapped.
     */
    private OnSelectListener onSelectListener;
    /**
     * Null until bindStudentClass is called; both click handlers read it at tap time, so they
     * report the most recently bound class.
     */
    private StudentClass studentClass;

    public ClassScheduleSwipeLayout(Context context) {
        super(context);

        init(context);
    }

    public ClassScheduleSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ClassScheduleSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Shared by all three constructors, so the binding, drag edges and swipe button handler are
     * set up however the view is created.
     */
    private void init(Context context) {
        binding = ClassScheduleSwipeLayoutBinding.inflate(LayoutInflater.from(context), this);

        binding.actionButtonMakeup.setOnClickListener(v -> {
            // The row is closed before the listener runs, so the revealed button slides away even
            // if the listener starts other work.
            close();

            onSelectListener.onMakeup(studentClass);
        });

        // The action button layout is the view revealed when dragging from the right edge.
        addDrag(DragEdge.Right, binding.layoutActionButton);
        addDrag(DragEdge.Left, null);

        setShowMode(ShowMode.PullOut);
    }

    public void bindStudentClass(StudentClass studentClass) {
        this.studentClass = studentClass;
    }

    public void bindLeftPanel(String classStartTime, String duration, int extendedDuration, String extendedMinuteText, String durationUnit, ClassType classType, String classTypeText) {
        binding.classRecordView.bindLeftPanel(classStartTime, duration, extendedDuration, extendedMinuteText, durationUnit, classType, classTypeText);
    }

    public void bindStudentInfo(AbstractCenterRecord center, ParentStudentRecord student, boolean hideStudentName) {
        binding.classRecordView.bindStudentInfo(center, student, hideStudentName);
    }

    public void bindClassInfo(String classDate, String classSubjectName, String classClassRoom) {
        binding.classRecordView.bindClassInfo(classDate, classSubjectName, classClassRoom);
    }

    public void bindRemark(String classInfo) {
        binding.classRecordView.bindRemark(classInfo);
    }

    public void bindRequestInfo(String classRequest) {
        binding.classRecordView.bindRequestInfo(classRequest);
    }

    public void bindOutstanding(float outstanding) {
        binding.classRecordView.bindOutstanding(outstanding);
    }

    public void bindAttendance(Attendance attendance) {
        binding.classRecordView.bindAttendance(attendance);
    }

    public void bindParentNote(String classParentNote) {
        binding.classRecordView.bindParentNote(classParentNote);
    }

    /**
     * This listener goes only to the inline button and is not stored in the onSelectListener field
     * that the swipe button uses.
     */
    public void bindActionBtn(String actionText, OnSelectListener onSelectListener) {
        binding.classRecordView.bindActionBtn(actionText, v -> onSelectListener.onMakeup(studentClass));
    }

    /**
     * Null or empty text disables swiping and hides the button, so rows with no action cannot be
     * swiped open.
     */
    public void setActionButton(String text) {
        if (TextUtils.isEmpty(text)) {
            setSwipeEnabled(false);
            binding.actionButtonMakeup.setTitle("");
            binding.actionButtonMakeup.setVisibility(GONE);
        } else {
            setSwipeEnabled(true);
            binding.actionButtonMakeup.setTitle(text);
            binding.actionButtonMakeup.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the same layout that init registers as the right-edge drag view.
     */
    public LinearLayout getActionButtonLayout() {
        return binding.layoutActionButton;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Forwards to the inner view, which releases its student image.
     */
    public void unbind() {
        binding.classRecordView.unbind();
    }

    public interface OnSelectListener {
        void onMakeup(StudentClass studentClass);
    }
}
