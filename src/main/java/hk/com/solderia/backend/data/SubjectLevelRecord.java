/*
 * Pairs a subject key with a level, both as text, through plain getters and setters with no
 * checks.
 */
package hk.com.solderia.backend.data;

public class SubjectLevelRecord {

    private String subjectkey;
    private String level;

    public String getSubjectkey() {
        return subjectkey;
    }

    public void setSubjectkey(String subjectkey) {
        this.subjectkey = subjectkey;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
