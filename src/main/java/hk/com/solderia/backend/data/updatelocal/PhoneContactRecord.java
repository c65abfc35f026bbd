/*
 * Has a getter and setter per field, with no checks or derived values. The three keys are int, so
 * a key that is never set reads 0. The three flags read false, while the text fields read null.
 */
package hk.com.solderia.backend.data.updatelocal;

import com.google.gson.annotations.SerializedName;

/**
 * One phone contact of a student.
 */
public class PhoneContactRecord {

    private int contactKey;
    private int centerKey;
    private int studentKey;
    /**
     * Type and relationship are free text, and no allowed values are enforced here.
     */
    private String type;
    private String relationship;
    private String contact;
    /**
     * Gson reads and writes this field under the JSON name iso_code. The other fields use their
     * Java names, so renaming any of them changes the JSON name it maps to.
     */
    @SerializedName("iso_code")
    private String isoCode;
    /**
     * Each flag belongs to this record alone. The class does not check that only one contact of a
     * student is primary.
     */
    private boolean enableParentApp;
    private boolean primaryContact;
    private boolean enableSMS;

    public int getContactKey() {
        return contactKey;
    }

    public void setContactKey(int contactKey) {
        this.contactKey = contactKey;
    }

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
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

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public boolean isEnableParentApp() {
        return enableParentApp;
    }

    public void setEnableParentApp(boolean enableParentApp) {
        this.enableParentApp = enableParentApp;
    }

    public boolean isPrimaryContact() {
        return primaryContact;
    }

    public void setPrimaryContact(boolean primaryContact) {
        this.primaryContact = primaryContact;
    }

    public boolean isEnableSMS() {
        return enableSMS;
    }

    public void setEnableSMS(boolean enableSMS) {
        this.enableSMS = enableSMS;
    }
}
