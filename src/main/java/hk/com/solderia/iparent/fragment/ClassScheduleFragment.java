/*
 * Shows the selected center's class schedule in one of three layouts (calendar, half calendar plus
 * list, or list), each a ConstraintSet switched with a transition after data loads. On start it
 * refreshes local data for the selected center, then selects the Scheduled tab and runs settingUI,
 * which loads the calendar and/or the list. The list load fetches classes from
 * classScheduleService, groups them under header items, builds ClassRecordItem rows and feeds a
 * FlexibleAdapter. A row's action calls selfMakeup, which checks the center's leave rules, loads
 * makeup timeslots and shows SelfMakeUpDialog. The viewType field and the selected class type and
 * date held in classScheduleService are shared by the tab, menu, calendar and dialog callbacks.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.list.items.ClassRecordItem;
import hk.com.solderia.iparent.classschedule.list.items.HeaderItem;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.SelfMakeUpDialog;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.databinding.FragmentClassScheduleSenceCalendarBinding;
import hk.com.solderia.ischool.ui.classschedule.ClassScheduleBottomNavigationView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activities that contain this fragment must implement the
 * {@link OnClassScheduleFragmentListener} interface
 * to handle interaction events.
 */
public class ClassScheduleFragment extends BaseFragment implements OnBackCallback {
    @Inject
    BackendServerHttpCommunicationService communicationService;
    @Inject
    ClassScheduleService classScheduleService;
    @Inject
    SelfMakeupServerService selfMakeupServerService;
    @Inject
    StudentCalendarService studentCalendarService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    @Inject
    SystemInfoService systemInfoService;
    @Inject
    ILocalization localization;
    @Inject
    AttendanceNatureService<CenterRecord> attendanceNatureService;
    @Inject
    CalendarService<CenterRecord> calendarService;
    @Inject
    CenterService<CenterRecord> centerService;

    /**
     * Root of the inflated binding; the three constraint sets below are applied to it after each
     * load completes.
     */
    private ConstraintLayout constraintLayout;
    /**
     * Calendar arrangement, cloned from the freshly inflated layout; Half and List are cloned from
     * their own layout resources.
     */
    private ConstraintSet constraintSetCalendar;
    private ConstraintSet constraintSetHalf;
    private ConstraintSet constraintSetList;
    /**
     * Created on the first list load and reused afterwards, so later loads only replace its items.
     */
    private FlexibleAdapter<ClassRecordItem> adapter;
    private FragmentClassScheduleSenceCalendarBinding binding;
    private Locale locale;
    private MenuItem mActionView;
    private OnClassScheduleFragmentListener mListener;
    /**
     * Current layout mode. It can differ from the mode stored in classScheduleService: Unscheduled
     * and Pending force List, and a calendar date tap sets Half, without storing either.
     */
    private ClassScheduleService.ViewType viewType;
    /**
     * Filled by a successful timeslot load or set to an empty map on failure, and read when the
     * makeup dialog is built.
     */
    private Map<Date, List<TimeSlot>> timeSlots;
    /**
     * Set while a makeup dialog is loading or open, so repeated row taps don't open a second one;
     * cleared on cancel, on dismiss, or when leave is disabled.
     */
    private boolean isSelfMakeup = false;
    /**
     * Records that the dialog was cancelled, so the dismiss listener skips the reload.
     */
    private boolean isSelfMakeupCancel = false;
    /**
     * Error title and message handed to the makeup dialog; a non-null message also stops the
     * reload after dismissal.
     */
    private String title = null;
    private String message = null;

    /**
     * Shared error logger used by every Rx chain in this fragment.
     */
    private final Consumer<Throwable> consumerThrowable;

    public ClassScheduleFragment() {
        consumerThrowable = e -> LOGGER.error(e.getMessage(), e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClassScheduleSenceCalendarBinding.inflate(inflater, container, false);
        constraintLayout = binding.getRoot();

        constraintSetCalendar = new ConstraintSet();
        constraintSetCalendar.clone(constraintLayout);
        constraintSetHalf = new ConstraintSet();
        constraintSetHalf.clone(activity, R.layout.fragment_class_schedule_sence_half);
        constraintSetList = new ConstraintSet();
        constraintSetList.clone(activity, R.layout.fragment_class_schedule_sence_list);

        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        // The Pending tab is shown only when the selected center's leave mode is Request.
        boolean isShowPending = selectCenterRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Request;

        binding.classScheduleBottomNavigationView.isShowPending(isShowPending);
        binding.classScheduleBottomNavigationView.setMenuItem(
                localization.getTitle("Scheduled"),
                localization.getTitle("Unscheduled"),
                localization.getTitle("Pending")
        );
        // Scheduled restores the stored view type and shows the view toggle; Unscheduled and
        // Pending force List and hide it. The selected class type is stored in the service before
        // settingUI so the grouping reads the new tab.
        binding.classScheduleBottomNavigationView.setOnItemSelectListener(type -> {
            Completable completable = null;
            switch (type) {
                case Scheduled:
                    viewType = classScheduleService.getSelectViewType();
                    classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Scheduled);
                    mActionView.setVisible(true);
                    completable = settingUI();
                    break;
                case Unscheduled:
                    viewType = ClassScheduleService.ViewType.List;
                    classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Unscheduled);
                    mActionView.setVisible(false);
                    completable = settingUI();
                    break;
                case Pending:
                    viewType = ClassScheduleService.ViewType.List;
                    classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Pending);
                    mActionView.setVisible(false);
                    completable = settingUI();
                    break;
            }
            // completable stays null only when the type matches none of the three cases, so
            // nothing is loaded then.
            if (completable != null) {
                completable
                        .doOnError(consumerThrowable)
                        .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                        .as(bindLifecycle())
                        .subscribe();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity));

        // Initial mode comes from the service; init reads it again when the Scheduled tab is
        // selected.
        viewType = classScheduleService.getSelectViewType();

        // Pull-to-refresh reloads whatever the current viewType needs, using the same error
        // logging and progress dialog as the tab changes.
        binding.swipeLayout.setOnRefreshListener(() -> settingUI()
                .doOnError(consumerThrowable)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe());
        binding.swipeLayout.setDistanceToTriggerSync(390);

        // Runs after the listeners and the layout manager are set up, because its loads use
        // binding.recyclerView and the bottom navigation view.
        init();

        return constraintLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Opens the makeup/leave dialog for one class. It first picks an error title and message from
     * the center's rules, then loads the available timeslots and shows the dialog whether or not
     * that load succeeded.
     */
    private void selfMakeup(StudentClass sc) {
        if (!isSelfMakeup) {
            isSelfMakeup = true;
            isSelfMakeupCancel = false;

            CenterRecord selectCenterRecord = application.getSelectCenterRecord();
            // With leave disabled no dialog opens; the guard flag is reset first so later taps
            // still work.
            if (selectCenterRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Disable) {
                isSelfMakeup = false;
                return;
            }
            // Default title; it is replaced only in the validity-expired branch. message stays
            // null when the class passes every check.
            title = localization.getTitle("Leave");
            message = null;

            LOGGER.debug("Class Type: {}", sc.getClassType().toString());
            LOGGER.debug("Class Date: {}, Time: {}", DateFormatter.format(sc.getClassDateByClassType()), sc.getClassTimeByClassType());
            LOGGER.debug("Class Subject: {}", sc.getSubject());
            LOGGER.debug("Class Classroom: {}", sc.getClassroom());
            LOGGER.debug("Class Validity: {}", DateFormatter.format(sc.getValidity()));
            // Checks run in order and the first match sets the message: expired validity, then TBD
            // (no message), then a class past the past-day or max-day limit, then an unscheduled
            // makeup past the max-day limit.
            if (sc.isValidityExpired()) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long), locale);
                title = localization.getTitle("Class Arrangement");
                message = localization.getTitle("The validity has been expired on %@1", dateFormat.format(sc.getValidity()));

            } else if (sc.isTBD()) {
                message = null;

            } else if (sc.isClass() && (!sc.isTBD() || sc.isPendingRequest())) {
                // By this point isTBD is false, so this branch covers any class. The past-day
                // count is negated, e.g. a setting of 7 becomes isPastDayInclude(-7).
                if (sc.isPastDayInclude(selectCenterRecord.getNoOfPastDayIncludedInIparentClassSchedule() * -1)) {
                    message = localization.getTitle("The leave could not be arranged for class older than %@1 day(s)", String.valueOf(selectCenterRecord.getNoOfPastDayIncludedInIparentClassSchedule()));

                } else if (sc.isMaxDayForMakeup(selectCenterRecord.getMaxdayformakeup())) {
                    message = localization.getTitle("The makeup class must be arranged within %@ day(s)", String.valueOf(selectCenterRecord.getMaxdayformakeup()));
                }

            } else if (sc.isUnScheduledMakeup() && sc.isMaxDayForMakeup(selectCenterRecord.getMaxdayformakeup())) {
                message = localization.getTitle("The makeup class must be arranged within %@ day(s)", String.valueOf(selectCenterRecord.getMaxdayformakeup()));

            }

            // Load the available makeup timeslots, then show the makeup dialog
            selfMakeupServerService.setStudentClass(sc);
            // The progress dialog wraps the timeslot request. On error an empty map is used, and
            // doFinally builds the dialog after success or error, reading title and message as
            // they were set above.
            selfMakeupServerService.getAvailableMakeupTimeslots()
                    .compose(DialogBuilder.applySingleProgressDialog(activity))
                    .doOnSuccess(timeSlots -> this.timeSlots = timeSlots)
                    .doOnError(e -> timeSlots = Collections.emptyMap())
                    .doFinally(() -> new SelfMakeUpDialog.Builder(activity, attendanceNatureService)
                            .setClassScheduleRecord(sc)
                            .setTimeSlots(timeSlots)
                            .setCenterRecord(selectCenterRecord)
                            .setErrorTitleMessage(title, message)
                            .setOnCancelListener(di -> {
                                // Cancelling marks the flag so the following dismiss does not
                                // reload the list.
                                isSelfMakeup = false;
                                isSelfMakeupCancel = true;
                            })
                            .setSelfMakeupServerService(selfMakeupServerService)
                            .setLocalization(localization)
                            .setOnDismissListener(di -> {
                                // Reloads only when the dialog closed without cancel and had no
                                // error message, i.e. after a request may have changed the
                                // schedule.
                                isSelfMakeup = false;
                                if (!isSelfMakeupCancel && message == null) {
                                    settingUI()
                                            .doOnError(consumerThrowable)
                                            .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                                            .as(bindLifecycle())
                                            .subscribe();
                                }
                            })
                            .show())
                    .as(bindLifecycle())
                    .subscribe();
        }
    }

    /**
     * Filtering is handled by the host activity; nothing happens once the fragment is detached and
     * mListener is null.
     */
    private void filter() {
        if (mListener != null) {
            mListener.onFilterSelectClassSchedule();
        }
    }

    /**
     * Toggles between the calendar modes and List: Calendar or Half goes to List and clears the
     * selected date, and List goes to Calendar. The choice is stored in the service, then the UI
     * reloads.
     */
    private void changeView() {
        if (viewType == ClassScheduleService.ViewType.Calendar || viewType == ClassScheduleService.ViewType.Half) {
            viewType = ClassScheduleService.ViewType.List;
            classScheduleService.setSelectedDate(null);

        } else if (viewType == ClassScheduleService.ViewType.List) {
            viewType = ClassScheduleService.ViewType.Calendar;
        }
        classScheduleService.setSelectViewType(viewType);
        settingUI()
                .doOnError(consumerThrowable)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    /**
     * In the calendar modes, concatArray subscribes to the calendar load first and to the list
     * load only after it completes; List mode loads the list alone.
     */
    private Completable settingUI() {
        if (viewType == ClassScheduleService.ViewType.Calendar || viewType == ClassScheduleService.ViewType.Half) {
            return Completable.concatArray(
                    getCalendar(),
                    getClassScheduleList()
            );

        } else {
            return getClassScheduleList();
        }
    }

    /**
     * Loads the class days, then sets up the calendar widget for years 2000 to 2031 with holidays,
     * class days and the stored selected date.
     */
    private Completable getCalendar() {
        return studentCalendarService.retrieveClassday().flatMapCompletable(classDays -> {
            // Calendar debug mode is on only for a dev build with a debugger attached.
            binding.calendar.setDebug(systemInfoService.isDevVer() && DebugUtils.isDebuggerConnected());
            return binding.calendar.initForClassScheduleCalendar(2000, 2031, studentCalendarService.getHoliday(), classDays, classScheduleService.getSelectedDate(),
                    (calendar, position) -> {
                        // Tapping a date switches to Half without storing it in the service,
                        // stores the date and reloads only the list, which then renders under a
                        // date header.
                        viewType = ClassScheduleService.ViewType.Half;
                        classScheduleService.setSelectedDate(calendar);
                        getClassScheduleList()
                                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                                .as(bindLifecycle())
                                .subscribe();
                    }, // Date select
                    position -> LOGGER.debug("Scroll to {}", position)); // Scroll
        });
    }

    private Completable getClassScheduleList() {
        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        // Both formats are built per load with the locale read in onAttach.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.class_schedule_date_format), locale);
        SimpleDateFormat longDateFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long), locale);
        // Ignores the loaded list and reads all three tab badge counts from the service after each
        // successful load.
        Consumer<List<StudentClass>> consumerScheduleCount = s -> binding.classScheduleBottomNavigationView.setBadgeCount(
                classScheduleService.getScheduledClassCount(),
                classScheduleService.getUnscheduledClassCount(),
                classScheduleService.getPendingClassCount()
        );
        boolean isSingle = studentService.isSingle();
        // Scheduled and Pending put every class in one ClassType.Class group; Unscheduled groups
        // by each class's own type. sortBy on the enum key orders groups by declaration order, and
        // each group becomes rows that share one header.
        Function<List<StudentClass>, List<ClassRecordItem>> groupingBy =
                s -> Stream.ofNullable(s)
                        // Group by class type
                        .groupBy(e -> {
                            if (classScheduleService.getSelectClassType() == ClassScheduleService.ClassType.Scheduled) {
                                return ClassType.Class;
                            } else if (classScheduleService.getSelectClassType() == ClassScheduleService.ClassType.Pending) {
                                return ClassType.Class;
                            } else {
                                return e.getClassType();
                            }
                        })
                        // Sort grouping by the enum key
                        .sortBy(Map.Entry::getKey)
                        // Convert grouping entry to records
                        .map(e -> {
                            ClassType classType = e.getKey();
                            List<StudentClass> studentClasses = e.getValue();
                            HeaderItem header;
                            // In List view, Scheduled uses a header with no makeup flag and -1 in
                            // place of a count, while other tabs pass the makeup flag and the
                            // group size. Calendar and Half use a header built from the selected
                            // date.
                            if (viewType == ClassScheduleService.ViewType.List) {
                                // List view header
                                if (classScheduleService.getSelectClassType() == ClassScheduleService.ClassType.Scheduled) {
                                    header = HeaderItem.build(localization, ClassScheduleService.ClassType.Scheduled, false, -1);

                                } else {
                                    header = HeaderItem.build(localization, classScheduleService.getSelectClassType(), classType == ClassType.Makeup, studentClasses.size());
                                }
                            } else {
                                header = HeaderItem.build(longDateFormat, classScheduleService.getSelectedDate());
                            }
                            ClassScheduleBottomNavigationView.ItemType selectType = binding.classScheduleBottomNavigationView.getItemType();
                            // Action label key follows the selected tab: Scheduled gives Apply
                            // Leave, Unscheduled gives Schedule, Pending gives Change, and any
                            // other value gives an empty key.
                            String actionKey = selectType == ClassScheduleBottomNavigationView.ItemType.Scheduled ? "Apply Leave" : selectType == ClassScheduleBottomNavigationView.ItemType.Unscheduled ? "Schedule" : selectType == ClassScheduleBottomNavigationView.ItemType.Pending ? "Change" : "";
                            String actionTitle = localization.getTitle(actionKey);
                            String changeTitle = localization.getTitle("Change");
                            String tbdTitle = localization.getTitle("TBD");
                            String leaveTitle = localization.getTitle("Leave");

                            // Convert each class of the group to a list item
                            return Stream.ofNullable(studentClasses)
                                    .map(sc -> {
                                        // The center comes from the class's own center key, and
                                        // the subject is looked up by code within that center;
                                        // both lookups run once per row.
                                        int centerkey = sc.getCenterkey();
                                        Date classDateByClassType = sc.getClassDateByClassType();
                                        CenterRecord center = centerService.getCenter(centerkey);
                                        Optional<iParentSubjectRecord> subject = subjectService.getSubjectForSubjectCode(center.getCenterkey(), sc.getSubject());
                                        Optional<ParentStudentRecord> student = studentService.getStudent(sc.getStudentkey());
                                        boolean isMakeupClass = sc.isMakeupClass();

                                        // An empty time or the literal "TBD" is shown as the
                                        // localized TBD title.
                                        boolean isTbdTime = TextUtils.isEmpty(sc.getClassTimeByClassType()) || TextUtils.equals("TBD", sc.getClassTimeByClassType());
                                        String classTime = isTbdTime ? tbdTitle : sc.getClassTimeByClassType();
                                        String classTypeTitle = localization.getTitle(sc.getClassType().toString());
                                        String makeupStr = "";
                                        // Only one request note is shown, checked in order: class
                                        // request, then makeup request, then cancel request.
                                        if (sc.isClassRequest()) {
                                            String requestFor = String.format(locale, "%s %s", longDateFormat.format(sc.getRequest_for_date()), sc.getRequest_for_time());
                                            makeupStr = localization.getTitle("Class requested to %@1", requestFor);

                                        } else if (sc.isMakeupRequest()) {
                                            String requestFor = String.format(locale, "%s %s", longDateFormat.format(sc.getRequest_for_date()), sc.getRequest_for_time());
                                            makeupStr = localization.getTitle("Makeup requested to %@1", requestFor);

                                        } else if (sc.isCancelRequest()) {
                                            makeupStr = localization.getTitle("Cancel makeup requested");
                                        }
                                        String subjectName = LanguageUtils.getSubjectName(subject, locale, sc.getSubject());
                                        // For makeup classes the original start date and class
                                        // time are formatted and wrapped as "(Original class on
                                        // …)"; other classes get empty strings.
                                        String reschedule = isMakeupClass ? String.format(locale, "%s %s", longDateFormat.format(sc.getStartdate()), sc.getClasstime()) : "";
                                        String originalTime = isMakeupClass ? String.format("(%s %s)", localization.getTitle("Original class on"), reschedule) : "";
                                        // The date column is filled only in List view, since the
                                        // other modes show the date in the header; an invalid date
                                        // shows TBD.
                                        String classDate = viewType == ClassScheduleService.ViewType.List ? (DateUtils.isInvalid(classDateByClassType) ? tbdTitle : dateFormat.format(classDateByClassType)) : "";
                                        String classroom;
                                        if (isMakeupClass) {
                                            classroom = TextUtils.isEmpty(sc.getMakeupclassroom()) || TextUtils.equals("TBD", sc.getMakeupclassroom()) ? tbdTitle : sc.getMakeupclassroom();

                                        } else {
                                            classroom = TextUtils.isEmpty(sc.getClassroom()) || TextUtils.equals("TBD", sc.getClassroom()) ? tbdTitle : sc.getClassroom();
                                        }
                                        // The classroom is blanked when the center does not show
                                        // classrooms.
                                        classroom = selectCenterRecord.isIparentshowclassroom() ? classroom : "";

                                        // No attendance for requests or TBD classes. A future
                                        // class is hidden only when both its attendance and the
                                        // center default are PRESENT, so a future class marked
                                        // ABSENT still shows.
                                        Attendance attendance = !sc.isMakeupRequest()
                                                && !sc.isClassRequest()
                                                && !sc.isTBDClass() &&
                                                (!sc.isFutureClass()
                                                        || sc.getAttendanceByClassType() != Attendance.PRESENT
                                                        || selectCenterRecord.getDefaultAttendance() != Attendance.PRESENT) ?
                                                sc.getAttendanceByClassType() : null;
                                        String action;
                                        // Action rules: none when leave is disabled. A TBD class
                                        // gets the tab action unless its validity expired, and a
                                        // makeup class gets Change. Any other class loses the
                                        // action on expired validity, on the past-day limit
                                        // (Request mode only) or on the max-day limit.
                                        if (selectCenterRecord.getLeaveMode() != AbstractCenterRecord.LeaveMode.Disable) {
                                            if (sc.isTBD()) {
                                                if (sc.isValidityExpired()) {
                                                    action = "";

                                                } else {
                                                    action = actionTitle;
                                                }

                                            } else if (isMakeupClass) {
                                                action = changeTitle;

                                            } else {
                                                boolean isRequest = selectCenterRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Request;
                                                if (sc.isValidityExpired()
                                                        || (isRequest && sc.isPastDayInclude(selectCenterRecord.getNoOfPastDayIncludedInIparentClassSchedule() * -1))
                                                        || sc.isMaxDayForMakeup(selectCenterRecord.getMaxdayformakeup())) {
                                                    action = "";

                                                } else {
                                                    action = actionTitle;
                                                }
                                            }
                                        } else {
                                            action = "";
                                        }
                                        LOGGER.debug("Action: {}", action);

                                        // Positive minutes give "+" with a singular label for 1.
                                        // Zero and negatives take the else branch: -1 gives "-"
                                        // plus "1min", and 0 gives "-" plus "0mins".
                                        int extendedMinute = sc.getExtendedMinute();
                                        String extendedStr;
                                        if (extendedMinute > 0) {
                                            extendedStr = "+" + (extendedMinute == 1 ? localization.getTitle("%@1min", String.valueOf(extendedMinute)) : localization.getTitle("%@1mins", String.valueOf(extendedMinute)));

                                        } else {
                                            extendedStr = "-" + (extendedMinute == -1 ? localization.getTitle("%@1min", String.valueOf(Math.abs(extendedMinute))) : localization.getTitle("%@1mins", String.valueOf(Math.abs(extendedMinute))));
                                        }
                                        // Each row carries selfMakeup as its action callback, so
                                        // tapping the action opens the makeup dialog for that
                                        // class.
                                        return new ClassRecordItem(
                                                header,
                                                center,
                                                sc,
                                                extendedStr,
                                                student,
                                                isSingle,
                                                classTime,
                                                classDate,
                                                classTypeTitle,
                                                classroom,
                                                subjectName,
                                                sc.getParentnote(),
                                                makeupStr,
                                                originalTime,
                                                attendance,
                                                action,
                                                leaveTitle,
                                                this::selfMakeup);
                                    })
                                    .toList();
                        }).flatMap(Stream::of).collect(Collectors.toList());
        // The first load creates the adapter with headers shown from start-up and wires it to the
        // empty-text view; later loads only update the items.
        Consumer<List<ClassRecordItem>> consumerLoad = s -> {
            if (adapter == null) {
                adapter = new FlexibleAdapter<>(s);
                adapter.setDisplayHeadersAtStartUp(true);
                RecyclerViewProgressUtils.initAdapter(binding.recyclerView, adapter, binding.emptyText);

            } else {
                RecyclerViewProgressUtils.updateItems(binding.recyclerView, adapter, s, binding.emptyText);
            }
        };
        // Calendar mode only refreshes the badge counts and builds no rows; Half and List also
        // group the classes and load them. Both paths show the swipe and recycler loading states
        // while they run.
        return (viewType == ClassScheduleService.ViewType.Calendar
                ? classScheduleService.getClassScheduleV3()
                .doOnSuccess(consumerScheduleCount)
                .ignoreElement()
                : classScheduleService.getClassScheduleV3()
                .doOnSuccess(consumerScheduleCount)
                .map(groupingBy)
                .doOnSuccess(consumerLoad)
                .ignoreElement())
                .compose(RecyclerViewCompleteUtils.loading(binding.swipeLayout))
                .compose(RecyclerViewCompleteUtils.loading(binding.recyclerView))
                .doOnError(consumerThrowable)
                .doOnComplete(() -> {
                    LOGGER.info("Complete load data");
                    // The delayed transition must start before applyTo so the switch between
                    // constraint sets is animated.
                    TransitionManager.beginDelayedTransition(constraintLayout);
                    ConstraintSet constraintSet;
                    switch (viewType) {
                        case Calendar:
                            constraintSet = constraintSetCalendar;
                            break;
                        case Half:
                            constraintSet = constraintSetHalf;
                            break;
                        default:
                            constraintSet = constraintSetList;
                    }
                    if (constraintSet != null) {
                        constraintSet.applyTo(constraintLayout);
                    }

                });
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the fields are set before any other lifecycle
        // code uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host activity must implement OnClassScheduleFragmentListener; otherwise attaching
        // throws ClassCastException.
        if (context instanceof OnClassScheduleFragmentListener) {
            mListener = (OnClassScheduleFragmentListener) context;

        } else {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
        // Read after injection; the date formats in selfMakeup and the list load depend on it.
        locale = localization.getLocale();
    }

    /**
     * Builds the first load: refresh local data for the selected center, then select the Scheduled
     * tab and run settingUI.
     */
    private void init() {
        // The create block runs only on subscription, after the local data update, but settingUI
        // is called while the chain is being built, so the calendar-or-list choice uses the
        // viewType set in onCreateView.
        Completable completable = Completable.create(emitter -> {
            binding.classScheduleBottomNavigationView.setItemType(ClassScheduleBottomNavigationView.ItemType.Scheduled);
            viewType = classScheduleService.getSelectViewType();
            classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Scheduled);
            emitter.onComplete();

        }).andThen(settingUI());
        // Asks for six kinds of local data, and only for the currently selected center.
        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setUpdateTypes(Arrays.asList(
                UpdateLocalDataEvent.UpdateType.ATTENDANCE,
                UpdateLocalDataEvent.UpdateType.CENTER_SETTINGS,
                UpdateLocalDataEvent.UpdateType.CALENDAR,
                UpdateLocalDataEvent.UpdateType.SUBJECT,
                UpdateLocalDataEvent.UpdateType.TITLE,
                UpdateLocalDataEvent.UpdateType.STUDENT
        ));
        event.setCenterRecords(Collections.singletonList(selectCenterRecord));
        // The update result is discarded with ignoreElement; only its completion gates the UI
        // load, and any error is logged and ends the chain.
        resultHelper.subscribe(event, activity)
                .ignoreElement()
                .andThen(completable)
                .doOnError(consumerThrowable)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();

        // The menu provider follows the view lifecycle and is active from RESUMED. onCreateMenu
        // stores the view-toggle item that the tab listener shows or hides.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.class_schedule_list, menu);
                mActionView = menu.findItem(R.id.action_view);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.action_filter) {
                    filter();
                    return true;

                }
                if (id == R.id.action_view) {
                    changeView();
                    return true;
                }

                return false;
            }
        }, this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Clearing the listener makes filter and back press do nothing once the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Back handling is passed to the host activity.
     */
    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitClassScheduleFragment();
        }
    }

    /**
     * Callbacks the host activity provides: leaving the schedule, opening the filter, and setting
     * the title.
     */
    public interface OnClassScheduleFragmentListener {
        void onExitClassScheduleFragment();

        void onFilterSelectClassSchedule();

        void setTitle(String title);
    }
}
