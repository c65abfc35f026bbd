/*
 * Binds the views of the enrollment_record_view layout to typed fields so callers can reach an
 * enrollment's student, class, date, payment and remark views directly. inflate puts the layout's
 * views into a caller-supplied parent and passes that parent to bind. bind searches beneath the
 * root for thirty-five required IDs in a fixed order: thirteen Group helpers, one Guideline,
 * eleven images and then ten text views. It returns a binding only if every lookup succeeds;
 * otherwise it throws naming the first ID it could not find.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * Each field is final and set once by the private constructor, so a binding always refers to the
 * exact views that were present when bind ran.
 */
public final class EnrollmentRecordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Group is a ConstraintLayout helper: changing a Group's visibility applies to the views it
   * references, so these fields let callers show or hide sets of views with one call.
   */
  @NonNull
  public final Group groupClass;

  @NonNull
  public final Group groupClassClassTime;

  @NonNull
  public final Group groupClassTime;

  @NonNull
  public final Group groupEndDate;

  @NonNull
  public final Group groupEnrollmentDate;

  @NonNull
  public final Group groupPaid;

  @NonNull
  public final Group groupRemarks;

  @NonNull
  public final Group groupStartDate;

  @NonNull
  public final Group groupStartEndDate;

  @NonNull
  public final Group groupStudent;

  @NonNull
  public final Group groupSubject;

  @NonNull
  public final Group groupTotal;

  @NonNull
  public final Group groupTotalPaid;

  /**
   * A Guideline is a positioning helper that is not drawn; it is still a required view here, so
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Most icon fields are CircleImageView; because bind casts each lookup to the declared type, a
   * view of another class under one of these IDs fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView imgClass;

  @NonNull
  public final CircleImageView imgClassTime;

  @NonNull
  public final CircleImageView imgEndDate;

  @NonNull
  public final CircleImageView imgEnrollmentDate;

  @NonNull
  public final CircleImageView imgInvoiceRemarks;

  /**
   * Typed as a plain ImageView, unlike the CircleImageView icons around it, so only ImageView
   * methods are available without a cast.
   */
  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final CircleImageView imgPaid;

  @NonNull
  public final CircleImageView imgStartDate;

  /**
   * Declared with the same widget type as imgStudent in the coupon binding.
   */
  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  @NonNull
  public final CircleImageView imgSubject;

  @NonNull
  public final CircleImageView imgTotal;

  /**
   * These text fields are plain TextView; callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView txtClass;

  @NonNull
  public final TextView txtClassTime;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtEnrollmentDate;

  @NonNull
  public final TextView txtInvoiceRemarks;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStudentName;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTotal;

  private EnrollmentRecordViewBinding(@NonNull View rootView, @NonNull Group groupClass,
      @NonNull Group groupClassClassTime, @NonNull Group groupClassTime,
      @NonNull Group groupEndDate, @NonNull Group groupEnrollmentDate, @NonNull Group groupPaid,
      @NonNull Group groupRemarks, @NonNull Group groupStartDate, @NonNull Group groupStartEndDate,
      @NonNull Group groupStudent, @NonNull Group groupSubject, @NonNull Group groupTotal,
      @NonNull Group groupTotalPaid, @NonNull Guideline guideline2, @NonNull CircleImageView imgClass,
      @NonNull CircleImageView imgClassTime, @NonNull CircleImageView imgEndDate,
      @NonNull CircleImageView imgEnrollmentDate, @NonNull CircleImageView imgInvoiceRemarks,
      @NonNull ImageView imgNext, @NonNull CircleImageView imgPaid,
      @NonNull CircleImageView imgStartDate, @NonNull iSchoolImageAvatarView imgStudent,
      @NonNull CircleImageView imgSubject, @NonNull CircleImageView imgTotal,
      @NonNull TextView txtClass, @NonNull TextView txtClassTime, @NonNull TextView txtEndDate,
      @NonNull TextView txtEnrollmentDate, @NonNull TextView txtInvoiceRemarks,
      @NonNull TextView txtPaid, @NonNull TextView txtStartDate, @NonNull TextView txtStudentName,
      @NonNull TextView txtSubject, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.groupClass = groupClass;
    this.groupClassClassTime = groupClassClassTime;
    this.groupClassTime = groupClassTime;
    this.groupEndDate = groupEndDate;
    this.groupEnrollmentDate = groupEnrollmentDate;
    this.groupPaid = groupPaid;
    this.groupRemarks = groupRemarks;
    this.groupStartDate = groupStartDate;
    this.groupStartEndDate = groupStartEndDate;
    this.groupStudent = groupStudent;
    this.groupSubject = groupSubject;
    this.groupTotal = groupTotal;
    this.groupTotalPaid = groupTotalPaid;
    this.guideline2 = guideline2;
    this.imgClass = imgClass;
    this.imgClassTime = imgClassTime;
    this.imgEndDate = imgEndDate;
    this.imgEnrollmentDate = imgEnrollmentDate;
    this.imgInvoiceRemarks = imgInvoiceRemarks;
    this.imgNext = imgNext;
    this.imgPaid = imgPaid;
    this.imgStartDate = imgStartDate;
    this.imgStudent = imgStudent;
    this.imgSubject = imgSubject;
    this.imgTotal = imgTotal;
    this.txtClass = txtClass;
    this.txtClassTime = txtClassTime;
    this.txtEndDate = txtEndDate;
    this.txtEnrollmentDate = txtEnrollmentDate;
    this.txtInvoiceRemarks = txtInvoiceRemarks;
    this.txtPaid = txtPaid;
    this.txtStartDate = txtStartDate;
    this.txtStudentName = txtStudentName;
    this.txtSubject = txtSubject;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches: the layout's views end up inside parent and the returned binding is rooted at
   * parent.
   */
  @NonNull
  public static EnrollmentRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check gives a "parent" message before inflate
    // runs with a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes the inflater add the inflated views to parent; the
    // return value is not used because bind searches parent directly.
    inflater.inflate(R.layout.enrollment_record_view, parent);
    // Searching parent means the IDs are found among all of parent's descendants, including views
    // parent already held before this call.
    return EnrollmentRecordViewBinding.bind(parent);
  }

  @NonNull
  public static EnrollmentRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and reaches the error code after this block, so the method
    // either returns a complete binding or throws.
    missingId: {
      // id is updated before every lookup so that, on a miss, it still holds the ID that failed;
      // for example, a layout without group_remarks stops after seven lookups with id equal to
      // R.id.group_remarks.
      id = R.id.group_class;
      Group groupClass = ViewBindings.findChildViewById(rootView, id);
      if (groupClass == null) {
        break missingId;
      }

      id = R.id.group_class_class_time;
      Group groupClassClassTime = ViewBindings.findChildViewById(rootView, id);
      if (groupClassClassTime == null) {
        break missingId;
      }

      id = R.id.group_class_time;
      Group groupClassTime = ViewBindings.findChildViewById(rootView, id);
      if (groupClassTime == null) {
        break missingId;
      }

      id = R.id.group_end_date;
      Group groupEndDate = ViewBindings.findChildViewById(rootView, id);
      if (groupEndDate == null) {
        break missingId;
      }

      id = R.id.group_enrollment_date;
      Group groupEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (groupEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.group_paid;
      Group groupPaid = ViewBindings.findChildViewById(rootView, id);
      if (groupPaid == null) {
        break missingId;
      }

      id = R.id.group_remarks;
      Group groupRemarks = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarks == null) {
        break missingId;
      }

      id = R.id.group_start_date;
      Group groupStartDate = ViewBindings.findChildViewById(rootView, id);
      if (groupStartDate == null) {
        break missingId;
      }

      id = R.id.group_start_end_date;
      Group groupStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (groupStartEndDate == null) {
        break missingId;
      }

      id = R.id.group_student;
      Group groupStudent = ViewBindings.findChildViewById(rootView, id);
      if (groupStudent == null) {
        break missingId;
      }

      id = R.id.group_subject;
      Group groupSubject = ViewBindings.findChildViewById(rootView, id);
      if (groupSubject == null) {
        break missingId;
      }

      id = R.id.group_total;
      Group groupTotal = ViewBindings.findChildViewById(rootView, id);
      if (groupTotal == null) {
        break missingId;
      }

      id = R.id.group_total_paid;
      Group groupTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalPaid == null) {
        break missingId;
      }

      // Checked after all thirteen Groups, so a missing guideline is reported only when every
      // Group was found.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_class;
      CircleImageView imgClass = ViewBindings.findChildViewById(rootView, id);
      if (imgClass == null) {
        break missingId;
      }

      id = R.id.img_class_time;
      CircleImageView imgClassTime = ViewBindings.findChildViewById(rootView, id);
      if (imgClassTime == null) {
        break missingId;
      }

      id = R.id.img_end_date;
      CircleImageView imgEndDate = ViewBindings.findChildViewById(rootView, id);
      if (imgEndDate == null) {
        break missingId;
      }

      id = R.id.img_enrollment_date;
      CircleImageView imgEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (imgEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.img_invoice_remarks;
      CircleImageView imgInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoiceRemarks == null) {
        break missingId;
      }

      // Cast to ImageView, so any ImageView subclass under this ID is accepted here.
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_paid;
      CircleImageView imgPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgPaid == null) {
        break missingId;
      }

      id = R.id.img_start_date;
      CircleImageView imgStartDate = ViewBindings.findChildViewById(rootView, id);
      if (imgStartDate == null) {
        break missingId;
      }

      // Uses the same ID name as imgStudent in the coupon binding; the lookup is limited to this
      // root's tree, so only a view under rootView can match.
      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.img_subject;
      CircleImageView imgSubject = ViewBindings.findChildViewById(rootView, id);
      if (imgSubject == null) {
        break missingId;
      }

      id = R.id.img_total;
      CircleImageView imgTotal = ViewBindings.findChildViewById(rootView, id);
      if (imgTotal == null) {
        break missingId;
      }

      // Text views are checked last: if a text view and an image are both missing, the image's ID
      // is the one named in the exception.
      id = R.id.txt_class;
      TextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txt_class_time;
      TextView txtClassTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClassTime == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_enrollment_date;
      TextView txtEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.txt_invoice_remarks;
      TextView txtInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceRemarks == null) {
        break missingId;
      }

      id = R.id.txt_paid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // Last of the thirty-five lookups; passing it means every required view was present.
      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; all are distinct local variables,
      // but most share a type, so a swap would still compile and bind the wrong view.
      return new EnrollmentRecordViewBinding(rootView, groupClass, groupClassClassTime,
          groupClassTime, groupEndDate, groupEnrollmentDate, groupPaid, groupRemarks, groupStartDate,
          groupStartEndDate, groupStudent, groupSubject, groupTotal, groupTotalPaid, guideline2,
          imgClass, imgClassTime, imgEndDate, imgEnrollmentDate, imgInvoiceRemarks, imgNext, imgPaid,
          imgStartDate, imgStudent, imgSubject, imgTotal, txtClass, txtClassTime, txtEndDate,
          txtEnrollmentDate, txtInvoiceRemarks, txtPaid, txtStartDate, txtStudentName, txtSubject,
          txtTotal);
    }
    // Builds the message from the failing ID's full resource name; for example, a missing
    // txt_total ends with "id/txt_total". This throws NullPointerException, not a resource
    // exception, so callers catching a missing view should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
