/*
 * Builds the enrollment list, the class schedule for one chosen enrollment and the filter rows for
 * the enrollment screens, and keeps the state those screens share. retrieveParentStudentEnrollment
 * sends the request chosen by getEnrollmentRequest. Unless a filter is active, it refills the full
 * student and subject lists and their selected key and short-name sets, then maps each record to
 * an EnrollmentItem. getFilterItems turns those full lists into grouped rows, and the selected
 * sets drive isFilter and the next request. selectClass sends the record last given to
 * setSelectEnrollmentRecord, so that record should be set before selectClass is called.
 */
package hk.com.solderia.iparent.enrollment.services;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.localization.DateTimeLocalization;
import hk.com.solderia.backend.system.localization.IDateTimeLocalization;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.EnrollmentRecord;
import hk.com.solderia.iparent.enrollment.communication.EnrollmentCommunicationService;
import hk.com.solderia.iparent.enrollment.communication.request.RetrieveParentStudentEnrollmentRequest;
import hk.com.solderia.iparent.enrollment.communication.request.SelectClassRequest;
import hk.com.solderia.iparent.enrollment.views.ClassScheduleItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentFilterHeaderItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentStudentItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentSubjectItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnrollmentServices {

    private static final Logger LOGGER = LoggerFactory.getLogger(EnrollmentServices.class);

    private final CenterService<CenterRecord> centerService;
    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final LanguageService languageService;
    private final BackendServerHttpCommunicationService communicationService;

    // Cache
    private EnrollmentRecord selectEnrollmentRecord;
    /**
     * Every student and subject found in the last response that rebuilt the cache, each
     * deduplicated by key; getFilterItems lists exactly these.
     */
    private List<ParentStudentRecord> fullStudentRecords;
    private List<iParentSubjectRecord> fullSubjectRecords;
    /**
     * The student keys and subject short names currently chosen. isFilter compares their sizes
     * with the full lists, so a set smaller than its list means a filter is on.
     */
    private Set<String> selectStudentKeys;
    private Set<String> selectSubjectShortNames;
    /**
     * Set from the raw response size before records with an unknown student or subject are
     * dropped, so it can be false while the list shown is empty.
     */
    private boolean isEmpty;

    public EnrollmentServices(final CenterService<CenterRecord> centerService,
                              final SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                              final StudentService<ParentStudentRecord, CenterRecord> studentService,
                              final LanguageService languageService,
                              final BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.subjectService = subjectService;
        this.studentService = studentService;
        this.languageService = languageService;
        this.communicationService = communicationService;
    }

    /**
     * Fetches the class schedule for the cached selectEnrollmentRecord at the selected center and
     * maps each returned class to a ClassScheduleItem, dropping classes whose subject code is
     * unknown at that center. The date formats and the "mins" and "TBD" titles are resolved once,
     * before the request, and reused for every row.
     */
    public Single<List<ClassScheduleItem>> selectClass(Context context) {
        final CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        final Locale locale = languageService.getLocale();
        // The patterns come from string resources, but the locale comes from LanguageService, so
        // month and day names follow the app's language setting.
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.class_schedule_date_format), locale);
        SimpleDateFormat dayDateFormat = new SimpleDateFormat(context.getString(R.string.date_format_patten_long), locale);
        SelectClassRequest request = new SelectClassRequest(selectCenterRecord, selectEnrollmentRecord);
        final ILocalization iLocalization = new Localization(languageService, selectCenterRecord::getCenterkey);
        String mins = iLocalization.getTitle("mins");
        String TBD = iLocalization.getTitle("TBD");
        final boolean singleStudent = studentService.isSingle();
        return communicationService.createService(EnrollmentCommunicationService.class)
                .selectClass(request)
                .map(selectClassResponse -> Stream.ofNullable(selectClassResponse).map(selectClass -> {
                    Optional<iParentSubjectRecord> subjectRecord =
                            subjectService.getSubjectForSubjectCode(selectCenterRecord.getCenterkey(), selectClass.getSubject());
                    // Returning null is how a row is dropped; withoutNulls after the map removes
                    // it.
                    if (!subjectRecord.isPresent()) return null;

                    String subjectName = LanguageUtils.getSubjectName(subjectRecord, locale, selectClass.getSubject());
                    // UNKNOWN attendance becomes null, so the item carries no attendance value
                    // instead of an unknown one.
                    Attendance attendance = selectClass.getAttendanceByClassType() == Attendance.UNKNOWN ? null : selectClass.getAttendanceByClassType();
                    // A makeup class is shown on its makeup date, and every other class type on
                    // its start date.
                    Date classDate = selectClass.getClassType() == ClassType.Makeup ? selectClass.getMakeupdate() : selectClass.getStartdate();
                    String classTime = selectClass.isTBDTime() ? TBD : selectClass.getClassTimeByClassType();
                    String classType = iLocalization.getTitle(selectClass.getClassType().toString());
                    // Dates that DateUtils.isInvalid rejects show the localized TBD title instead
                    // of being formatted.
                    String classDateString = DateUtils.isInvalid(classDate) ? TBD : dateFormat.format(classDate);
                    // Makeup classes read the makeup room and other classes the normal room. An
                    // empty value or the literal "TBD" both show the localized TBD title.
                    String classRoom = selectClass.getClassType() == ClassType.Makeup
                            ? (TextUtils.isEmpty(selectClass.getMakeupclassroom()) || TextUtils.equals("TBD", selectClass.getMakeupclassroom())
                            ? TBD : selectClass.getMakeupclassroom())
                            : (TextUtils.isEmpty(selectClass.getClassroom()) || TextUtils.equals("TBD", selectClass.getClassroom())
                            ? TBD : selectClass.getClassroom());
                    // A center with classroom display off gets an empty string here, which also
                    // replaces a TBD room.
                    classRoom = !selectCenterRecord.isIparentshowclassroom() ? "" : classRoom; // Is show classroom
                    // Only makeup classes get this text, which points back to the original start
                    // date and class time, e.g. "(<localized Original class on> <date> <time>)".
                    // Other classes get an empty string.
                    String classTimeString = selectClass.getClassType() == ClassType.Makeup
                            ? String.format(
                            "(%s %s)"
                            , iLocalization.getTitle("Original class on")
                            , String.format(locale, "%s %s", dateFormat.format(selectClass.getStartdate()), selectClass.getClasstime()))
                            : "";
                    // For a requested makeup, the requested date is formatted with the long day
                    // pattern, joined with the requested time, and filled into the title's %@1
                    // slot.
                    String makeupRequest = !selectClass.isMakeupRequest() ? "" : iLocalization.getTitle("Makeup requested to %@1",
                            String.format(locale, "%s %s", dayDateFormat.format(selectClass.getRequest_for_date()), selectClass.getRequest_for_time()));
                    String parentNote = selectClass.getParentnote();
                    // For example, 15 gives "+" followed by the "%@1mins" title filled with "15",
                    // and -1 gives "-" followed by the singular "%@1min" title filled with "1".
                    int extendMinutes = selectClass.getExtendedMinute();
                    // The sign is written as a prefix, so the negative branch shows the magnitude only
                    String extendMinutesString = extendMinutes > 0
                            ? "+" + (extendMinutes == 1
                            ? iLocalization.getTitle("%@1min", String.valueOf(extendMinutes))
                            : iLocalization.getTitle("%@1mins", String.valueOf(extendMinutes)))
                            : "-" + (extendMinutes == -1
                            ? iLocalization.getTitle("%@1min", String.valueOf(Math.abs(extendMinutes)))
                            : iLocalization.getTitle("%@1mins", String.valueOf(Math.abs(extendMinutes))));
                    // The constructor's arguments are positional: the empty string and the 0 are
                    // constants passed in those positions for every schedule row.
                    return new ClassScheduleItem(selectClass
                            , singleStudent
                            , classTime
                            , ""
                            , extendMinutes
                            , extendMinutesString
                            , mins
                            , selectClass.getClassType()
                            , classType
                            , classDateString
                            , subjectName
                            , classRoom
                            , classTimeString
                            , makeupRequest
                            , 0
                            , attendance
                            , parentNote);
                }).withoutNulls().toList())
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Without a filter, asks for every student the StudentService lists at the selected center.
     * With a filter, asks only for the chosen student keys and subject short names. If a filter is
     * on but either chosen set is empty, it returns null, and retrieveParentStudentEnrollment then
     * emits an empty list without calling the backend.
     */
    private RetrieveParentStudentEnrollmentRequest getEnrollmentRequest() {
        final CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        RetrieveParentStudentEnrollmentRequest request = null;
        if (!isFilter()) {
            // Stream.ofNullable turns a null student list into an empty key set instead of
            // failing.
            Set<String> studentkeys =
                    Stream.ofNullable(studentService.list())
                            .map(ParentStudentRecord::getStudentkey)
                            .collect(Collectors.toSet());
            request = new RetrieveParentStudentEnrollmentRequest(selectCenterRecord, studentkeys);
        } else if (!getSelectStudentKeys().isEmpty() && !getSelectSubjectShortNames().isEmpty()) {
            request = new RetrieveParentStudentEnrollmentRequest(selectCenterRecord, getSelectStudentKeys(), getSelectSubjectShortNames());
        }
        return request;
    }

    /**
     * Loads enrollments, refreshes the filter cache, and builds one EnrollmentItem per record
     * whose student and subject are both known. All items share one DateTimeLocalization that
     * wraps the given dateFormat.
     */
    public Single<List<EnrollmentItem>> retrieveParentStudentEnrollment(
            final RequestManager requestManager, final Locale locale, final DateFormat dateFormat) {
        final CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        final boolean singleStudent = studentService.isSingle();
        RetrieveParentStudentEnrollmentRequest request = getEnrollmentRequest();
        if (request != null) {
            // The center key is read through a supplier, so each title lookup uses the center
            // selected at the time of that lookup.
            Localization localization = new Localization(languageService, () -> centerService.getSelectCenterKey());
            IDateTimeLocalization dateTimeLocalization = new DateTimeLocalization(localization, dateFormat);
            return communicationService.createService(EnrollmentCommunicationService.class)
                    .retrieveParentStudentEnrollment(request)
                    .doOnSuccess(enrollRecords -> {
                        LOGGER.debug("{} Run in {} thread", "retrieveParentStudentEnrollment.doOnSuccess", Thread.currentThread().getName());
                        // Skipped while a filter is active, so the full lists keep every choice
                        // and the selection stays. Otherwise the full lists and selections are
                        // rebuilt from this response. Every listed item is then selected, and
                        // isFilter() is false unless two subjects share a short name.
                        if (isFilter() && !getFullStudentRecords().isEmpty() && !getFullSubjectRecords().isEmpty()) return;
                        LOGGER.debug("Set Data from enrollment record");
                        // Students are looked up per record and deduplicated by student key, so a
                        // student enrolled in three subjects appears once.
                        setFullStudentRecords(
                                Stream.ofNullable(enrollRecords)
                                        .map(s -> studentService.getStudent(s.getStudentkey()))
                                        .filter(Optional::isPresent)
                                        .map(Optional::get)
                                        .withoutNulls()
                                        .distinctBy(ParentStudentRecord::getStudentkey)
                                        .toList());
                        setSelectStudentKeys(
                                Stream.ofNullable(getFullStudentRecords())
                                        .map(ParentStudentRecord::getStudentkey)
                                        .collect(Collectors.toSet()));
                        // Subjects are deduplicated by subject key, but the selection below stores
                        // short names. For example, keys A and B both named "ENG" give a list of
                        // two but a set of one.
                        setFullSubjectRecords(
                                Stream.ofNullable(enrollRecords)
                                        .map(s -> subjectService.getSubjectForSubjectCode(selectCenterRecord.getCenterkey(), s.getSubject()))
                                        .filter(Optional::isPresent)
                                        .map(Optional::get)
                                        .withoutNulls()
                                        .distinctBy(SubjectRecord::getSubjectkey)
                                        .toList());
                        setSelectSubjectShortNames(
                                Stream.ofNullable(getFullSubjectRecords())
                                        .map(SubjectRecord::getSubject_shortname)
                                        .collect(Collectors.toSet()));
                    })
                    .map(eRecords -> {
                        LOGGER.debug("{} Run in {} thread", "retrieveParentStudentEnrollment.map", Thread.currentThread().getName());
                        isEmpty = eRecords.isEmpty();
                        return Stream.ofNullable(eRecords)
                                .map(eRecord -> {
                                    Optional<ParentStudentRecord> studentRecord = studentService.getStudent(eRecord.getStudentkey());
                                    Optional<iParentSubjectRecord> subjectRecord = subjectService
                                            .getSubjectForSubjectCode(selectCenterRecord.getCenterkey(), eRecord.getSubject());
                                    // Records whose student or subject cannot be resolved locally
                                    // are dropped through withoutNulls instead of being shown
                                    // half-filled.
                                    if (!studentRecord.isPresent() || !subjectRecord.isPresent()) return null;
                                    return new EnrollmentItem(requestManager,
                                            eRecord,
                                            selectCenterRecord,
                                            studentRecord.get(),
                                            singleStudent,
                                            subjectRecord.get(),
                                            selectCenterRecord.isIparentshowenrollmenttuitionfee(),
                                            dateTimeLocalization,
                                            locale);
                                }).withoutNulls().toList();
                    })
                    .compose(RxUtils.applySingleSchedulers());
        }
        // When there is no request, an empty list is returned as a Single without going through
        // applySingleSchedulers, so callers handle both paths through the same Single type.
        return Single.just(new ArrayList<>());
    }

    /**
     * Builds the filter rows synchronously from the cached full lists: students first, then
     * subjects. The header items are not added as rows; each row is given its section header
     * instead. Before any retrieval has rebuilt the cache, or after clearFilter, the result is
     * empty.
     */
    public List<FlexibleItem> getFilterItems() {
        List<FlexibleItem> flexibleItems = new ArrayList<>();
        Localization localization = new Localization(languageService, () -> centerService.getSelectCenterKey());
        EnrollmentFilterHeaderItem studentHeaderItem = new EnrollmentFilterHeaderItem(localization.getTitle("Student"));
        Stream.ofNullable(getFullStudentRecords())
                .<FlexibleItem>map(sRecord -> new EnrollmentStudentItem(studentHeaderItem, sRecord, LanguageUtils.getStudentName(sRecord)))
                .collect(Collectors.toCollection(() -> flexibleItems));
        EnrollmentFilterHeaderItem subjectHeaderItem = new EnrollmentFilterHeaderItem(localization.getTitle("Subject"));
        Stream.ofNullable(getFullSubjectRecords())
                .<FlexibleItem>map(sRecord -> new EnrollmentSubjectItem(subjectHeaderItem, sRecord, LanguageUtils.getSubjectName(sRecord, localization.getLocale()), sRecord.getSubject_shortname()))
                .collect(Collectors.toCollection(() -> flexibleItems));
        return flexibleItems;
    }

    public EnrollmentRecord getSelectEnrollmentRecord() {
        return selectEnrollmentRecord;
    }

    public void setSelectEnrollmentRecord(EnrollmentRecord selectEnrollmentRecord) {
        this.selectEnrollmentRecord = selectEnrollmentRecord;
    }

    /**
     * Compares sizes only, not contents. For example, 3 full students with 2 keys selected reports
     * a filter. When everything is cleared, 0 equals 0 and it reports false.
     */
    public boolean isFilter() {
        return getFullStudentRecords().size() != getSelectStudentKeys().size()
                || getFullSubjectRecords().size() != getSelectSubjectShortNames().size();
    }

    public List<ParentStudentRecord> getFullStudentRecords() {
        // Created lazily so callers get a list instead of null; the same instance is returned
        // until the private setter replaces it.
        if (fullStudentRecords == null) fullStudentRecords = new ArrayList<>();
        return fullStudentRecords;
    }

    private void setFullStudentRecords(List<ParentStudentRecord> studentRecords) {
        this.fullStudentRecords = studentRecords;
    }

    public List<iParentSubjectRecord> getFullSubjectRecords() {
        if (fullSubjectRecords == null) fullSubjectRecords = new ArrayList<>();
        return fullSubjectRecords;
    }

    private void setFullSubjectRecords(List<iParentSubjectRecord> subjectRecords) {
        this.fullSubjectRecords = subjectRecords;
    }

    public Set<String> getSelectStudentKeys() {
        if (selectStudentKeys == null) selectStudentKeys = new HashSet<>();
        return selectStudentKeys;
    }

    /**
     * When isFilter is true, the next getEnrollmentRequest sends whatever set is stored here.
     */
    public void setSelectStudentKeys(Set<String> selectStudentKeys) {
        this.selectStudentKeys = selectStudentKeys;
    }

    public Set<String> getSelectSubjectShortNames() {
        if (selectSubjectShortNames == null) selectSubjectShortNames = new HashSet<>();
        return selectSubjectShortNames;
    }

    public void setSelectSubjectShortNames(Set<String> selectSubjectShortNames) {
        this.selectSubjectShortNames = selectSubjectShortNames;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Empties the lists and sets in place, so isFilter becomes false and the next retrieval asks
     * for all students and rebuilds the cache from the response. selectEnrollmentRecord and
     * isEmpty are left unchanged.
     */
    public void clearFilter() {
        getFullStudentRecords().clear();
        getFullSubjectRecords().clear();
        getSelectStudentKeys().clear();
        getSelectSubjectShortNames().clear();
    }

    /**
     * True once setSelectEnrollmentRecord has stored a non-null record, the record that
     * selectClass sends in its request.
     */
    public boolean isViewEnrollmentDetail() {
        return Objects.nonNull(selectEnrollmentRecord);
    }
}
