package hk.com.solderia.backend.data.iparent.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;

import java.util.List;

/**
 * Subjects, schedules and levels arrive as three lists; the schedules and levels are grouped by
 * subject key in the order of the subject list.
 */
public class iParentSubjectResponse extends LastUpdateTimeResponse {

    private List<iParentSubjectRecord> subjectlistrecords;

    private List<SubjectScheduleRecord> subjectschedulerecords;

    private List<SubjectLevelRecord> subjectlevelrecords;

    public List<iParentSubjectRecord> getSubjectlistrecords() {
        return subjectlistrecords;
    }

    public List<SubjectScheduleRecord> getSubjectschedulerecords() {
        return subjectschedulerecords;
    }

    public List<SubjectLevelRecord> getSubjectlevelrecords() {
        return subjectlevelrecords;
    }

}
