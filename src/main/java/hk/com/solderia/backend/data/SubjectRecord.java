/*
 * Holds one subject of one center: its key, the center key, and English, Chinese and short names,
 * all as text with plain accessors.
 */
package hk.com.solderia.backend.data;

public class SubjectRecord {

    /**
     * SubjectLevelRecord and SubjectScheduleRecord also hold this subjectkey.
     */
    private String subjectkey;
    private String centerkey;
    private String subject_englishname;
    private String subject_chinesename;
    /**
     * SubjectScheduleRecord stores its own copy of the short name, so setting one does not change
     * the other.
     */
    private String subject_shortname;

    public String getSubjectkey() {
        return subjectkey;
    }

    public void setSubjectkey(String subjectkey) {
        this.subjectkey = subjectkey;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getSubject_englishname() {
        return subject_englishname;
    }

    public void setSubject_englishname(String subject_englishname) {
        this.subject_englishname = subject_englishname;
    }

    public String getSubject_chinesename() {
        return subject_chinesename;
    }

    public void setSubject_chinesename(String subject_chinesename) {
        this.subject_chinesename = subject_chinesename;
    }

    public String getSubject_shortname() {
        return subject_shortname;
    }

    public void setSubject_shortname(String subject_shortname) {
        this.subject_shortname = subject_shortname;
    }
}
