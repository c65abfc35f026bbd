/*
 * Extends SubjectRecord with more subject fields, all kept as plain text through getters and
 * setters, plus arrays of the subject's schedules and levels. Only the schedule array is searched.
 * getSubjectScheduleRecord streams it for the first record whose key equals the given one, and
 * getScheduleRecord unwraps that result for callers that want a plain value. Both arrays start as
 * null and stay so until their setters are called, so a lookup made before
 * setSubjectScheduleRecords finds nothing.
 */
package hk.com.solderia.backend.data.iparent;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;

import java.util.List;

/**
 * A subject as the parent app stores it, with its schedules and levels attached after loading.
 */
public class iParentSubjectRecord extends SubjectRecord {

    /**
     * Counts and durations such as studentcapacity, standardnoofclass and classduration are held
     * as text. Nothing in this class parses or checks them, so an empty or non-numeric value
     * passes through unchanged.
     */
    private String schedulename;
    private String tuition_method;
    private String studentcapacity;
    private String standardnoofclass;
    private String classduration;
    private String classduration_assessment;
    private String classduration_trial;
    private String status;
    private String level;
    private String remarks;
    private String enrollmentmode;
    /**
     * Stored as handed to the setter and returned as the same array, so later changes to its
     * elements are seen by later lookups.
     */
    private SubjectScheduleRecord[] subjectScheduleRecords;
    private SubjectLevelRecord[] subjectLevelRecords;
    private List<String> levelArray;

    public String getSchedulename() {
        return schedulename;
    }

    public void setSchedulename(String schedulename) {
        this.schedulename = schedulename;
    }

    public String getTuition_method() {
        return tuition_method;
    }

    public void setTuition_method(String tuition_method) {
        this.tuition_method = tuition_method;
    }

    public String getStudentcapacity() {
        return studentcapacity;
    }

    public void setStudentcapacity(String studentcapacity) {
        this.studentcapacity = studentcapacity;
    }

    public String getStandardnoofclass() {
        return standardnoofclass;
    }

    public void setStandardnoofclass(String standardnoofclass) {
        this.standardnoofclass = standardnoofclass;
    }

    public String getClassduration() {
        return classduration;
    }

    public void setClassduration(String classduration) {
        this.classduration = classduration;
    }

    public String getClassduration_assessment() {
        return classduration_assessment;
    }

    public void setClassduration_assessment(String classduration_assessment) {
        this.classduration_assessment = classduration_assessment;
    }

    public String getClassduration_trial() {
        return classduration_trial;
    }

    public void setClassduration_trial(String classduration_trial) {
        this.classduration_trial = classduration_trial;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEnrollmentmode() {
        return enrollmentmode;
    }

    public void setEnrollmentmode(String enrollmentmode) {
        this.enrollmentmode = enrollmentmode;
    }

    public SubjectScheduleRecord[] getSubjectScheduleRecords() {
        return subjectScheduleRecords;
    }

    public void setSubjectScheduleRecords(SubjectScheduleRecord[] subjectScheduleRecords) {
        this.subjectScheduleRecords = subjectScheduleRecords;
    }

    public SubjectLevelRecord[] getSubjectLevelRecords() {
        return subjectLevelRecords;
    }

    public void setSubjectLevelRecords(SubjectLevelRecord[] subjectLevelRecords) {
        this.subjectLevelRecords = subjectLevelRecords;
    }

    public void setLevelArray(List<String> levelArray) {
        this.levelArray = levelArray;
    }

    /**
     * The schedule with the given key, or null when the subject has none.
     */
    public SubjectScheduleRecord getScheduleRecord(String schedulekey) {
        // Maps an empty Optional to null, so callers must check for null. When keys repeat, it
        // gives the first matching record in array order.
        return getSubjectScheduleRecord(schedulekey).orElse(null);
    }

    /**
     * Stream.ofNullable turns a null array into an empty stream, giving an empty Optional.
     * TextUtils.equals counts two nulls as equal, so a null key matches a record with a null
     * schedulekey. For example, key "7" against records keyed "5", "7", "7" returns the second
     * record.
     */
    public Optional<SubjectScheduleRecord> getSubjectScheduleRecord(String schedulekey) {
        return Stream.ofNullable(subjectScheduleRecords)
                .filter(record -> TextUtils.equals(record.getSchedulekey(), schedulekey))
                .findFirst();
    }
}
