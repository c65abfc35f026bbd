/*
 * Plain mutable record of one staff member, with one getter and setter per field and no checks,
 * defaults or derived values. StaffResponse carries an array of these.
 */
package hk.com.solderia.backend.data.istaff;

public class Instructor {

    /**
     * Keys are kept as strings here, while PhoneContactRecord holds its center and student keys as
     * int, so matching across the two needs a conversion.
     */
    private String staffkey;
    private String centerkey;
    private String firstname;
    private String lastname;
    private String username;
    private String phone;
    /**
     * The valid flag is text rather than a boolean, and no set of allowed values is checked.
     */
    private String valid;
    private String role;
    private String staffschedule;
    /**
     * The only primitive field: it reads 0 until set, while every String field reads null.
     */
    private int colorCode;
    private String avatar;

    public String getStaffkey() {
        return staffkey;
    }

    public void setStaffkey(String staffkey) {
        this.staffkey = staffkey;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStaffschedule() {
        return staffschedule;
    }

    public void setStaffschedule(String staffschedule) {
        this.staffschedule = staffschedule;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
