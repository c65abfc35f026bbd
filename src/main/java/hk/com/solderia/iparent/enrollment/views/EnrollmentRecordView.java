/*
 * A custom ConstraintLayout that shows one enrollment: student, subject, dates, class time and
 * count, fees and invoice remarks. Both constructors inflate its view binding, and onFinishInflate
 * sets the fixed icons. The owning list item calls setRequestManager before the setters, and calls
 * unbind when the row is unbound. Each setter overwrites the previous state, including visibility,
 * so one view can be reused across rows.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.EnrollmentRecordViewBinding;

import me.grantland.widget.AutofitHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnrollmentRecordView extends ConstraintLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(EnrollmentRecordView.class);
    /**
     * Created in init by either constructor, so it exists before any setter runs.
     */
    private EnrollmentRecordViewBinding binding;
    private RequestManager requestManager;
    /**
     * Created lazily the first time a student name is shown, then kept for the life of the view.
     */
    private AutofitHelper studentNameAutofit;

    public EnrollmentRecordView(Context context) {
        super(context);
        init(context);
    }

    public EnrollmentRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the layout with this view as its parent, so the bound children live inside this
        // layout.
        binding = EnrollmentRecordViewBinding.inflate(inflater, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Icons are set here rather than in init. onFinishInflate runs only when the view is
        // inflated from XML, so a view created with new must call setImage itself.
        setImage();
    }

    public void setRequestManager(RequestManager requestManager) {
        LOGGER.debug("setRequestManager");
        this.requestManager = requestManager;
    }

    public void setImage() {
        binding.imgInvoiceRemarks.setImageResource(R.drawable.ic_information);
        binding.imgTotal.setImageResource(R.drawable.ic_payment_infomation);
        binding.imgPaid.setImageResource(R.drawable.ic_checked);
        binding.imgStartDate.setImageResource(R.drawable.ic_start);
        binding.imgEndDate.setImageResource(R.drawable.ic_end);
        binding.imgEnrollmentDate.setImageResource(R.drawable.enrollment_icon);
        binding.imgClassTime.setImageResource(R.drawable.ic_class_time);
        binding.imgClass.setImageResource(R.drawable.ic_classleft);
        binding.imgSubject.setImageResource(R.drawable.ic_group);
        binding.imgNext.setImageResource(R.drawable.ic_item_next);
    }

    public void isOutstandingPayment(boolean isOutstanding, boolean isUnpaid) {
        // Both conditions are required, so an unpaid enrollment dated today or later keeps the
        // normal background.
        if (isOutstanding && isUnpaid) {
            setBackgroundResource(R.drawable.outstanding_enrollment_record);
        } else {
            setBackgroundResource(R.drawable.enrollment_record);
        }
    }

    public void setInvoiceRemarks(String invoiceRemarks) {
        // Null or empty remarks hide the whole remarks group. The old text stays in the view but
        // is not shown.
        if (TextUtils.isEmpty(invoiceRemarks)) {
            binding.groupRemarks.setVisibility(GONE);
        } else {
            binding.groupRemarks.setVisibility(VISIBLE);
            binding.txtInvoiceRemarks.setText(invoiceRemarks);
        }
    }

    public void setTotalAndPaid(boolean isShowEnrollmentTuitionFee, String totalStr, String paidStr) {
        // The text is set even when the group is hidden, so the amounts are already in place if a
        // later bind shows them.
        binding.txtTotal.setText(totalStr);
        binding.txtPaid.setText(paidStr);

        if (isShowEnrollmentTuitionFee) {
            binding.groupTotalPaid.setVisibility(VISIBLE);
        } else {
            binding.groupTotalPaid.setVisibility(GONE);
        }
    }

    public void setClassDateTimeAndNoOfClass(
            String startDateStr,
            String endDateStr,
            String enrollmentDateStr,
            String classTimeStr,
            String noOfClassStr) {
        binding.txtStartDate.setText(startDateStr);
        binding.txtEndDate.setText(endDateStr);
        binding.txtEnrollmentDate.setText(enrollmentDateStr);
        binding.txtClassTime.setText(classTimeStr);
        binding.txtClass.setText(noOfClassStr);
    }

    public void setSubjectName(String subjectName) {
        if (TextUtils.isEmpty(subjectName)) {
            binding.groupSubject.setVisibility(View.GONE);
        } else {
            binding.txtSubject.setText(subjectName);
            binding.groupSubject.setVisibility(View.VISIBLE);
        }
    }

    public void setParentStudentRecord(CenterRecord centerRecord,
                                       ParentStudentRecord studentRecord,
                                       String studentName,
                                       boolean isSingleChild) {
        // With no student record, or a parent with only one child, the student group is hidden and
        // the method returns before the image load, so the request manager is not used in that
        // case.
        if (studentRecord == null || isSingleChild) {
            binding.groupStudent.setVisibility(View.GONE);
            return;
        }

        binding.txtStudentName.setText(studentName);
        // Created once and reused, so rebinding a recycled view does not create a new helper each
        // time.
        if (studentNameAutofit == null) {
            studentNameAutofit = AutofitHelper.create(binding.txtStudentName);
        }
        // Uses the manager stored by setRequestManager, which EnrollmentItem sets just before
        // binding, so the load uses the current item's manager.
        binding.imgStudent.load(requestManager, centerRecord, studentRecord);
        binding.groupStudent.setVisibility(View.VISIBLE);
    }

    public void unbind(RequestManager requestManager) {
        // Releases the student image with the manager passed in; EnrollmentItem passes the same
        // manager it set for loading.
        binding.imgStudent.release(requestManager);
    }
}
