/*
 * Contract for the screen that lists a day's class groups, where each group is a list of
 * ClassScheduleRecord. Most setters return the view so that setup calls can be chained. setGroup
 * passes in the groups together with the CenterService, the subject key and the three callbacks
 * that each row uses to name its fields, react to a tap and match the search text. hasNewFilter,
 * setFilter and filterItems drive the filtering.
 */
package hk.com.solderia.ischool.ui.classschedule.classgrouplist;

import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist.SetupClassGroupItemView;

import java.util.List;

/**
 * A day's class groups, filterable by a search text. The titles label the fields of every row.
 */
public interface ClassScheduleClassGroupListView {

    ClassScheduleClassGroupListView setupClassGroupItemView(SetupClassGroupItemView setupClassGroupItemView);

    ClassScheduleClassGroupListView setEmptyTitle(String title);

    ClassScheduleClassGroupListView setClassTimeTitle(String title);

    ClassScheduleClassGroupListView setSubjectNameTitle(String title);

    ClassScheduleClassGroupListView setInstructorNameTitle(String title);

    ClassScheduleClassGroupListView setClassroomTitle(String title);

    ClassScheduleClassGroupListView setStudentCountTitle(String title);

    ClassScheduleClassGroupListView clearItem();

    /**
     * The Filter given here decides whether a group matches a constraint. Display supplies the
     * names that a record holds only as keys.
     */
    ClassScheduleClassGroupListView setGroup(List<List<ClassScheduleRecord>> groups,
                                             CenterService<CenterRecord> centerService,
                                             String subjectNameKey,
                                             ClassScheduleClassGroupItemView.Display display,
                                             ClassScheduleClassGroupItemView.ClassGroupClicked classGroupClicked,
                                             ClassScheduleClassGroupItemView.Filter filter);

    ClassScheduleClassGroupListView hideEmpty();

    ClassScheduleClassGroupListView showEmpty();

    /**
     * Takes the same constraint string as setFilter, so a caller can compare it first and skip
     * refiltering when nothing has changed.
     */
    boolean hasNewFilter(String constraint);

    void setFilter(String constraint);

    void filterItems();
}
