/*
 * Holds one student linked to a parent: keys, names, gender, age and birth date, school details,
 * an auto-renew value, a message flag and avatar text. Besides plain accessors, three helpers read
 * text fields as flags: image as a boolean, and gender as male or female.
 */
package hk.com.solderia.backend.data;

import android.text.TextUtils;

import java.util.Date;

public class ParentStudentRecord {

    private String studentkey;
    private String studentid;
    private String firstname;
    private String lastname;
    private String gender;
    private String image;
    /**
     * Age and dateofbirth are stored separately; nothing here derives one from the other, so the
     * two can disagree.
     */
    private int age;
    private Date dateofbirth;
    private String grade;
    private String school;
    private String autorenew;
    private boolean sendMessage;
    private String avatar;

    public String getStudentkey() {
        return studentkey;
    }

    public void setStudentkey(String studentkey) {
        this.studentkey = studentkey;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Date getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(Date dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getAutorenew() {
        return autorenew;
    }

    public void setAutorenew(String autorenew) {
        this.autorenew = autorenew;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(boolean sendMessage) {
        this.sendMessage = sendMessage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The image field is a flag: only text that parses as "true" shows the avatar.
     */
    public boolean isShowImage() {
        // Boolean.parseBoolean ignores case and returns false for null, so "TRUE" shows the avatar
        // while null, "1" or "yes" do not.
        return Boolean.parseBoolean(image);
    }

    public boolean isMale() {
        // TextUtils.equals handles null, so a null gender gives false; only an exact,
        // case-sensitive "M" counts, and "m" does not.
        return TextUtils.equals("M", gender);
    }

    public boolean isFemale() {
        // A gender that is neither "M" nor "F", including null, makes both isMale and isFemale
        // return false.
        return TextUtils.equals("F", gender);
    }
}
