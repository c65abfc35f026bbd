/*
 * Holds one center as Gson fills it from the server's JSON. Most fields keep the server's text
 * unparsed, including times, fees and flags such as latefee_enable. Two getters turn raw strings
 * into enums: getLeaveMode reads iparentleavemode and getDefaultAttendance reads the public
 * defaultattendancestatus. ServerGetRequest reads centerkey and centerdb from each center to build
 * comma-joined query parameters.
 */
package hk.com.solderia.backend.data;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

/**
 * Center fields shared by the apps, named after the server's lower-case JSON keys and the center
 * table's columns. App-specific subclasses add their own flags.
 */
public abstract class AbstractCenterRecord {

    /**
     * getLeaveMode compares these constant names to the server text, so renaming a constant
     * changes which server value selects it.
     */
    public enum LeaveMode {
        Disable, Request, AutoApprove
    }

    /**
     * A primitive int, so a missing key leaves 0. ServerGetRequest writes it with String.valueOf
     * into the comma-joined "centerkey" parameter.
     */
    private int centerkey;
    private int entitykey;
    private String centername;
    private String centershortname_english;
    private String centershortname_chinese;
    /**
     * Class times are kept as the server's text, and nothing here parses them.
     */
    private String classstarttime;
    private String classendtime;
    private String classtimeinterval;
    /**
     * Each unsuffixed field and its _chinese twin are stored separately, and nothing in this class
     * chooses between them.
     */
    private String centeraddress;
    private String centeraddress_chinese;
    private String centercontact;
    private String centerfax;
    private String centeremail;
    private String centerwebsite;
    private String centerothers;
    /**
     * Image fields hold the strings as sent, with no resolution to a full address here.
     */
    private String launchimage_landscape;
    private String launchimage_portrait_5;
    private String launchimage_portrait_4;
    private String shopfrontimage;
    private String mapimage;
    private String chequepayable;
    /**
     * Joined in list order into the "centerdb" parameter, the same order used for "centerkey", so
     * the two lists line up by position.
     */
    private String centerdb;
    /**
     * Three opening-hour lines, each split into left and right halves, plus a _chinese copy of
     * each, for twelve strings in all.
     */
    private String centerhour_line1left;
    private String centerhour_line1right;
    private String centerhour_line2left;
    private String centerhour_line2right;
    private String centerhour_line3left;
    private String centerhour_line3right;
    private String centerhour_line1left_chinese;
    private String centerhour_line1right_chinese;
    private String centerhour_line2left_chinese;
    private String centerhour_line2right_chinese;
    private String centerhour_line3left_chinese;
    private String centerhour_line3right_chinese;
    private String smsaccount;
    /**
     * Fee amounts stay strings. latefee_enable is also a string, not a boolean.
     */
    private String enrollmentfee;
    private String latefee_enable;
    private String latefee;
    private String latefeegraceperiod;
    private String valid;
    /**
     * The raw mode text. getLeaveMode maps it to a LeaveMode.
     */
    private String iparentleavemode;
    /**
     * Boxed, so an absent key stays null instead of becoming 0.
     */
    private Integer noofdayafteroriginalclassformakeup;
    /**
     * The JSON key differs from the field name. Renaming the field is harmless, but changing the
     * annotation value breaks the mapping. A missing key leaves false.
     */
    @SerializedName("iparentshowclassschedule")
    private boolean showClassSchedule;
    @SerializedName("iparentshowmessages")
    private boolean showMessages;
    @SerializedName("iparentshowphotocorner")
    private boolean showPhotoCorner;
    @SerializedName("iparentshowenrollmentrecords")
    private boolean showEnrollmentRecords;
    @SerializedName("iparentshowsalesrecords")
    private boolean showSalesRecords;
    private boolean enableVideoMessage;
    private boolean enableVoiceMessage;
    /**
     * Read from the key "secondaryinstructor". False when the key is absent.
     */
    @SerializedName("secondaryinstructor")
    private boolean supportSecondaryInstructor;

    /**
     * These three are public and have no accessors. getDefaultAttendance reads
     * defaultattendancestatus directly.
     */
    public String defaultattendancestatus;
    public boolean enableattendanceextend;
    public boolean enableistafftakingattendance;

    /**
     * Returns 0 for a center whose JSON had no centerkey.
     */
    public int getCenterkey() {
        return centerkey;
    }

    /**
     * The new key is used by any ServerGetRequest built after this call, since the request reads
     * it at construction.
     */
    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public int getEntitykey() {
        return entitykey;
    }

    public void setEntitykey(int entitykey) {
        this.entitykey = entitykey;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public String getCentershortname_english() {
        return centershortname_english;
    }

    public void setCentershortname_english(String centershortname_english) {
        this.centershortname_english = centershortname_english;
    }

    public String getCentershortname_chinese() {
        return centershortname_chinese;
    }

    public void setCentershortname_chinese(String centershortname_chinese) {
        this.centershortname_chinese = centershortname_chinese;
    }

    public String getClassstarttime() {
        return classstarttime;
    }

    public void setClassstarttime(String classstarttime) {
        this.classstarttime = classstarttime;
    }

    public String getClassendtime() {
        return classendtime;
    }

    public void setClassendtime(String classendtime) {
        this.classendtime = classendtime;
    }

    public String getClasstimeinterval() {
        return classtimeinterval;
    }

    public void setClasstimeinterval(String classtimeinterval) {
        this.classtimeinterval = classtimeinterval;
    }

    public String getCenteraddress() {
        return centeraddress;
    }

    public void setCenteraddress(String centeraddress) {
        this.centeraddress = centeraddress;
    }

    public String getCenteraddress_chinese() {
        return centeraddress_chinese;
    }

    public void setCenteraddress_chinese(String centeraddress_chinese) {
        this.centeraddress_chinese = centeraddress_chinese;
    }

    public String getCentercontact() {
        return centercontact;
    }

    public void setCentercontact(String centercontact) {
        this.centercontact = centercontact;
    }

    public String getCenterfax() {
        return centerfax;
    }

    public void setCenterfax(String centerfax) {
        this.centerfax = centerfax;
    }

    public String getCenteremail() {
        return centeremail;
    }

    public void setCenteremail(String centeremail) {
        this.centeremail = centeremail;
    }

    public String getCenterwebsite() {
        return centerwebsite;
    }

    public void setCenterwebsite(String centerwebsite) {
        this.centerwebsite = centerwebsite;
    }

    public String getCenterothers() {
        return centerothers;
    }

    public void setCenterothers(String centerothers) {
        this.centerothers = centerothers;
    }

    public String getLaunchimage_landscape() {
        return launchimage_landscape;
    }

    public void setLaunchimage_landscape(String launchimage_landscape) {
        this.launchimage_landscape = launchimage_landscape;
    }

    public String getLaunchimage_portrait_5() {
        return launchimage_portrait_5;
    }

    public void setLaunchimage_portrait_5(String launchimage_portrait_5) {
        this.launchimage_portrait_5 = launchimage_portrait_5;
    }

    public String getLaunchimage_portrait_4() {
        return launchimage_portrait_4;
    }

    public void setLaunchimage_portrait_4(String launchimage_portrait_4) {
        this.launchimage_portrait_4 = launchimage_portrait_4;
    }

    public String getShopfrontimage() {
        return shopfrontimage;
    }

    public void setShopfrontimage(String shopfrontimage) {
        this.shopfrontimage = shopfrontimage;
    }

    public String getMapimage() {
        return mapimage;
    }

    public void setMapimage(String mapimage) {
        this.mapimage = mapimage;
    }

    public String getChequepayable() {
        return chequepayable;
    }

    public void setChequepayable(String chequepayable) {
        this.chequepayable = chequepayable;
    }

    /**
     * Its value goes into requests unchanged and unescaped, joined with commas.
     */
    public String getCenterdb() {
        return centerdb;
    }

    public void setCenterdb(String centerdb) {
        this.centerdb = centerdb;
    }

    public String getCenterhour_line1left() {
        return centerhour_line1left;
    }

    public void setCenterhour_line1left(String centerhour_line1left) {
        this.centerhour_line1left = centerhour_line1left;
    }

    public String getCenterhour_line1right() {
        return centerhour_line1right;
    }

    public void setCenterhour_line1right(String centerhour_line1right) {
        this.centerhour_line1right = centerhour_line1right;
    }

    public String getCenterhour_line2left() {
        return centerhour_line2left;
    }

    public void setCenterhour_line2left(String centerhour_line2left) {
        this.centerhour_line2left = centerhour_line2left;
    }

    public String getCenterhour_line2right() {
        return centerhour_line2right;
    }

    public void setCenterhour_line2right(String centerhour_line2right) {
        this.centerhour_line2right = centerhour_line2right;
    }

    public String getCenterhour_line3left() {
        return centerhour_line3left;
    }

    public void setCenterhour_line3left(String centerhour_line3left) {
        this.centerhour_line3left = centerhour_line3left;
    }

    public String getCenterhour_line3right() {
        return centerhour_line3right;
    }

    public void setCenterhour_line3right(String centerhour_line3right) {
        this.centerhour_line3right = centerhour_line3right;
    }

    public String getCenterhour_line1left_chinese() {
        return centerhour_line1left_chinese;
    }

    public void setCenterhour_line1left_chinese(String centerhour_line1left_chinese) {
        this.centerhour_line1left_chinese = centerhour_line1left_chinese;
    }

    public String getCenterhour_line1right_chinese() {
        return centerhour_line1right_chinese;
    }

    public void setCenterhour_line1right_chinese(String centerhour_line1right_chinese) {
        this.centerhour_line1right_chinese = centerhour_line1right_chinese;
    }

    public String getCenterhour_line2left_chinese() {
        return centerhour_line2left_chinese;
    }

    public void setCenterhour_line2left_chinese(String centerhour_line2left_chinese) {
        this.centerhour_line2left_chinese = centerhour_line2left_chinese;
    }

    public String getCenterhour_line2right_chinese() {
        return centerhour_line2right_chinese;
    }

    public void setCenterhour_line2right_chinese(String centerhour_line2right_chinese) {
        this.centerhour_line2right_chinese = centerhour_line2right_chinese;
    }

    public String getCenterhour_line3left_chinese() {
        return centerhour_line3left_chinese;
    }

    public void setCenterhour_line3left_chinese(String centerhour_line3left_chinese) {
        this.centerhour_line3left_chinese = centerhour_line3left_chinese;
    }

    public String getCenterhour_line3right_chinese() {
        return centerhour_line3right_chinese;
    }

    public void setCenterhour_line3right_chinese(String centerhour_line3right_chinese) {
        this.centerhour_line3right_chinese = centerhour_line3right_chinese;
    }

    public String getSmsaccount() {
        return smsaccount;
    }

    public void setSmsaccount(String smsaccount) {
        this.smsaccount = smsaccount;
    }

    public String getEnrollmentfee() {
        return enrollmentfee;
    }

    public void setEnrollmentfee(String enrollmentfee) {
        this.enrollmentfee = enrollmentfee;
    }

    public String getLatefee_enable() {
        return latefee_enable;
    }

    public void setLatefee_enable(String latefee_enable) {
        this.latefee_enable = latefee_enable;
    }

    public String getLatefee() {
        return latefee;
    }

    public void setLatefee(String latefee) {
        this.latefee = latefee;
    }

    public String getLatefeegraceperiod() {
        return latefeegraceperiod;
    }

    public void setLatefeegraceperiod(String latefeegraceperiod) {
        this.latefeegraceperiod = latefeegraceperiod;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    /**
     * Raw text, possibly null. Prefer getLeaveMode for decisions.
     */
    public String getIparentleavemode() {
        return iparentleavemode;
    }

    public void setIparentleavemode(String iparentleavemode) {
        this.iparentleavemode = iparentleavemode;
    }

    /**
     * May return null. Unboxing it into an int throws a NullPointerException.
     */
    public Integer getNoofdayafteroriginalclassformakeup() {
        return noofdayafteroriginalclassformakeup;
    }

    public void setNoofdayafteroriginalclassformakeup(Integer noofdayafteroriginalclassformakeup) {
        this.noofdayafteroriginalclassformakeup = noofdayafteroriginalclassformakeup;
    }

    /**
     * False when the server sent no "iparentshowclassschedule" key.
     */
    public boolean isShowClassSchedule() {
        return showClassSchedule;
    }

    public void setShowClassSchedule(boolean showClassSchedule) {
        this.showClassSchedule = showClassSchedule;
    }

    public boolean isShowMessages() {
        return showMessages;
    }

    public void setShowMessages(boolean showMessages) {
        this.showMessages = showMessages;
    }

    public boolean isShowPhotoCorner() {
        return showPhotoCorner;
    }

    public void setShowPhotoCorner(boolean showPhotoCorner) {
        this.showPhotoCorner = showPhotoCorner;
    }

    public boolean isShowEnrollmentRecords() {
        return showEnrollmentRecords;
    }

    public void setShowEnrollmentRecords(boolean showEnrollmentRecords) {
        this.showEnrollmentRecords = showEnrollmentRecords;
    }

    public boolean isShowSalesRecords() {
        return showSalesRecords;
    }

    public void setShowSalesRecords(boolean showSalesRecords) {
        this.showSalesRecords = showSalesRecords;
    }

    public boolean isEnableVideoMessage() {
        return enableVideoMessage;
    }

    public void setEnableVideoMessage(boolean enableVideoMessage) {
        this.enableVideoMessage = enableVideoMessage;
    }

    public boolean isEnableVoiceMessage() {
        return enableVoiceMessage;
    }

    public void setEnableVoiceMessage(boolean enableVoiceMessage) {
        this.enableVoiceMessage = enableVoiceMessage;
    }

    /**
     * Reflects the "secondaryinstructor" key. A missing key reads as false.
     */
    public boolean isSupportSecondaryInstructor() {
        return supportSecondaryInstructor;
    }

    public void setSupportSecondaryInstructor(boolean supportSecondaryInstructor) {
        this.supportSecondaryInstructor = supportSecondaryInstructor;
    }

    /**
     * Reads iparentleavemode by constant name; a missing or unknown mode gives Disable.
     */
    public LeaveMode getLeaveMode() {
        // Exact, case-sensitive match on name(). For example, "Request" gives Request, while
        // "request" or null give Disable, because name() is never null and equals(null) is false.
        return Stream.of(LeaveMode.values())
                .filter(leaveMode -> leaveMode.name().equals(iparentleavemode))
                .findFirst()
                .orElse(LeaveMode.Disable);
    }

    /**
     * The attendance named by defaultattendancestatus, or null when it names none.
     */
    public Attendance getDefaultAttendance() {
        // Compares each constant's getName() with the raw string and takes the first match, so two
        // constants sharing a name resolve to the earlier one. No match gives null, not a default.
        return Stream.of(Attendance.values())
                .filter(attendance -> attendance.getName().equals(defaultattendancestatus))
                .findFirst()
                .orElse(null);
    }
}
