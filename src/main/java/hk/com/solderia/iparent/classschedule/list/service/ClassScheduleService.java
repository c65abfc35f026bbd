/*
 * Holds the class schedule screen's choices in memory and loads the classes that match them: the
 * view mode, the tab, the picked date and the student filter. getClassScheduleV3 sends one request
 * for the chosen students at the selected center. It stores the three tab counts from the full
 * reply as a side effect, then filters the reply to the current tab and, on the calendar views, to
 * the picked date, and sorts it. The setters only store values, so a change shows up on the next
 * load. The count getters report the last completed load and stay 0 until one has run.
 */
package hk.com.solderia.iparent.classschedule.list.service;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.classschedule.communication.ClassScheduleCommunicationService;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.communication.request.RetrieveStudentClassRequest;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

/**
 * What the class schedule shows: the view, the tab, the date picked on the calendar and the
 * chosen students, kept while the app runs, and the classes and tab counts of the last load.
 */
public class ClassScheduleService {

    public enum ViewType {
        Calendar, Half, List
    }

    public enum ClassType {
        Scheduled, Unscheduled, Pending
    }

    private final CenterService<CenterRecord> centerService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final BackendServerHttpCommunicationService communicationService;

    /**
     * Defaults are the list view on the Scheduled tab, with no date picked and no student filter.
     */
    private ViewType selectViewType = ViewType.List;
    private ClassType selectClassType = ClassType.Scheduled;
    private Calendar selectedDate;
    private List<ParentStudentRecord> filterStudentRecords;
    /**
     * These three counts are written by each getClassScheduleV3 load and read by the count
     * getters.
     */
    private int scheduledClassCount;
    private int unscheduledClassCount;
    private int pendingClassCount;

    public ClassScheduleService(IParentApplication application,
                                CenterService<CenterRecord> centerService,
                                StudentService<ParentStudentRecord, CenterRecord> studentService,
                                BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.studentService = studentService;
        this.communicationService = communicationService;
    }

    /**
     * The chosen students' classes of the selected tab, in date and time order; on the calendar,
     * once a date is picked, only that date's scheduled classes. The counts of all three tabs are
     * taken from the same load.
     */
    public Single<List<StudentClass>> getClassScheduleV3() {
        // getFilterStudentRecords supplies the student list, so with no filter set the request
        // covers every student from studentService.
        return communicationService.createService(ClassScheduleCommunicationService.class)
                .retrieveStudentClass(new RetrieveStudentClassRequest(centerService.getSelectCenterRecord(), getFilterStudentRecords()))
                .map(studentClasses -> {
                    // Counts are taken over the whole reply before any tab or date filter, so the
                    // tab badges do not change when the tab or the date changes. A class can count
                    // in two tabs: a dated class with a pending request is both Scheduled and
                    // Pending.
                    scheduledClassCount = count(studentClasses, ClassType.Scheduled);
                    unscheduledClassCount = count(studentClasses, ClassType.Unscheduled);
                    pendingClassCount = count(studentClasses, ClassType.Pending);
                    // The date filter applies only when all three of these hold: a date is picked,
                    // the view is Calendar or Half, and the tab is Scheduled. For example, the
                    // List view with a picked date still shows every scheduled class.
                    boolean isDateSelected = selectedDate != null && selectViewType != ViewType.List && selectClassType == ClassType.Scheduled;
                    // Results are sorted by the class-type date, then by time. Null dates sort
                    // after all dated classes, and within one date null times come last.
                    return Stream.of(studentClasses)
                            .filter(sc -> isClassType(sc, selectClassType))
                            .filter(sc -> !isDateSelected || DateUtils.isSameDate(sc.getClassDateByClassType(), selectedDate.getTime()))
                            .sorted(ComparatorCompat.comparing(StudentClass::getClassDateByClassType, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()))
                                    .thenComparing(ComparatorCompat.comparing(StudentClass::getClassTimeByClassType, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()))))
                            .toList();
                })
                .compose(RxUtils.applySingleSchedulers());
    }

    private static int count(List<StudentClass> studentClasses, ClassType classType) {
        return (int) Stream.of(studentClasses).filter(sc -> isClassType(sc, classType)).count();
    }

    /**
     * Unscheduled: a TBD class or a make-up without a date; Pending: a request waiting for the
     * center; Scheduled: every other class.
     */
    private static boolean isClassType(StudentClass sc, ClassType classType) {
        // Pending is tested on its own, while Unscheduled and Scheduled are exact opposites. Every
        // class therefore falls in one of those two and may also be Pending. A null classType
        // makes this switch throw a NullPointerException.
        switch (classType) {
            case Pending:
                return sc.isPendingRequest();
            case Unscheduled:
                return sc.isTBD() || sc.isUnScheduledMakeup();
            default:
                return !sc.isTBD() && !sc.isUnScheduledMakeup();
        }
    }

    public ViewType getSelectViewType() {
        return selectViewType;
    }

    public void setSelectViewType(ViewType selectViewType) {
        this.selectViewType = selectViewType;
    }

    public ClassType getSelectClassType() {
        return selectClassType;
    }

    public void setSelectClassType(ClassType selectClassType) {
        this.selectClassType = selectClassType;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    public int getScheduledClassCount() {
        return scheduledClassCount;
    }

    public int getUnscheduledClassCount() {
        return unscheduledClassCount;
    }

    public int getPendingClassCount() {
        return pendingClassCount;
    }

    /**
     * All students until a choice is made.
     */
    public List<ParentStudentRecord> getFilterStudentRecords() {
        // The student list is read from studentService again on every call while no filter is
        // stored, and setting the filter back to null restores that.
        return filterStudentRecords != null ? filterStudentRecords : studentService.list();
    }

    public void setFilterStudentRecords(List<ParentStudentRecord> filterStudentRecords) {
        this.filterStudentRecords = filterStudentRecords;
    }
}
