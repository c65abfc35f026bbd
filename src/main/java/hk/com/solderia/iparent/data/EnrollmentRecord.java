/*
 * Holds one enrollment record as plain mutable fields with getters and setters and no validation.
 * Most values are Strings, including fees, discounts and class counts, while totalfee and paid are
 * floats and the three dates are Date objects. The field names match lower-case keys; only
 * invoiceRemarks carries a Gson SerializedName annotation, which pins its JSON key to
 * "invoiceremarks" whatever the field is called. The static to method builds a partial record from
 * an EnrollmentPaymentRecord.
 */
package hk.com.solderia.iparent.data;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.payment.data.EnrollmentPaymentRecord;

import java.util.Date;

public class EnrollmentRecord {
    /**
     * Keys are held as text; to fills these two from a payment record.
     */
    private String studentkey;
    private String enrollmentkey;
    private Date enrollmentdate;
    private String firsttimeenrollment;
    private String subject;
    private String levelmain;
    private String levelctm;
    private String grade;
    private Date startdate;
    /**
     * Held as text, so callers that need a number must parse it themselves.
     */
    private String noofclass;
    private Date enddate;
    private String classday;
    private String classtime;
    private String schoolmonth;
    private String instructor;
    /**
     * The fee and discount amounts are text, unlike totalfee and paid, which are floats.
     */
    private String enrollmentfee;
    private String tuitionfee;
    private String oneoffdiscount;
    private String recursivediscount;
    /**
     * Primitive floats default to 0, so a record built without these values reads as zero rather
     * than null.
     */
    private float totalfee;
    private float paid;
    private String dropclassstatus;
    private String remarks;
    private String draft;

    /**
     * Without this annotation Gson would use the field name invoiceRemarks as the key, which
     * differs from the lower-case key given here.
     */
    @SerializedName("invoiceremarks")
    private String invoiceRemarks;

    /**
     * Copies only the student and enrollment keys, turning each into text with String.valueOf, so
     * a key of 42 becomes "42". Every other reference field stays null, totalfee and paid stay 0,
     * and a null paymentRecord throws NullPointerException.
     */
    public static EnrollmentRecord to(EnrollmentPaymentRecord paymentRecord) {
        EnrollmentRecord enrollment = new EnrollmentRecord();
        enrollment.setStudentkey(String.valueOf(paymentRecord.getStudentKey()));
        enrollment.setEnrollmentkey(String.valueOf(paymentRecord.getEnrollmentKey()));
        return enrollment;
    }

    public String getStudentkey() {
        return studentkey;
    }

    public void setStudentkey(String studentkey) {
        this.studentkey = studentkey;
    }

    public String getEnrollmentkey() {
        return enrollmentkey;
    }

    public void setEnrollmentkey(String enrollmentkey) {
        this.enrollmentkey = enrollmentkey;
    }

    public Date getEnrollmentdate() {
        return enrollmentdate;
    }

    public void setEnrollmentdate(Date enrollmentdate) {
        this.enrollmentdate = enrollmentdate;
    }

    public String getFirsttimeenrollment() {
        return firsttimeenrollment;
    }

    public void setFirsttimeenrollment(String firsttimeenrollment) {
        this.firsttimeenrollment = firsttimeenrollment;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLevelmain() {
        return levelmain;
    }

    public void setLevelmain(String levelmain) {
        this.levelmain = levelmain;
    }

    public String getLevelctm() {
        return levelctm;
    }

    public void setLevelctm(String levelctm) {
        this.levelctm = levelctm;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Like the other Date fields, stays null until it is set or filled from input.
     */
    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public String getNoofclass() {
        return noofclass;
    }

    public void setNoofclass(String noofclass) {
        this.noofclass = noofclass;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public String getClassday() {
        return classday;
    }

    public void setClassday(String classday) {
        this.classday = classday;
    }

    public String getClasstime() {
        return classtime;
    }

    public void setClasstime(String classtime) {
        this.classtime = classtime;
    }

    public String getSchoolmonth() {
        return schoolmonth;
    }

    public void setSchoolmonth(String schoolmonth) {
        this.schoolmonth = schoolmonth;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getEnrollmentfee() {
        return enrollmentfee;
    }

    public void setEnrollmentfee(String enrollmentfee) {
        this.enrollmentfee = enrollmentfee;
    }

    public String getTuitionfee() {
        return tuitionfee;
    }

    public void setTuitionfee(String tuitionfee) {
        this.tuitionfee = tuitionfee;
    }

    public String getOneoffdiscount() {
        return oneoffdiscount;
    }

    public void setOneoffdiscount(String oneoffdiscount) {
        this.oneoffdiscount = oneoffdiscount;
    }

    public String getRecursivediscount() {
        return recursivediscount;
    }

    public void setRecursivediscount(String recursivediscount) {
        this.recursivediscount = recursivediscount;
    }

    /**
     * Returns 0 when no total has been set, which cannot be told apart from a real zero total.
     */
    public float getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(float totalfee) {
        this.totalfee = totalfee;
    }

    /**
     * Also a primitive, so an unset paid amount reads as 0.
     */
    public float getPaid() {
        return paid;
    }

    public void setPaid(float paid) {
        this.paid = paid;
    }

    public String getDropclassstatus() {
        return dropclassstatus;
    }

    public void setDropclassstatus(String dropclassstatus) {
        this.dropclassstatus = dropclassstatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    /**
     * Holds the value read under the JSON key "invoiceremarks".
     */
    public String getInvoiceRemarks() {
        return invoiceRemarks;
    }

    /**
     * A value set here is written under the JSON key "invoiceremarks" when the record is
     * serialized with Gson.
     */
    public void setInvoiceRemarks(String invoiceRemarks) {
        this.invoiceRemarks = invoiceRemarks;
    }
}
