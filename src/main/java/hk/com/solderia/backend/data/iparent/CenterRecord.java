/*
 * Holds one center's settings as read from JSON, adding parent-app switches, payment limits and
 * day counts to what AbstractCenterRecord already carries. Most members are plain getters and
 * setters. Each field's JSON key comes from its @SerializedName or, where none is given, from the
 * field name. The payment checks all start from getPaymentMethods, which splits the raw
 * parentPayMethods string into labels. Each isXxxOK method then looks for one exact label in that
 * list.
 */
package hk.com.solderia.backend.data.iparent;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CenterRecord extends AbstractCenterRecord
{
    /**
     * These two pay-in-app flags are read from separate keys and kept independent; no method in
     * this class combines them.
     */
    @SerializedName("enableparentinapppay")
    private boolean enableParentInAppPay;
    @SerializedName("enableparentinapppay_android")
    private boolean enableParentInAppPayAndroid;
    /**
     * Raw comma-separated label string. The payment checks read it through getPaymentMethods
     * rather than directly.
     */
    @SerializedName("parentpaymethods_android")
    private String parentPayMethods;
    private boolean iparentusercanupdatepersonalinformation;
    @SerializedName("ecoupon")
    private boolean isSupportECoupon;
    private boolean iparentshowenrollmenttuitionfee;
    private boolean enablescantotakeattendance;
    @SerializedName("enableparentsendmessage")
    private boolean enableParentSendMessage;
    @SerializedName("enableparentsendvideomessage")
    private boolean enableParentSendVideoMessage;
    @SerializedName("enableparentsendvoicemessage")
    private boolean enableParentSendVoiceMessage;
    private boolean iparentshowclassroom;
    private String scantype;
    private boolean enableautorenew;
    /**
     * Both limits default to 0 when the key is absent, and nothing here checks their range or
     * sign.
     */
    @SerializedName("alipayhktransactionlimit")
    private float alipayhkTransactionLimit;
    @SerializedName("fpstransactionlimit")
    private float fpsTransactionLimit;

    /**
     * Like the other int settings below, this stays 0 when the key is missing from the JSON.
     */
    @SerializedName("noofpastdayincludediniparentclassschedule")
    private int noOfPastDayIncludedInIparentClassSchedule;
    private int mindaytoapplyleave;
    private int maxdayformakeup;

    /**
     * Gson can build instances through this public no-argument constructor. Fields the JSON leaves
     * out then keep the Java defaults false, 0 or null.
     */
    @SuppressWarnings("WeakerAccess")
    public CenterRecord()
    {
    }

    public boolean isEnablescantotakeattendance()
    {
        return enablescantotakeattendance;
    }

    public void setEnablescantotakeattendance(boolean enablescantotakeattendance)
    {
        this.enablescantotakeattendance = enablescantotakeattendance;
    }

    public String getScantype()
    {
        return scantype;
    }

    public void setScantype(String scantype)
    {
        this.scantype = scantype;
    }

    public boolean isEnableautorenew()
    {
        return enableautorenew;
    }

    public void setEnableautorenew(boolean enableautorenew)
    {
        this.enableautorenew = enableautorenew;
    }

    public boolean isIparentusercanupdatepersonalinformation()
    {
        return iparentusercanupdatepersonalinformation;
    }

    public void setIparentusercanupdatepersonalinformation(boolean iparentusercanupdatepersonalinformation)
    {
        this.iparentusercanupdatepersonalinformation = iparentusercanupdatepersonalinformation;
    }

    public boolean isIparentshowenrollmenttuitionfee()
    {
        return iparentshowenrollmenttuitionfee;
    }

    public void setIparentshowenrollmenttuitionfee(boolean iparentshowenrollmenttuitionfee)
    {
        this.iparentshowenrollmenttuitionfee = iparentshowenrollmenttuitionfee;
    }

    public int getMindaytoapplyleave()
    {
        return mindaytoapplyleave;
    }

    public void setMindaytoapplyleave(int mindaytoapplyleave)
    {
        this.mindaytoapplyleave = mindaytoapplyleave;
    }

    public int getMaxdayformakeup()
    {
        return maxdayformakeup;
    }

    public void setMaxdayformakeup(int maxdayformakeup)
    {
        this.maxdayformakeup = maxdayformakeup;
    }

    public boolean isIparentshowclassroom()
    {
        return iparentshowclassroom;
    }

    public void setIparentshowclassroom(boolean iparentshowclassroom)
    {
        this.iparentshowclassroom = iparentshowclassroom;
    }

    public int getNoOfPastDayIncludedInIparentClassSchedule()
    {
        return noOfPastDayIncludedInIparentClassSchedule;
    }

    public void setNoOfPastDayIncludedInIparentClassSchedule(int noOfPastDayIncludedInIparentClassSchedule)
    {
        this.noOfPastDayIncludedInIparentClassSchedule = noOfPastDayIncludedInIparentClassSchedule;
    }

    public boolean isEnableParentSendMessage()
    {
        return enableParentSendMessage;
    }

    public void setEnableParentSendMessage(boolean enableParentSendMessage)
    {
        this.enableParentSendMessage = enableParentSendMessage;
    }

    public boolean isEnableParentInAppPay()
    {
        return enableParentInAppPay;
    }

    public void setEnableParentInAppPay(boolean enableParentInAppPay)
    {
        this.enableParentInAppPay = enableParentInAppPay;
    }

    public boolean isEnableParentInAppPayAndroid()
    {
        return enableParentInAppPayAndroid;
    }

    public void setEnableParentInAppPayAndroid(boolean enableParentInAppPayAndroid)
    {
        this.enableParentInAppPayAndroid = enableParentInAppPayAndroid;
    }

    public String getParentPayMethods()
    {
        return parentPayMethods;
    }

    public void setParentPayMethods(String parentPayMethods)
    {
        this.parentPayMethods = parentPayMethods;
    }

    // Pay methods arrive as one comma-separated string
    public List<String> getPaymentMethods()
    {
        // A null string yields a fresh empty ArrayList, so the result is never null. Otherwise the
        // string is split on bare commas with no trimming. For example, "AlipayHK,FPS" gives
        // [AlipayHK, FPS], while "AlipayHK, FPS" gives [AlipayHK, " FPS"], which isFPSOK does not
        // match. An empty string gives one empty label. The split result is a fixed-size
        // Arrays.asList view, so adding to it throws UnsupportedOperationException.
        return Optional.ofNullable(parentPayMethods)
                .map(s -> s.split(","))
                .map(Arrays::asList)
                .orElse(new ArrayList<>());
    }

    public boolean isAlipayOK()
    {
        // A negated noneMatch acts as an any-match on exact, case-sensitive equality, so an absent
        // or empty pay-method string gives false. Stream.ofNullable only guards against null,
        // which getPaymentMethods never returns.
        return !Stream.ofNullable(getPaymentMethods())
                .noneMatch("AlipayHK"::equals);
    }

    public boolean isCreditCardOK()
    {
        // This is the same exact-match test as isAlipayOK; the label must include its inner space.
        return !Stream.ofNullable(getPaymentMethods())
                .noneMatch("Credit Card"::equals);
    }

    public boolean isPayMeOK()
    {
        // Matches "PayMe" exactly, so a different letter case fails.
        return !Stream.ofNullable(getPaymentMethods())
                .noneMatch("PayMe"::equals);
    }

    public boolean isFPSOK()
    {
        // Matches "FPS" exactly, independent of fpsTransactionLimit.
        return !Stream.ofNullable(getPaymentMethods())
                .noneMatch("FPS"::equals);
    }

    public boolean isTapAndGoOK()
    {
        // The label must match with both spaces and the ampersand, for example "Tap&Go" fails.
        return !Stream.ofNullable(getPaymentMethods())
                .noneMatch("Tap & Go"::equals);
    }

    public boolean isEnableParentSendVideoMessage()
    {
        return enableParentSendVideoMessage;
    }

    public void setEnableParentSendVideoMessage(boolean enableParentSendVideoMessage)
    {
        this.enableParentSendVideoMessage = enableParentSendVideoMessage;
    }

    public boolean isEnableParentSendVoiceMessage()
    {
        return enableParentSendVoiceMessage;
    }

    public void setEnableParentSendVoiceMessage(boolean enableParentSendVoiceMessage)
    {
        this.enableParentSendVoiceMessage = enableParentSendVoiceMessage;
    }

    public float getAlipayhkTransactionLimit()
    {
        return alipayhkTransactionLimit;
    }

    public void setAlipayhkTransactionLimit(float alipayhkTransactionLimit)
    {
        this.alipayhkTransactionLimit = alipayhkTransactionLimit;
    }

    public float getFpsTransactionLimit()
    {
        return fpsTransactionLimit;
    }

    public void setFpsTransactionLimit(float fpsTransactionLimit)
    {
        this.fpsTransactionLimit = fpsTransactionLimit;
    }

    /**
     * The field keeps its "is" prefix and maps to the "ecoupon" key, while the setter below drops
     * that prefix.
     */
    public boolean isSupportECoupon()
    {
        return isSupportECoupon;
    }

    public void setSupportECoupon(boolean supportECoupon)
    {
        isSupportECoupon = supportECoupon;
    }
}
