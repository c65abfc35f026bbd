/*
 * Holds one coupon as Gson parses it from the backend's lowercase JSON keys, and derives the
 * coupon's status from its dates. Four predicates compare those dates with the current moment
 * through DateUtils. A valid dateUsed marks the coupon used, and every other status excludes used
 * coupons. getCouponAmount turns whichever discount field is set into display text.
 */
package hk.com.solderia.iparent.sales.datas;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.date.DateUtils;

import java.util.Date;

import org.joda.time.LocalDate;

public class CouponRecord {

    /**
     * Filter choices for coupon lists; nothing in this class applies them.
     */
    public enum CouponFilter {
        All,
        ValidNow,
        ValidLater,
        Used,
        Expired
    }

    @SerializedName("couponkey")
    private String couponKey;

    @SerializedName("centerkey")
    private String centerKey;

    @SerializedName("issuedate")
    private Date issueDate;

    @SerializedName("effectivefrom")
    private Date effectiveFrom;

    @SerializedName("effectiveto")
    private Date effectiveTo;

    @SerializedName("dateused")
    private Date dateUsed;

    /**
     * This is a primitive int, so a studentkey missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("studentkey")
    private int studentKey;

    @SerializedName("type")
    private String type;

    @SerializedName("typekey")
    private String typeKey;

    @SerializedName("description")
    private String description;

    @SerializedName("description_chinese")
    private String descriptionChinese;

    /**
     * Both discount fields are kept as text and shown as-is by getCouponAmount, never parsed as
     * numbers.
     */
    @SerializedName("promotionfixeddiscount")
    private String promotionFixedDiscount;

    @SerializedName("promotionpercentagediscount")
    private String promotionPercentageDiscount;

    public String getCouponKey() {
        return couponKey;
    }

    public void setCouponKey(String couponKey) {
        this.couponKey = couponKey;
    }

    public String getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(String centerKey) {
        this.centerKey = centerKey;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public Date getDateUsed() {
        return dateUsed;
    }

    public void setDateUsed(Date dateUsed) {
        this.dateUsed = dateUsed;
    }

    public int getStudentKey() {
        return studentKey;
    }

    public void setStudentKey(int studentKey) {
        this.studentKey = studentKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionChinese() {
        return descriptionChinese;
    }

    public void setDescriptionChinese(String descriptionChinese) {
        this.descriptionChinese = descriptionChinese;
    }

    public String getPromotionFixedDiscount() {
        return promotionFixedDiscount;
    }

    public void setPromotionFixedDiscount(String promotionFixedDiscount) {
        this.promotionFixedDiscount = promotionFixedDiscount;
    }

    public String getPromotionPercentageDiscount() {
        return promotionPercentageDiscount;
    }

    public void setPromotionPercentageDiscount(String promotionPercentageDiscount) {
        this.promotionPercentageDiscount = promotionPercentageDiscount;
    }

    /**
     * Any dateUsed that DateUtils counts as valid marks the coupon used, whatever its effective
     * dates.
     */
    public boolean isUsed() {
        return !DateUtils.isInvalid(dateUsed);
    }

    /**
     * The same-date check keeps a coupon alive through its last day. An end date earlier today is
     * before now but not yet expired; this returns true only from the next day on.
     */
    public boolean isExpiry() {
        return !DateUtils.isInvalid(effectiveTo) && DateUtils.isBeforeNow(effectiveTo) && !DateUtils.isSameDate(effectiveTo, LocalDate.now().toDate()) && !isUsed();
    }

    /**
     * A missing start date counts as already started, and a missing end date as never ending. For
     * example, a coupon that started last week and ends today is valid, while one that ended
     * yesterday is not.
     */
    public boolean isValid() {
        return (DateUtils.isInvalid(effectiveFrom) || DateUtils.isBeforeNow(effectiveFrom)) && ((!DateUtils.isBeforeNow(effectiveTo) || DateUtils.isSameDate(effectiveTo, LocalDate.now().toDate()) || DateUtils.isInvalid(effectiveTo))) && !isUsed();
    }

    /**
     * True while the start date is still ahead and the end date has not passed or is missing. Used
     * coupons never count.
     */
    public boolean isNotYetValid() {
        return (!DateUtils.isBeforeNow(effectiveFrom)) && (!DateUtils.isBeforeNow(effectiveTo) || DateUtils.isInvalid(effectiveTo)) && !isUsed();
    }

    /**
     * The fixed discount wins when both are set. A fixed value of "50" gives "$50"; otherwise a
     * percentage of "15" gives "15%"; with neither set the result is empty.
     */
    public String getCouponAmount() {
        if (!TextUtils.isEmpty(promotionFixedDiscount)) {
            return String.format("$%s", promotionFixedDiscount);
        } else if (!TextUtils.isEmpty(promotionPercentageDiscount)) {
            return String.format("%s%%", promotionPercentageDiscount);
        }

        return "";
    }
}
