/*
 * Attaches schedule and level records to their subjects and saves them, then reloads subjects for
 * the selected centers. save walks the subject list once while two cursors move forward through
 * the schedule and level lists, taking each run of records whose subject key equals the current
 * subject's key. This needs both lists ordered like the subject list, with each subject's records
 * adjacent; a record that matches no current subject stops its cursor until a later subject
 * matches. The subject service's save result is returned as this handler's result.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.iParentSubjectResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubjectHandler extends Handler<iParentSubjectResponse> {

    private final Logger LOGGER = LoggerFactory.getLogger(SubjectHandler.class);

    private final CenterService<CenterRecord> centerService;
    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;

    public SubjectHandler(CenterService<CenterRecord> centerService,
                          SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
        this.centerService = centerService;
        this.subjectService = subjectService;
    }

    @Override
    public boolean save(iParentSubjectResponse iParentSubjectResponse) {
        LOGGER.info("Time Stamp Start");
        List<iParentSubjectRecord> subjectRecordList = iParentSubjectResponse.getSubjectlistrecords();
        List<SubjectScheduleRecord> subjectScheduleRecordList = iParentSubjectResponse.getSubjectschedulerecords();
        List<SubjectLevelRecord> subjectLevelRecordsList = iParentSubjectResponse.getSubjectlevelrecords();

        // All three lists must be non-null, since size is called on each here.
        LOGGER.info("subject: "+subjectRecordList.size()+" schedule: "+subjectScheduleRecordList.size()+" level: "+subjectLevelRecordsList.size());
        List<SubjectScheduleRecord> subjectScheduleRecordTemp = new ArrayList<>();
        List<SubjectLevelRecord> subjectLevelRecordTemp = new ArrayList<>();
        List<String> levels = new ArrayList<>();
        Iterator<SubjectScheduleRecord> subjectScheduleIterator = subjectScheduleRecordList.iterator();
        // Each cursor holds the next unconsumed record, or null once its list is used up.
        SubjectScheduleRecord subjectScheduleRecord = subjectScheduleIterator.hasNext()?subjectScheduleIterator.next():null;

        Iterator<SubjectLevelRecord> subjectLevelIterator = subjectLevelRecordsList.iterator();
        SubjectLevelRecord subjectLevelRecord = subjectLevelIterator.hasNext()?subjectLevelIterator.next():null;
        int scheduleCounter = 0;
        int levelCounter = 0;
        for (iParentSubjectRecord subjectRecord: subjectRecordList){
            // The temporary lists are reused for every subject; the arrays made from them are
            // fresh copies, so clearing them leaves earlier subjects untouched.
            subjectScheduleRecordTemp.clear();
            subjectLevelRecordTemp.clear();
            levels.clear();
            LOGGER.debug("Subject name: {}, Schedule: {}", subjectRecord.getSubject_shortname(), subjectRecord.getSchedulename());
            // Example: subjects A, B with schedules A, A, B gives A two schedules and B one;
            // schedules B, A give A none, B one, and the trailing A is never attached.
            while (subjectScheduleRecord != null && subjectScheduleRecord.getSubjectkey().compareTo(subjectRecord.getSubjectkey()) == 0) {
                subjectScheduleRecordTemp.add(subjectScheduleRecord);
                scheduleCounter++;
                subjectScheduleRecord = subjectScheduleIterator.hasNext()?subjectScheduleIterator.next():null;
            }
            subjectRecord.setSubjectScheduleRecords(subjectScheduleRecordTemp.toArray(new SubjectScheduleRecord[0]));
            while (subjectLevelRecord != null && subjectLevelRecord.getSubjectkey().compareTo(subjectRecord.getSubjectkey()) == 0) {
                subjectLevelRecordTemp.add(subjectLevelRecord);
                levels.add(subjectLevelRecord.getLevel());
                levelCounter++;
                subjectLevelRecord = subjectLevelIterator.hasNext()?subjectLevelIterator.next():null;
            }
            subjectRecord.setSubjectLevelRecords(subjectLevelRecordTemp.toArray(new SubjectLevelRecord[0]));
            // Levels are copied because the levels list is cleared for the next subject.
            subjectRecord.setLevelArray(new ArrayList<>(levels));
        }
        // The counters total only records attached to a subject, so a figure below the input sizes
        // shows unmatched records.
        LOGGER.info("Time Stamp Setting "+scheduleCounter+" Schedule and "+levelCounter+" Level");
        boolean saveSubjectResult = subjectService.save(subjectRecordList);
        LOGGER.info("Time Stamp End");
        return saveSubjectResult;
    }

    @Override
    public void update() {
        LOGGER.info("Time Stamp Start");
        // Loads subjects through the subject service for all currently selected centers.
        subjectService.load(centerService.getSelectCenterRecords());
        LOGGER.info("Time Stamp End");
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.SUBJECT;
    }
}
