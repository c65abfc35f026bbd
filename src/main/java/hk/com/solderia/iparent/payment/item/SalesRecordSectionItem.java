/*
 * Turns one sales payment record into an order row. The first line shows the localized quantity,
 * the second the student name, and the third is left empty so the holder hides it. Two rows count
 * as equal when they wrap equal sales records.
 */
package hk.com.solderia.iparent.payment.item;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.SalesPaymentRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.LanguageUtils;

import java.util.Objects;

public class SalesRecordSectionItem
                extends OrderSectionItem<SalesPaymentRecord>
{
    public SalesRecordSectionItem(OrderHeaderItem header,
                        RequestManager requestManager,
                        SalesPaymentRecord salesRecord,
                        CenterRecord centerRecord,
                        ParentStudentRecord studentRecord,
                        String title,
                        ILocalization localization,
                        int desc3TxtColor)
    {
        super(header, requestManager, centerRecord, studentRecord, salesRecord);

        this.title = title;
        // The quantity is passed as a string argument to the localized "%@1 quantity" title.
        this.desc1 = localization.getTitle("%@1 quantity", String.valueOf(salesRecord.getQuantity()));
        this.desc2 = LanguageUtils.getStudentName(studentRecord);
        // Setting an empty third line makes the view holder hide it, so desc3TxtColor is applied
        // but has nothing visible to colour.
        this.desc3 = "";
        this.desc3TxtColor = desc3TxtColor;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SalesRecordSectionItem) {
            SalesRecordSectionItem inItem = (SalesRecordSectionItem) o;
            // Equality rests only on the wrapped sales record, and the instanceof check keeps
            // enrollment rows from ever matching.
            return Objects.equals(inItem.getItem(), this.getItem());
        }
        return false;
    }
}
