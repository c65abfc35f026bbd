/*
 * Turns one enrollment payment record into a selectable order row. The base constructor first
 * stores the record and works out the avatar and the outstanding amount. This constructor then
 * fills the title, the date range, the class time with class count, and the student name. Two rows
 * count as equal when they wrap equal enrollment records.
 */
package hk.com.solderia.iparent.payment.item;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.EnrollmentPaymentRecord;
import hk.com.solderia.backend.system.localization.IDateLocalization;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.ITimeLocalization;
import hk.com.solderia.backend.util.LanguageUtils;

import java.util.Objects;

public class EnrollmentSectionItem
                extends OrderSectionItem<EnrollmentPaymentRecord>
{
    public EnrollmentSectionItem(OrderHeaderItem header,
	                    RequestManager requestManager,
	                    EnrollmentPaymentRecord enrollmentRecord,
	                    CenterRecord centerRecord,
	                    String title,
	                    ParentStudentRecord studentRecord,
	                    IDateLocalization dateLocalization,
	                    ITimeLocalization timeLocalization,
	                    ILocalization localization,
                        int desc3TxtColor)
    {
	    // The base constructor reads only the record, center and student, so the text fields
	    // assigned below do not exist yet when it runs.
	    super(header, requestManager, centerRecord, studentRecord, enrollmentRecord);

        this.title = title;
	    // The start and end dates are formatted separately and joined with " - ", so dates D1 and
	    // D2 show as "D1 - D2".
	    this.desc1 = String.format("%s - %s", dateLocalization.getDisplayDate(enrollmentRecord.getStartDate()), dateLocalization.getDisplayDate(enrollmentRecord.getEndDate()));
	    // The display time and the localized class-count title are joined with " | ". The count is
	    // passed to getTitle as a string argument for the "%@1 classes" key.
	    this.desc2 = String.format("%s | %s", timeLocalization.getDisplayTime(enrollmentRecord.getClassTime()), localization.getTitle("%@1 classes", String.valueOf(enrollmentRecord.getNoOfClass())));
        // The student name goes in the third line, drawn in the caller's desc3TxtColor. If the
        // name is empty, the view holder hides this line.
        this.desc3 = LanguageUtils.getStudentName(studentRecord);
	    this.desc3TxtColor = desc3TxtColor;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EnrollmentSectionItem) {
            EnrollmentSectionItem inItem = (EnrollmentSectionItem) o;
            // Only the wrapped record decides equality. The header and the text fields are
            // ignored, and because of the instanceof check a sales row never equals an enrollment
            // row.
            return Objects.equals(inItem.getItem(), this.getItem());
        }
        return false;
    }
}
