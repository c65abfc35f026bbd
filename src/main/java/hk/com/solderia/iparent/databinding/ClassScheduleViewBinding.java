/*
 * Binds the class schedule layout to typed fields by looking up each required child view once, so
 * callers reach the views directly instead of searching by id each time. inflate adds the layout
 * into a given parent and passes that parent to bind. bind finds every view and only then calls
 * the private constructor, which stores them. If any lookup fails, bind throws and no binding is
 * made, so every binding that exists has all of its fields set. getRoot returns the view that bind
 * was given, which for inflate is the parent itself.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * It implements ViewBinding so that code accepting any binding can reach the root through getRoot.
 */
public final class ClassScheduleViewBinding implements ViewBinding {
    /**
     * This is the view passed to bind; after inflate it is the caller's parent, not a view created
     * from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Barrier takes the position of the furthest edge among the views it
     * references, so views constrained to it move as those views grow or are hidden.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final AppCompatButton btnClassAction;

    @NonNull
    public final AppCompatImageView imgAttendance;

    @NonNull
    public final AppCompatImageView imgClassClassroom;

    @NonNull
    public final AppCompatImageView imgClassDate;

    @NonNull
    public final AppCompatImageView imgClassParentNote;

    @NonNull
    public final AppCompatImageView imgClassRequest;

    @NonNull
    public final iSchoolImageAvatarView imgClassStudent;

    @NonNull
    public final AppCompatImageView imgClassSubjectName;

    @NonNull
    public final AppCompatImageView imgDivider;

    /**
     * layoutAction and layoutClassInfo are nested ConstraintLayouts. Lookups search the whole tree
     * below rootView, so views inside them are still found directly and kept as fields.
     */
    @NonNull
    public final ConstraintLayout layoutAction;

    @NonNull
    public final ConstraintLayout layoutClassInfo;

    @NonNull
    public final LinearLayout layoutClassTime;

    /**
     * The tbl fields are ConstraintLayout Groups. A Group's visibility is applied to every view it
     * references at layout time, so a row should be shown or hidden through its Group; a
     * visibility set on a member view alone gets overridden.
     */
    @NonNull
    public final Group tblClassClassroom;

    @NonNull
    public final Group tblClassDate;

    @NonNull
    public final Group tblClassInfo;

    @NonNull
    public final Group tblClassParentNote;

    @NonNull
    public final Group tblClassRequest;

    @NonNull
    public final Group tblClassSubjectName;

    @NonNull
    public final Group tblStudentName;

    @NonNull
    public final AppCompatTextView txtClassClassroom;

    @NonNull
    public final AppCompatTextView txtClassDate;

    @NonNull
    public final AppCompatTextView txtClassDuration;

    @NonNull
    public final AppCompatTextView txtClassInfo;

    @NonNull
    public final AppCompatTextView txtClassOutstanding;

    @NonNull
    public final AppCompatTextView txtClassParentNote;

    @NonNull
    public final AppCompatTextView txtClassRequest;

    @NonNull
    public final AppCompatTextView txtClassStartTime;

    @NonNull
    public final AppCompatTextView txtClassStudentName;

    @NonNull
    public final AppCompatTextView txtClassSubjectName;

    @NonNull
    public final AppCompatTextView txtClassType;

    @NonNull
    public final AppCompatTextView txtExtendedMinute;

    /**
     * The constructor is private so that bind is the only way to build a binding, which keeps
     * every field backed by a view that bind found to exist.
     */
    private ClassScheduleViewBinding(@NonNull View rootView, @NonNull Barrier barrierBottom,
            @NonNull AppCompatButton btnClassAction, @NonNull AppCompatImageView imgAttendance,
            @NonNull AppCompatImageView imgClassClassroom, @NonNull AppCompatImageView imgClassDate,
            @NonNull AppCompatImageView imgClassParentNote, @NonNull AppCompatImageView imgClassRequest,
            @NonNull iSchoolImageAvatarView imgClassStudent,
            @NonNull AppCompatImageView imgClassSubjectName, @NonNull AppCompatImageView imgDivider,
            @NonNull ConstraintLayout layoutAction, @NonNull ConstraintLayout layoutClassInfo,
            @NonNull LinearLayout layoutClassTime, @NonNull Group tblClassClassroom,
            @NonNull Group tblClassDate, @NonNull Group tblClassInfo,
            @NonNull Group tblClassParentNote, @NonNull Group tblClassRequest,
            @NonNull Group tblClassSubjectName, @NonNull Group tblStudentName,
            @NonNull AppCompatTextView txtClassClassroom, @NonNull AppCompatTextView txtClassDate,
            @NonNull AppCompatTextView txtClassDuration, @NonNull AppCompatTextView txtClassInfo,
            @NonNull AppCompatTextView txtClassOutstanding,
            @NonNull AppCompatTextView txtClassParentNote, @NonNull AppCompatTextView txtClassRequest,
            @NonNull AppCompatTextView txtClassStartTime, @NonNull AppCompatTextView txtClassStudentName,
            @NonNull AppCompatTextView txtClassSubjectName, @NonNull AppCompatTextView txtClassType,
            @NonNull AppCompatTextView txtExtendedMinute) {
        // Field order matches parameter order. Many parameters share a type, so swapping two of
        // them in bind's call would still compile and silently bind the wrong views.
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.btnClassAction = btnClassAction;
        this.imgAttendance = imgAttendance;
        this.imgClassClassroom = imgClassClassroom;
        this.imgClassDate = imgClassDate;
        this.imgClassParentNote = imgClassParentNote;
        this.imgClassRequest = imgClassRequest;
        this.imgClassStudent = imgClassStudent;
        this.imgClassSubjectName = imgClassSubjectName;
        this.imgDivider = imgDivider;
        this.layoutAction = layoutAction;
        this.layoutClassInfo = layoutClassInfo;
        this.layoutClassTime = layoutClassTime;
        this.tblClassClassroom = tblClassClassroom;
        this.tblClassDate = tblClassDate;
        this.tblClassInfo = tblClassInfo;
        this.tblClassParentNote = tblClassParentNote;
        this.tblClassRequest = tblClassRequest;
        this.tblClassSubjectName = tblClassSubjectName;
        this.tblStudentName = tblStudentName;
        this.txtClassClassroom = txtClassClassroom;
        this.txtClassDate = txtClassDate;
        this.txtClassDuration = txtClassDuration;
        this.txtClassInfo = txtClassInfo;
        this.txtClassOutstanding = txtClassOutstanding;
        this.txtClassParentNote = txtClassParentNote;
        this.txtClassRequest = txtClassRequest;
        this.txtClassStartTime = txtClassStartTime;
        this.txtClassStudentName = txtClassStudentName;
        this.txtClassSubjectName = txtClassSubjectName;
        this.txtClassType = txtClassType;
        this.txtExtendedMinute = txtExtendedMinute;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the usual three-argument form, this method offers no attachToParent choice: the
     * layout is always added into parent, and the binding wraps parent as its root.
     */
    @NonNull
    public static ClassScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this test makes a null parent fail with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, LayoutInflater.inflate attaches the new views to parent and
        // returns parent, so the return value is not needed here.
        inflater.inflate(R.layout.class_schedule_view, parent);
        // Because the search starts at parent, an earlier child of parent that uses one of these
        // ids could be found instead of the newly added view.
        return bind(parent);
    }

    /**
     * bind looks up each required view in a fixed order and throws on the first one that is
     * missing, naming only that id. A layout missing several views is therefore reported one view
     * at a time.
     */
    @NonNull
    public static ClassScheduleViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump to the error code after it with a single
        // break. Reaching the return inside the block means all lookups succeeded.
        missingId: {
            id = R.id.barrier_bottom;
            // findChildViewById searches the children of rootView and returns null when the id is
            // absent, and also when rootView is not a ViewGroup. A non-group root therefore fails
            // right here, reporting barrier_bottom. The typed result is cast at the assignment, so
            // a view with the right id but another class throws ClassCastException rather than
            // giving null.
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.btn_class_action;
            AppCompatButton btnClassAction = ViewBindings.findChildViewById(rootView, id);
            if (btnClassAction == null) {
                break missingId;
            }

            id = R.id.img_attendance;
            AppCompatImageView imgAttendance = ViewBindings.findChildViewById(rootView, id);
            if (imgAttendance == null) {
                break missingId;
            }

            id = R.id.img_class_classroom;
            AppCompatImageView imgClassClassroom = ViewBindings.findChildViewById(rootView, id);
            if (imgClassClassroom == null) {
                break missingId;
            }

            id = R.id.img_class_date;
            AppCompatImageView imgClassDate = ViewBindings.findChildViewById(rootView, id);
            if (imgClassDate == null) {
                break missingId;
            }

            id = R.id.img_class_parent_note;
            AppCompatImageView imgClassParentNote = ViewBindings.findChildViewById(rootView, id);
            if (imgClassParentNote == null) {
                break missingId;
            }

            id = R.id.img_class_request;
            AppCompatImageView imgClassRequest = ViewBindings.findChildViewById(rootView, id);
            if (imgClassRequest == null) {
                break missingId;
            }

            id = R.id.img_class_student;
            iSchoolImageAvatarView imgClassStudent = ViewBindings.findChildViewById(rootView, id);
            if (imgClassStudent == null) {
                break missingId;
            }

            id = R.id.img_class_subject_name;
            AppCompatImageView imgClassSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (imgClassSubjectName == null) {
                break missingId;
            }

            id = R.id.img_divider;
            AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.layout_action;
            ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.layout_class_info;
            ConstraintLayout layoutClassInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutClassInfo == null) {
                break missingId;
            }

            id = R.id.layout_class_time;
            LinearLayout layoutClassTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutClassTime == null) {
                break missingId;
            }

            id = R.id.tbl_class_classroom;
            Group tblClassClassroom = ViewBindings.findChildViewById(rootView, id);
            if (tblClassClassroom == null) {
                break missingId;
            }

            id = R.id.tbl_class_date;
            Group tblClassDate = ViewBindings.findChildViewById(rootView, id);
            if (tblClassDate == null) {
                break missingId;
            }

            id = R.id.tbl_class_info;
            Group tblClassInfo = ViewBindings.findChildViewById(rootView, id);
            if (tblClassInfo == null) {
                break missingId;
            }

            id = R.id.tbl_class_parent_note;
            Group tblClassParentNote = ViewBindings.findChildViewById(rootView, id);
            if (tblClassParentNote == null) {
                break missingId;
            }

            id = R.id.tbl_class_request;
            Group tblClassRequest = ViewBindings.findChildViewById(rootView, id);
            if (tblClassRequest == null) {
                break missingId;
            }

            id = R.id.tbl_class_subject_name;
            Group tblClassSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tblClassSubjectName == null) {
                break missingId;
            }

            id = R.id.tbl_student_name;
            Group tblStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tblStudentName == null) {
                break missingId;
            }

            id = R.id.txt_class_classroom;
            AppCompatTextView txtClassClassroom = ViewBindings.findChildViewById(rootView, id);
            if (txtClassClassroom == null) {
                break missingId;
            }

            id = R.id.txt_class_date;
            AppCompatTextView txtClassDate = ViewBindings.findChildViewById(rootView, id);
            if (txtClassDate == null) {
                break missingId;
            }

            id = R.id.txt_class_duration;
            AppCompatTextView txtClassDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtClassDuration == null) {
                break missingId;
            }

            id = R.id.txt_class_info;
            AppCompatTextView txtClassInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtClassInfo == null) {
                break missingId;
            }

            id = R.id.txt_class_outstanding;
            AppCompatTextView txtClassOutstanding = ViewBindings.findChildViewById(rootView, id);
            if (txtClassOutstanding == null) {
                break missingId;
            }

            id = R.id.txt_class_parent_note;
            AppCompatTextView txtClassParentNote = ViewBindings.findChildViewById(rootView, id);
            if (txtClassParentNote == null) {
                break missingId;
            }

            id = R.id.txt_class_request;
            AppCompatTextView txtClassRequest = ViewBindings.findChildViewById(rootView, id);
            if (txtClassRequest == null) {
                break missingId;
            }

            id = R.id.txt_class_start_time;
            AppCompatTextView txtClassStartTime = ViewBindings.findChildViewById(rootView, id);
            if (txtClassStartTime == null) {
                break missingId;
            }

            id = R.id.txt_class_student_name;
            AppCompatTextView txtClassStudentName = ViewBindings.findChildViewById(rootView, id);
            if (txtClassStudentName == null) {
                break missingId;
            }

            id = R.id.txt_class_subject_name;
            AppCompatTextView txtClassSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (txtClassSubjectName == null) {
                break missingId;
            }

            id = R.id.txt_class_type;
            AppCompatTextView txtClassType = ViewBindings.findChildViewById(rootView, id);
            if (txtClassType == null) {
                break missingId;
            }

            // This is the last lookup. Adding a view means adding a lookup here, a field, a
            // constructor parameter and an argument in the return below, each in the same
            // position.
            id = R.id.txt_extended_minute;
            AppCompatTextView txtExtendedMinute = ViewBindings.findChildViewById(rootView, id);
            if (txtExtendedMinute == null) {
                break missingId;
            }

            // Every local passed here is non-null, because each was checked before control reached
            // this line.
            return new ClassScheduleViewBinding(rootView, barrierBottom, btnClassAction,
                    imgAttendance, imgClassClassroom, imgClassDate, imgClassParentNote,
                    imgClassRequest, imgClassStudent, imgClassSubjectName, imgDivider,
                    layoutAction, layoutClassInfo, layoutClassTime, tblClassClassroom,
                    tblClassDate, tblClassInfo, tblClassParentNote, tblClassRequest,
                    tblClassSubjectName, tblStudentName, txtClassClassroom, txtClassDate,
                    txtClassDuration, txtClassInfo, txtClassOutstanding, txtClassParentNote,
                    txtClassRequest, txtClassStartTime, txtClassStudentName, txtClassSubjectName,
                    txtClassType, txtExtendedMinute);
        }
        // This is reached only through a break, with id still holding the lookup that failed.
        // getResourceName gives the full package:type/entry form, so a missing button yields a
        // name ending in "id/btn_class_action".
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries that resource name, so the view the layout lacks can be found from
        // the log.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
