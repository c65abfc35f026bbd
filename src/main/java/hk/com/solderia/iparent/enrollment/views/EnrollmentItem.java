/*
 * Builds one enrollment row for a FlexibleAdapter list and binds it to an EnrollmentRecordView.
 * The constructor turns the raw enrollment record into display strings and two status flags once,
 * using the supplied localization, locale and MathUtils, so binding only copies stored values into
 * the view. On bind the holder first receives the Glide RequestManager, which the view needs for
 * the student image, and then the text and flags. On unbind the same manager is handed back so the
 * view can release that image. Identity for the adapter comes from the enrollment key alone.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.IDateTimeLocalization;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.EnrollmentRecord;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class EnrollmentItem extends FlexibleItem<EnrollmentItem.EnrollmentItemViewHolder> {

    private final RequestManager requestManager;

    /**
     * Kept whole because getEnrollmentRecord exposes it and bind reads the invoice remarks from it
     * directly rather than from a cached string.
     */
    private final EnrollmentRecord enrollmentRecord;
    private final CenterRecord centerRecord;
    private final ParentStudentRecord studentRecord;
    private final boolean isSingleChild;
    private final boolean isShowEnrollmentTuitionFee;
    private final String subjectName;
    private final String studentName;
    private final String startDateStr;
    private final String endDateStr;
    private final String enrollmentDateStr;
    private final String classTimeStr;
    private final String noOfClassStr;
    private final String totalStr;
    private final String paidStr;
    private final boolean isUnPaid;
    private final boolean isOutstanding;

    public EnrollmentItem(
            RequestManager requestManager,
            EnrollmentRecord enrollmentRecord,
            CenterRecord centerRecord,
            ParentStudentRecord studentRecord,
            boolean isSingleChild,
            SubjectRecord subjectRecord,
            boolean isShowEnrollmentTuitionFee,
            IDateTimeLocalization iDateTimeLocalization,
            Locale locale) {

        // enrollmentRecord and iDateTimeLocalization are dereferenced below, so both must be
        // non-null.
        this.requestManager = requestManager;
        this.enrollmentRecord = enrollmentRecord;
        this.centerRecord = centerRecord;
        this.studentRecord = studentRecord;
        this.isSingleChild = isSingleChild;
        this.isShowEnrollmentTuitionFee = isShowEnrollmentTuitionFee;
        this.subjectName = LanguageUtils.getSubjectName(subjectRecord, locale);
        this.studentName = LanguageUtils.getStudentName(studentRecord);
        this.startDateStr = iDateTimeLocalization.getDisplayDate(enrollmentRecord.getStartdate());
        this.endDateStr = iDateTimeLocalization.getDisplayDate(enrollmentRecord.getEnddate());
        this.enrollmentDateStr = iDateTimeLocalization.getDisplayDate(enrollmentRecord.getEnrollmentdate());
        this.classTimeStr = iDateTimeLocalization.getDisplayTime(enrollmentRecord.getClasstime());
        this.noOfClassStr = enrollmentRecord.getNoofclass();
        // Puts a dollar sign in front of the MathUtils text, so a formatted value of 1200 is
        // stored as "$1200". paidStr below is built the same way.
        this.totalStr = String.format("$%s", format(enrollmentRecord.getTotalfee()));
        this.paidStr = String.format("$%s", format(enrollmentRecord.getPaid()));
        // True whenever total and paid differ in either direction. Total 800 with paid 500 gives
        // true, paid 900 also gives true, and only an exact match gives false.
        this.isUnPaid = enrollmentRecord.getTotalfee() != enrollmentRecord.getPaid();
        // Compares calendar dates only, so an enrollment date of today gives false and yesterday
        // gives true. It is evaluated once here, so an item kept past midnight keeps its old value
        // until it is rebuilt.
        this.isOutstanding = new LocalDate(enrollmentRecord.getEnrollmentdate()).isBefore(LocalDate.now());
    }

    public EnrollmentRecord getEnrollmentRecord() {
        return this.enrollmentRecord;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EnrollmentItem) {
            EnrollmentItem item = (EnrollmentItem) o;
            // TextUtils.equals handles null keys, and two null keys count as equal.
            return TextUtils.equals(enrollmentRecord.getEnrollmentkey(), item.enrollmentRecord.getEnrollmentkey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the key directly, so the enrollment key must be non-null whenever the
        // adapter hashes this item.
        return enrollmentRecord.getEnrollmentkey().hashCode();
    }

    @Override
    public EnrollmentItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new EnrollmentItemViewHolder(view, adapter);
    }

    private String format(float value) {
        return MathUtils.format(value);
    }

    @Override
    public void bindViewHolder(
            FlexibleAdapter<IFlexible> adapter,
            EnrollmentItemViewHolder holder,
            int position,
            List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The manager must be set before bind, because setParentStudentRecord loads the student
        // image with the manager stored in the view. If the order were reversed, the load would
        // use the previous item's manager, or null on the first bind.
        holder.setRequestManager(requestManager);
        holder.bind(
                centerRecord,
                studentRecord,
                isSingleChild,
                isShowEnrollmentTuitionFee,
                studentName,
                subjectName,
                startDateStr,
                endDateStr,
                enrollmentDateStr,
                classTimeStr,
                noOfClassStr,
                totalStr,
                paidStr,
                isOutstanding,
                isUnPaid,
                enrollmentRecord.getInvoiceRemarks());
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, EnrollmentItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        // Passes this item's manager so the view can release the student image through the same
        // manager it used to load it.
        holder.unbind(requestManager);
    }

    @Override
    public int getLayoutRes() {
        // The root view of this layout must be an EnrollmentRecordView, because the holder casts
        // the item view to it.
        return R.layout.enrollment_record_list_item;
    }

    static class EnrollmentItemViewHolder extends FlexibleItemViewHolder {

        EnrollmentRecordView enrollmentRecordView;

        EnrollmentItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.enrollmentRecordView = (EnrollmentRecordView) view;
        }

        void setRequestManager(RequestManager requestManager) {
            enrollmentRecordView.setRequestManager(requestManager);
        }

        void bind(
                CenterRecord centerRecord,
                ParentStudentRecord studentRecord,
                boolean isSingleChild,
                boolean isShowEnrollmentTuitionFee,
                String studentName,
                String subjectName,
                String startDateStr,
                String endDateStr,
                String enrollmentDateStr,
                String classTimeStr,
                String noOfClassStr,
                String totalStr,
                String paidStr,
                boolean isOutstanding,
                boolean isUnpaid,
                String invoiceRemarks) {

            // Each setter below writes its whole part, text or visibility, so a holder reused from
            // another enrollment shows nothing stale.
            enrollmentRecordView.setParentStudentRecord(centerRecord, studentRecord, studentName, isSingleChild);
            enrollmentRecordView.setSubjectName(subjectName);
            enrollmentRecordView.setClassDateTimeAndNoOfClass(
                    startDateStr, endDateStr, enrollmentDateStr, classTimeStr, noOfClassStr);
            enrollmentRecordView.setTotalAndPaid(isShowEnrollmentTuitionFee, totalStr, paidStr);
            // The outstanding background needs both flags: the enrollment date has passed and
            // total and paid differ.
            enrollmentRecordView.isOutstandingPayment(isOutstanding, isUnpaid);
            enrollmentRecordView.setInvoiceRemarks(invoiceRemarks);
        }

        void unbind(RequestManager requestManager) {
            enrollmentRecordView.unbind(requestManager);
        }
    }
}
