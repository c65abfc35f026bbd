/*
 * Represents one coupon row in a FlexibleAdapter list. The item holds the coupon, its student and
 * the display settings, and passes them to its view holder on every bind. The holder fills a
 * CouponRecordView, choosing the Chinese or the default description from the localization's
 * locale. It also builds localized date lines whose presence depends on the coupon's status
 * predicates, so used, expired and still-usable coupons each show a different set of lines.
 */
package hk.com.solderia.iparent.sales.adapter;

import android.view.View;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.sales.datas.CouponRecord;
import hk.com.solderia.iparent.sales.views.CouponRecordView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.text.DateFormat;
import java.util.List;
import java.util.Objects;

public class CouponRecordItem<C extends AbstractCenterRecord> extends FlexibleItem<CouponRecordItem.CouponRecordItemViewHolder> {
    /**
     * All values are stored as given and read only at bind time, so later changes to the
     * referenced objects show up on the next rebind.
     */
    public CouponRecordItem(RequestManager requestManager,
                            C centerRecord,
                            CouponRecord couponRecord,
                            ParentStudentRecord studentRecord,
                            int studentColor,
                            ILocalization localization,
                            DateFormat dateFormat) {
        this.requestManager = requestManager;

        this.centerRecord = centerRecord;
        this.couponRecord = couponRecord;
        this.studentRecord = studentRecord;
        this.studentColor = studentColor;
        this.localization = localization;
        this.dateFormat = dateFormat;
    }

    /**
     * The root view of this layout must be a CouponRecordView, because the holder casts it.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.coupon_record_list_item;
    }

    @Override
    public CouponRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CouponRecordItemViewHolder(view, adapter);
    }

    /**
     * Equality rests only on the coupon. CouponRecord does not override equals, so two items are
     * equal only when they share the same CouponRecord instance, whatever their student, colour or
     * format.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CouponRecordItem) {
            return Objects.equals(((CouponRecordItem<?>) o).couponRecord, this.couponRecord);
        }
        return false;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CouponRecordItemViewHolder holder, int position, List<Object> payloads) {
        // The base class binding runs before the coupon-specific content is filled in.
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(requestManager, centerRecord, couponRecord, studentRecord, studentColor, localization, dateFormat);
    }

    /**
     * Package-private fields set once in the constructor. bind reads them each time the row is
     * shown.
     */
    RequestManager requestManager;
    C centerRecord;
    CouponRecord couponRecord;
    ParentStudentRecord studentRecord;
    int studentColor;
    ILocalization localization;
    DateFormat dateFormat;

    public static class CouponRecordItemViewHolder extends FlexibleItemViewHolder {
        private final CouponRecordView view;

        public CouponRecordItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            // Throws ClassCastException if the inflated root is any other view type.
            this.view = (CouponRecordView) view;
        }

        <C extends AbstractCenterRecord> void bind(RequestManager requestManager,
                                                   C centerRecord,
                                                   CouponRecord couponRecord,
                                                   ParentStudentRecord studentRecord,
                                                   int studentColor,
                                                   ILocalization localization,
                                                   DateFormat dateFormat) {

            // The whole record is handed to the view, which decides how it maps to a background.
            view.setBackground(couponRecord);
            view.setStudentRecord(requestManager, centerRecord, studentRecord, studentColor);

            String description;
            // The locale is checked on every bind. Any non-Chinese locale falls back to the
            // default description.
            if (LanguageUtils.isChinese(localization.getLocale()))
                description = couponRecord.getDescriptionChinese();
            else
                description = couponRecord.getDescription();

            // Filled for every coupon regardless of status. The formatted date is passed as the
            // argument for the %@1 placeholder of the localized template.
            String validFrom = localization.getTitle("Valid from %@1", dateFormat.format(couponRecord.getEffectiveFrom()));
            // Left empty unless the end date is valid and the coupon is usable now or later. For
            // example, a coupon already used or past its end date gets no "Expires on" line.
            String expiresOn = (!DateUtils.isInvalid(couponRecord.getEffectiveTo()) && (couponRecord.isValid() || couponRecord.isNotYetValid())) ? localization.getTitle("Expires on %@1", dateFormat.format(couponRecord.getEffectiveTo())) : "";
            // isExpiry already excludes used coupons and invalid end dates, and it contradicts
            // both isValid and isNotYetValid, so this line and the one above never both appear.
            String expiredOn = (couponRecord.isExpiry()) ? localization.getTitle("Expired on %@1", dateFormat.format(couponRecord.getEffectiveTo())) : "";
            // isValid, isNotYetValid and isExpiry all require an unused coupon, so for a used
            // coupon usedOn is the only status line filled.
            String usedOn = (couponRecord.isUsed()) ? localization.getTitle("Used on %@1", dateFormat.format(couponRecord.getDateUsed())) : "";
            String couponId = localization.getTitle("ID%@1", couponRecord.getCouponKey());
            // Already formatted as "$n" or "n%" by CouponRecord, or empty when neither discount is
            // set.
            String couponAmount = couponRecord.getCouponAmount();
            String type = couponRecord.getType();
            view.setCouponInfo(description, validFrom, expiresOn, expiredOn, usedOn, couponId, couponAmount, type);
        }
    }
}
