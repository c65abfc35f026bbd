/*
 * Describes one leave nature a center offers, with English and Chinese descriptions, a
 * student-request flag, remarks and a list order; AttendanceNature copies its key and
 * descriptions.
 */
package hk.com.solderia.backend.data;

public class LeaveNature {

    /**
     * This key becomes AttendanceNature's attendancenaturekey, so the two share one key space.
     */
    private int leavenaturelistkey;
    private int centerkey;
    private String nature_desc_english;
    private String nature_desc_chinese;
    private boolean is_student_request;
    private String remarks;
    /**
     * Stored as given; this class applies no ordering by it.
     */
    private int listorder;

    public int getLeavenaturelistkey() {
        return leavenaturelistkey;
    }

    public void setLeavenaturelistkey(int leavenaturelistkey) {
        this.leavenaturelistkey = leavenaturelistkey;
    }

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getNature_desc_english() {
        return nature_desc_english;
    }

    public void setNature_desc_english(String nature_desc_english) {
        this.nature_desc_english = nature_desc_english;
    }

    public String getNature_desc_chinese() {
        return nature_desc_chinese;
    }

    public void setNature_desc_chinese(String nature_desc_chinese) {
        this.nature_desc_chinese = nature_desc_chinese;
    }

    /**
     * The getter name differs from its setter setIs_student_request, but both read and write the
     * same is_student_request field.
     */
    public boolean isStudentRequest() {
        return is_student_request;
    }

    public void setIs_student_request(boolean is_student_request) {
        this.is_student_request = is_student_request;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getListorder() {
        return listorder;
    }

    public void setListorder(int listorder) {
        this.listorder = listorder;
    }
}
