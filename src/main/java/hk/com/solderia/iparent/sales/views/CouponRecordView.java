/*
 * A coupon card that inflates its own layout binding into itself and is then filled by callers.
 * One call sets the left panel background from the coupon's state, another sets the student's
 * photo and coloured name, and a third sets the coupon text fields. Optional texts that are null
 * or empty hide their views. Both constructors run the same init, so the card's size and padding
 * are the same whether it is built in code or inflated from XML.
 */
package hk.com.solderia.iparent.sales.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.CouponRecordViewBinding;
import hk.com.solderia.iparent.sales.datas.CouponRecord;
import hk.com.solderia.ischool.util.Ui;

import me.grantland.widget.AutofitHelper;

public class CouponRecordView extends ConstraintLayout {
    /**
     * Set by init in both constructors, so it is never null once the view exists.
     */
    private CouponRecordViewBinding binding;

    public CouponRecordView(Context context) {
        super(context);

        init(context);
    }

    public CouponRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Inflating with this view as the parent adds the layout's children directly to this
     * ConstraintLayout.
     */
    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = CouponRecordViewBinding.inflate(inflater, this);

        // Full width and content height, so the card fills its row and grows with its text.
        final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // Horizontal padding is 5dp and vertical padding is 2.5dp; the cast to int drops any
        // fractional pixels.
        int px = (int) Ui.convertDpToPixel(context, 5);
        int py = (int) Ui.convertDpToPixel(context, 2.5F);
        setPadding(px, py, px, py);
    }

    /**
     * Overloads View.setBackground but changes only the left panel. The checks run in a fixed
     * order: not-yet-valid, then used, then expired, with valid-now as the fallback. So a coupon
     * that is both used and expired gets the used background.
     */
    public void setBackground(@NonNull CouponRecord couponRecord) {
        if (couponRecord.isNotYetValid()) {
            binding.layoutCouponLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_record_left_valid_later));
        } else if (couponRecord.isUsed()) {
            binding.layoutCouponLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_record_left_used));
        } else if (couponRecord.isExpiry()) {
            binding.layoutCouponLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_record_left_expired));
        } else {
            binding.layoutCouponLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_record_left_valid_now));
        }
    }

    /**
     * Loads the student's image through the given Glide request manager and the center, and shows
     * the localized name in the student's colour.
     */
    public <C extends AbstractCenterRecord> void setStudentRecord(RequestManager requestManager, C center, ParentStudentRecord student, int studentColor) {
        binding.imgStudent.load(requestManager, center, student);
        final String studentName = LanguageUtils.getStudentName(student);
        binding.txtStudentName.setText(studentName);
        binding.txtStudentName.setTextColor(studentColor);
        // Lets the library shrink the name text so long names fit the view.
        AutofitHelper.create(binding.txtStudentName);
    }

    /**
     * Description, id and amount are always shown. Effect dates, expiry, used date and type are
     * hidden when null or empty, because TextUtils.isEmpty treats null as empty.
     */
    public void setCouponInfo(String couponDesc,
                              String couponEffectFrom,
                              String couponEffectTo,
                              String couponExpiryDate,
                              String couponUsedDate,
                              String couponId,
                              String couponAmount,
                              String couponType) {
        binding.txtCouponDesc.setText(couponDesc);

        binding.txtCouponEffectFrom.setText(couponEffectFrom);
        binding.txtCouponEffectFrom.setVisibility(TextUtils.isEmpty(couponEffectFrom) ? View.GONE : View.VISIBLE);
        binding.txtCouponEffectTo.setText(couponEffectTo);
        binding.txtCouponEffectTo.setVisibility(TextUtils.isEmpty(couponEffectTo) ? View.GONE : View.VISIBLE);
        binding.txtCouponExpiry.setText(couponExpiryDate);
        binding.txtCouponExpiry.setVisibility(TextUtils.isEmpty(couponExpiryDate) ? View.GONE : View.VISIBLE);
        binding.txtCouponUsed.setText(couponUsedDate);
        binding.txtCouponUsed.setVisibility(TextUtils.isEmpty(couponUsedDate) ? View.GONE : View.VISIBLE);

        binding.txtCouponId.setText(couponId);
        binding.txtCouponAmount.setText(couponAmount);
        binding.txtCouponType.setText(couponType);
        binding.txtCouponType.setVisibility(TextUtils.isEmpty(couponType) ? View.GONE : View.VISIBLE);
    }
}
