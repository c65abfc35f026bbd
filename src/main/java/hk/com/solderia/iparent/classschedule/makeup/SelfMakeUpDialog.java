/*
 * Shows a full-screen dialog for changing attendance on one class: confirming or cancelling an
 * absence, arranging, rescheduling or cancelling a makeup, or requesting or confirming a class
 * whose date is still TBD. The nested Builder either shows a plain error alert or builds this
 * dialog, loads attendance natures into it and shows it. On each start, setupUI picks one screen
 * from the class record and the center's leave mode. That screen fixes the title, the info lines,
 * the two button action keys and whether the date and time pickers appear. A click passes the
 * stored action key to onActionClick, which calls the makeup server service with the chosen time
 * slot and attendance nature key. The reply status then closes the dialog with a success
 * animation, shows an alert or toast, or reopens the picker.
 */
package hk.com.solderia.iparent.classschedule.makeup;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.AttendanceNature;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.databinding.SelfMakeUpDialogLayoutBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The record, the slot map and the center settings are fixed at construction. The button keys, the
 * selected slot and the attendance key change each time a screen is set up or a slot is picked.
 */
public class SelfMakeUpDialog extends Dialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(SelfMakeUpDialog.class);

    private final StudentClass classScheduleRecord;
    /**
     * Available slots grouped by day; the constructor calls isEmpty on it, so it must be non-null.
     * Keys are matched by Date equality in getTimeSlotIndex and showDatePicker, but by formatted
     * day string in getTimeSlotList.
     */
    private final Map<Date, List<TimeSlot>> timeSlots;
    private final CenterRecord centerRecord;
    private final SelfMakeupServerService selfMakeupServerService;
    private final Date classDate;
    /**
     * Built from the application's calendar map keys and handed to the date picker to mark
     * holidays.
     */
    private final List<Date> holidays;
    /**
     * Application username, sent as the updatedby argument of every server call.
     */
    private final String updatedby;
    private final ILocalization localization;

    /**
     * Left-button action keys. Each one is the localization key for the button label and also a
     * case label in onActionClick, so changing a value changes both the label lookup and which
     * server call runs.
     */
    private final String L_CONFIRM_ABSENT = "Confirm Absent";
    private final String L_ARRANGE_MAKEUP = "Arrange Makeup";
    private final String L_R_REQUEST_MAKEUP = "Request Makeup";
    private final String L_UPDATE_REQUEST = "Update Request";
    private final String L_CONFIRM_CLASS = "Confirm Class";
    private final String L_REQUEST_CLASS = "Request Class";
    private final String L_RESCHEDULE_MAKEUP = "Reschedule Makeup";

    /**
     * Right-button action keys; they work the same way as the left ones, as label keys and
     * dispatch keys.
     */
    private final String R_CANCEL_ABSENT = "Cancel Absent";
    private final String R_CANCEL_MAKEUP = "Cancel Makeup";
    private final String R_CANCEL_REQUEST = "Cancel Request";
    private final String R_CONFIRM_MAKEUP = "Confirm Makeup";

    /**
     * Buttons whose action key is in this list get the red background; every other key gets
     * orange.
     */
    private final List<String> redBtnActionList;

    private SelfMakeUpDialogLayoutBinding binding;
    /**
     * Both fields hold the untranslated key, not the shown text, and are null when the matching
     * button is hidden; the click listeners read them at click time.
     */
    private String leftAction;
    private String rightAction;
    /**
     * False until showDatePicker runs. While false, a makeup-type action only opens the picker;
     * once true, it submits the chosen slot.
     */
    private boolean isSelectingDate;
    /**
     * The slot currently chosen in the time picker, or null for "TBD"; read by onActionClick when
     * building makeup and class requests.
     */
    private TimeSlot selectTimeSlot;
    /**
     * Created in onCreate. Every helper that formats a date relies on it, so screens can only be
     * built after onCreate, which is why setupUI runs from onStart.
     */
    private DateFormat dateFormat;
    /**
     * Bounds handed to the date picker; the constructor works them out from the center record or
     * from the slot dates.
     */
    private Date datePickerStartDate;
    private Date datePickerEndDate;
    private List<AttendanceNature> attendanceNatures;
    /**
     * Key of the chosen attendance nature, sent with most server calls. It is set by the spinner
     * listener or by disabledAttendanceSpinner.
     */
    private int attendanceKey;

    /**
     * Private because instances are made only by Builder.show, which also supplies the attendance
     * natures before the dialog is shown.
     */
    private SelfMakeUpDialog(Context context,
                             final StudentClass classScheduleRecord,
                             final Map<Date, List<TimeSlot>> timeSlots,
                             final CenterRecord centerRecord,
                             final SelfMakeupServerService selfMakeupServerService,
                             final ILocalization localization
    ) {
        super(context, R.style.fullscreen_dialog_theme);

        // R_CANCEL_ABSENT appears twice here; anyMatch in setBtnStyle is unaffected.
        // L_CONFIRM_ABSENT is the only left key styled red.
        redBtnActionList = Arrays.asList(R_CANCEL_ABSENT, R_CANCEL_MAKEUP, R_CANCEL_REQUEST, R_CANCEL_ABSENT, L_CONFIRM_ABSENT);
        isSelectingDate = false;
        selectTimeSlot = null;

        this.classScheduleRecord = classScheduleRecord;
        this.timeSlots = timeSlots;
        this.centerRecord = centerRecord;
        this.selfMakeupServerService = selfMakeupServerService;
        this.localization = localization;

        // The cast requires the application object to be an IParentApplication; it provides
        // holidays, the username and subject lookup.
        final IParentApplication iParentApplication = (IParentApplication) context.getApplicationContext();

        classDate = classScheduleRecord.getStartdate();
        // Default end of the picker range: the class date moved forward by the center's max makeup
        // days.
        final Date maxDayForMakeup = DateUtils.addDay(classDate, centerRecord.getMaxdayformakeup());
        holidays = Stream.ofNullable(iParentApplication.getCalendarMap().keySet())
                .map(Date::new)
                .toList();
        updatedby = iParentApplication.getUsername();
        final Optional<iParentSubjectRecord> subject = iParentApplication.getSubject(classScheduleRecord.getSubject());

        // Without an offset configured, the picker starts today. With one, it starts that many
        // days after the original class date.
        datePickerStartDate = new Date();
        if (centerRecord.getNoofdayafteroriginalclassformakeup() != null) {
            datePickerStartDate = DateUtils.addDay(classDate, centerRecord.getNoofdayafteroriginalclassformakeup());
        }
        datePickerEndDate = maxDayForMakeup;

        // When slots exist, the range set above is replaced so it spans whole months around them.
        // For example, slots on 12 March and 3 April give a range from the start of March to the
        // end of April.
        if (!timeSlots.isEmpty()) {
            final List<Date> rawDateList = Stream.ofNullable(timeSlots.keySet())
                    .distinct()
                    .toList();
            final Date minDate = Stream.ofNullable(rawDateList)
                    .min(Date::compareTo)
                    .get();
            final Date maxDate = Stream.ofNullable(rawDateList)
                    .max(Date::compareTo)
                    .get();

            datePickerStartDate = DateUtils.getStartOfMonth(minDate);
            datePickerEndDate = DateUtils.getEndOfMonth(maxDate);
        }

        // getLeaveMode() is dereferenced here, so the center record must carry a leave mode.
        LOGGER.debug(String.format("CenterRecord[centerKey=%d, leaveMode=%s]", centerRecord.getCenterkey(), centerRecord.getLeaveMode().toString()));
        LOGGER.debug(String.format("ClassScheduleRecord[classKey=%s, makeupQuotaAvailable=%s, classDate=%s, classTime=%s, attendance=%s]",
                classScheduleRecord.getClasskey(),
                classScheduleRecord.isMakeupquotaavailable(),
                DateFormatter.format(classScheduleRecord.getStartdate()),
                classScheduleRecord.getClasstime(),
                classScheduleRecord.getAttendance())
        );
        // Logs an empty line when the subject is not found in the application.
        LOGGER.debug(subject.isPresent()
                ? String.format("SubjectRecord[chinese=%s, english=%s]", subject.get().getSubject_chinesename(), subject.get().getSubject_englishname())
                : ""
        );
        LOGGER.debug(String.format("Size of Holidays=%d", holidays.size()));
    }

    /**
     * Inflates the layout and wires the three buttons. The left and right listeners pass the
     * current field value at click time, so they follow whichever screen setupUI sets later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelfMakeUpDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dateFormat = new SimpleDateFormat(getContext().getString(R.string.date_format_patten_long), Locale.US);

        binding.dialogCloseBtn.setOnClickListener(view -> cancelDialog());
        binding.dialogRightBtn.setOnClickListener(view -> onActionClick(rightAction));
        binding.dialogLeftBtn.setOnClickListener(view -> onActionClick(leftAction));
    }

    /**
     * Must be called before the dialog is shown. Both spinner setups read the list, and
     * disabledAttendanceSpinner indexes into it, so it must also be non-empty on screens that hide
     * the spinner.
     */
    private void setAttendanceNatures(List<AttendanceNature> attendanceNatures){
        this.attendanceNatures = attendanceNatures;
    }

    /**
     * Every user-visible string in this dialog goes through this lookup, including the action
     * keys.
     */
    protected String getTitle(String key) {
        return localization.getTitle(key);
    }

    /**
     * Chooses exactly one screen. TBD classes branch only on leave mode. Other classes are checked
     * in order: quota full, then no slots, then attendance (absent, makeup, other), then leave
     * mode. A center that is neither auto-approve nor a new request (for example, a Request-mode
     * class with a pending request) falls through to the update-or-cancel screen.
     */
    private void setupUI() {
        if (classScheduleRecord.isTBD()) {
            if (isAutoApprove()) {
                setUnScheduleClassArrangeConfirmClassScreen();
            } else if (isNewRequest()) {
                // new request
                setUnScheduleClassRequestClassScreen();
            } else {
                // update or cancel request
                setUnScheduleClassRequestClassWithRequestInfoScreen();
            }
        } else {
            // Quota is checked before slot availability, so a class with no quota shows the quota
            // message even when slots exist.
            if (isQuotaFull()) {
                setFullQuotaScreen();
            } else {
                // Reached only with quota left; an empty or null slot map hides the pickers and
                // offers only absent or cancel actions.
                if (!isMakeupTimeSlotAvailable()) {
                    setNoTimeSlotAvailable();
                } else {
                    // Normal case
                    if (classScheduleRecord.getAttendance() == Attendance.ABSENT) {
                        // Absent class: auto-approve offers arranging a makeup directly; Request
                        // mode offers a new request or an update of the pending one.
                        if (isAutoApprove()) {
                            // cancel absent or arrange makeup
                            setAbsentClassArrangeMakeupOrCancelAbsentScreen();
                        } else if (isNewRequest()) {
                            setAbsentClassRequestMakeupRequestOrCancelAbsentScreen();
                        } else {
                            // update or cancel makeup request
                            setAbsentClassUpdateMakeupRequestOrAbsentScreen();
                        }
                    } else if (classScheduleRecord.getAttendance() == Attendance.MAKEUP) {
                        // Makeup class: a first request in Request mode gets the same
                        // reschedule/cancel screen as auto-approve; only a pending request gets
                        // the update screen.
                        if (isAutoApprove()) {
                            // cancel or reschedule makeup
                            setMakeupClassRescheduleMakeupOrCancelMakeupScreen();
                        } else if (isNewRequest()) {
                            setMakeupClassRescheduleMakeupOrCancelMakeupScreen();
                        } else {
                            // update or cancel makeup request
                            setMakeupClassUpdateMakeupRequestOrCancelRequestScreen();
                        }
                    } else {
                        // Any other attendance: if isAllowMakeup rejects the center's minimum
                        // leave days, only confirming the absence is offered.
                        if (!classScheduleRecord.isAllowMakeup(centerRecord.getMindaytoapplyleave())) {
                            setRequestAbsentScreen();
                        } else {
                            // Both branches below show the picker at once, so the first click on
                            // the right button submits.
                            if (isAutoApprove()) {
                                // confirm makeup or confirm absent
                                setClassConfirmMakeupScreen();
                            } else if (isNewRequest()) {
                                setClassRequestMakeupRequestScreen();
                            } else {
                                // update or cancel makeup request
                                setClassUpdateMakeupRequestOrCancelRequestScreen();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 配額滿
     * <p>
     * - Absent              -> Cancel Absent
     * - Makeup for X class  -> Confirm Absent and Cancel Makeup
     * - Other               -> Confirm Absent
     */
    private void setFullQuotaScreen() {
        // The spinner stays visible here so the user can still pick a nature before confirming or
        // cancelling.
        setAttendanceSpinner();
        setOriginalClassInfo();
        setFullQuotaMessage();
        // If the attendance is none of these three cases, the title, target info, request info and
        // buttons keep whatever values they had before.
        if (classScheduleRecord.getAttendance() == Attendance.ABSENT) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(null);
            setRightBtn(R_CANCEL_ABSENT);
        } else if (classScheduleRecord.getAttendance() == Attendance.MAKEUP) {
            setTitle("Makeup Arrangement");
            setTargetClassInfo(getMakeupClassInfo());
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(R_CANCEL_MAKEUP);
        } else if (classScheduleRecord.isOther()) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(null);
        }
        // Must run after both buttons are set, because it reads their visibility.
        setDialogBtnSpace();

        // No slot can be chosen when the quota is full, so both pickers are hidden.
        hideDateAndTimePicker();
    }

    /**
     * 無 Available Timeslot
     * <p>
     * - Absent              -> Cancel Absent
     * - Makeup for X class  -> Confirm Absent and Cancel Makeup
     * - Other               -> Confirm Absent
     */
    private void setNoTimeSlotAvailable() {
        // Same layout as the full-quota screen, but with no message line.
        setAttendanceSpinner();
        setOriginalClassInfo();
        hideActionResult();
        if (classScheduleRecord.getAttendance() == Attendance.ABSENT) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(null);
            setRightBtn(R_CANCEL_ABSENT);
        } else if (classScheduleRecord.getAttendance() == Attendance.MAKEUP) {
            setTitle("Makeup Arrangement");
            setTargetClassInfo(getMakeupClassInfo());
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(R_CANCEL_MAKEUP);
        } else if (classScheduleRecord.isOther()) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(null);
        }
        setDialogBtnSpace();

        hideDateAndTimePicker();
    }

    /**
     * Request Absent
     * <p>
     * Shown when makeup is not allowed within the minimum days in advance
     */
    private void setRequestAbsentScreen() {
        setTitle("Absent Arrangement");

        // The spinner is hidden, but the default nature's key is still stored so Confirm Absent
        // sends a valid attendance key.
        disabledAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        // The localization lookup fills the placeholder with the center's minimum days; for
        // example, 2 gives "…minimum of 2 day(s) in advance".
        setActionResult(localization.getTitle("The makeup should be arranged in a minimum of %@ day(s) in advance", String.valueOf(centerRecord.getMindaytoapplyleave())));
        setLeftBtn(L_CONFIRM_ABSENT);
        setRightBtn(null);

        hideDateAndTimePicker();
    }

    /**
     * Class Confirm Screen
     *
     */
    private void setUnScheduleClassArrangeConfirmClassScreen(){
        setTitle("Class Arrangement");

        // A TBD class has no nature choice, so the default nature is used silently.
        disabledAttendanceSpinner();
        setOriginalClassInfo();
        // Shows "Arrange class on TBD" until showDatePicker replaces it with the selected slot.
        setTargetClassInfo(getTBDClassInfo());
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_CONFIRM_CLASS);
        setRightBtn(null);
        setDialogBtnSpace();

        // The picker is shown immediately, and showDatePicker sets the left button's enabled state
        // from the preselected slot.
        showDatePicker();
    }

    /**
     * Class Request Screen
     *
     */
    private void setUnScheduleClassRequestClassScreen(){
        setTitle("Class Request");

        disabledAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_REQUEST_CLASS);
        setRightBtn(null);
        setDialogBtnSpace();

        // For a new class request, showDatePicker also forces the buttons back to Request Class
        // alone when the record is a class request.
        showDatePicker();
    }

    /**
     * Update Class Info Screen
     *
     */
    private void setUnScheduleClassRequestClassWithRequestInfoScreen(){
        setTitle("Class Request");

        disabledAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        // Shows the stored requested date and time. The picker stays hidden until Update Request
        // is clicked, which opens it through onActionClick.
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);

        // With the picker hidden, isSelectingDate stays false, so the first Update Request click
        // only opens the picker.
        hideDateAndTimePicker();
    }

    /**
     * Absent Arrangement Screen
     *
     */
    private void setAbsentClassArrangeMakeupOrCancelAbsentScreen() {
        setTitle("Absent Arrangement");

        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        hideActionResult();
        // The picker is hidden, so the first Arrange Makeup click opens it and the second click
        // submits.
        setLeftBtn(L_ARRANGE_MAKEUP);
        setRightBtn(R_CANCEL_ABSENT);

        hideDateAndTimePicker();
    }

    /**
     * Absent Request Screen
     *
     */
    private void setAbsentClassRequestMakeupRequestOrCancelAbsentScreen() {
        setTitle("Absent Arrangement");

        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        hideActionResult();
        // A new makeup request also needs two clicks: one opens the picker, the next one sends the
        // request.
        setLeftBtn(L_R_REQUEST_MAKEUP);
        setRightBtn(R_CANCEL_ABSENT);

        hideDateAndTimePicker();
    }

    /**
     * Absent Update Request Screen
     *
     */
    private void setAbsentClassUpdateMakeupRequestOrAbsentScreen() {
        setTitle("Absent Arrangement");

        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        // Only request info is shown; the absent class has no makeup class line.
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);

        hideDateAndTimePicker();
    }

    /**
     * Makeup Arrangement Screen
     *
     */
    private void setMakeupClassRescheduleMakeupOrCancelMakeupScreen() {
        setTitle("Makeup Arrangement");

        setAttendanceSpinner();
        setOriginalClassInfo();
        // Shows the existing makeup date and time, or TBD when either part is missing.
        setTargetClassInfo(getMakeupClassInfo());
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_RESCHEDULE_MAKEUP);
        setRightBtn(R_CANCEL_MAKEUP);

        hideDateAndTimePicker();
    }

    /**
     * Makeup Update Request Screen
     *
     */
    private void setMakeupClassUpdateMakeupRequestOrCancelRequestScreen() {
        // Shows both the current makeup class and the pending request, so the user sees what would
        // change.
        setTitle("Makeup Request");

        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(getMakeupClassInfo());
        setRequestInfo(getRequestInfo());
        hideActionResult();

        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);

        hideDateAndTimePicker();
    }

    /**
     * Class Confirm Makeup Screen
     *
     */
    private void setClassConfirmMakeupScreen() {
        setTitle("Makeup Arrangement");

        setAttendanceSpinner();
        setOriginalClassInfo();
        // The target line starts as the current makeup info, and showDatePicker then overwrites it
        // with the preselected slot.
        setTargetClassInfo(getMakeupClassInfo());
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_CONFIRM_ABSENT);
        setRightBtn(R_CONFIRM_MAKEUP);
        setDialogBtnSpace();

        // Right after this call, the left button's enabled state depends on the slot
        // showDatePicker preselects.
        showDatePicker();
    }

    /**
     * Class Request Makeup Request Screen
     *
     */
    private void setClassRequestMakeupRequestScreen() {
        setTitle("Makeup Request");

        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        // This initial request line is replaced by the selected slot's text once showDatePicker
        // picks a slot.
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_CONFIRM_ABSENT);
        // A left-side key is used on the right button here; styling and dispatch look only at the
        // key, not the side.
        setRightBtn(L_R_REQUEST_MAKEUP);
        setDialogBtnSpace();

        showDatePicker();
    }

    /**
     * Class Update Makeup Request Screen
     *
     */
    private void setClassUpdateMakeupRequestOrCancelRequestScreen() {
        setTitle("Makeup Request");

        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);

        hideDateAndTimePicker();
    }

    /**
     * Stores the raw key for dispatch and styling, and shows the translated label; null or empty
     * hides the button.
     */
    private void setLeftBtn(String leftAction) {
        this.leftAction = leftAction;
        if (TextUtils.isEmpty(leftAction)) {
            binding.dialogLeftBtn.setVisibility(View.GONE);
        } else {
            // This reassigns only the parameter, so this.leftAction keeps the untranslated key
            // that onActionClick needs.
            leftAction = getTitle(leftAction);
            binding.dialogLeftBtn.setVisibility(View.VISIBLE);
            binding.dialogLeftBtn.setText(leftAction);
        }
        // Styling uses the stored key; a hidden button with a null key gets the orange background.
        setBtnStyle(this.leftAction, binding.dialogLeftBtn);
    }

    private void setRightBtn(String rightAction) {
        this.rightAction = rightAction;
        if (TextUtils.isEmpty(rightAction)) {
            binding.dialogRightBtn.setVisibility(View.GONE);
        } else {
            rightAction = getTitle(rightAction);
            binding.dialogRightBtn.setVisibility(View.VISIBLE);
            binding.dialogRightBtn.setText(rightAction);
        }
        setBtnStyle(this.rightAction, binding.dialogRightBtn);
    }

    /**
     * Example: R_CANCEL_MAKEUP is in the list, so the button turns red; R_CONFIRM_MAKEUP is not,
     * so it turns orange.
     */
    private void setBtnStyle(String action, Button btn) {
        if (Stream.of(redBtnActionList).anyMatch(s -> TextUtils.equals(s, action))) {
            btn.setBackgroundResource(R.drawable.btn_red);
        } else {
            btn.setBackgroundResource(R.drawable.btn_orange);
        }
    }

    /**
     * Translates the key before showing it; the title is logged in its translated form.
     */
    private void setTitle(final String title) {
        final String translatedTitle = getTitle(title);
        LOGGER.debug(String.format("Set Title: %s", translatedTitle));
        binding.dialogTitle.setText(translatedTitle);
    }

    /**
     * A new adapter and listener are set each time a screen is built. The listener maps the
     * selected row back to attendanceNatures by position, so the adapter must list the natures in
     * the same order.
     */
    private void setAttendanceSpinner() {
        int position = getDefaultAttendanceNaturePosition();
        AttendanceNatureAdapter attendanceNatureAdapter = new AttendanceNatureAdapter(this, getContext(), attendanceNatures);
        binding.dialogAttendancePicker.setAdapter(attendanceNatureAdapter);
        binding.dialogAttendancePicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the field list directly; the adapter is built from the same
                // list.
                AttendanceNature selectAttendanceNature = attendanceNatures.get(position);
                LOGGER.debug(String.format("Set attendanceNature to %s", selectAttendanceNature.toString()));
                attendanceKey = selectAttendanceNature.getAttendancenaturekey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on the default nature. The spinner reports this selection to the listener, which
        // stores its attendanceKey.
        binding.dialogAttendancePicker.setSelection(position);
    }

    private void disabledAttendanceSpinner() {
        // Uses the same default rule as the visible spinner, so hidden and visible screens agree
        // on which nature is sent.
        int position = getDefaultAttendanceNaturePosition();
        attendanceKey = attendanceNatures.get(position).getAttendancenaturekey();
        binding.dialogAttendancePicker.setVisibility(View.GONE);
    }

    /**
     * Returns the index of the first nature flagged as default, or 0 if none is flagged. Example:
     * [A, B(default), C(default)] gives 1.
     */
    private int getDefaultAttendanceNaturePosition() {
        return Stream.ofNullable(attendanceNatures)
                .findIndexed((index, attendanceNature) -> attendanceNature.is_default_nature_for_attendance())
                .mapToInt(IntPair::getFirst)
                .orElse(0);
    }

    /**
     * An empty text hides the result line through setActionResult.
     */
    private void hideActionResult() {
        LOGGER.debug("Hide Action Result");
        setActionResult("");
    }

    /**
     * Shows "Original class on" followed by the long-format date and class time, or the translated
     * "TBD" for unscheduled classes.
     */
    private void setOriginalClassInfo() {
        final String date = !classScheduleRecord.isTBD()
                ? String.format("%s %s", dateFormat.format(classDate), classScheduleRecord.getClasstime())
                : getTitle("TBD");
        final String info = String.format("%s %s", getTitle("Original class on"), date);
        LOGGER.debug(String.format("Set OriginalClassInfo: %s", info));
        binding.dialogOriginalClassInfo.setVisibility(View.VISIBLE);
        binding.dialogOriginalClassInfo.setText(info);
    }

    /**
     * The quota flag comes from the class record; there is no local count.
     */
    private boolean isQuotaFull() {
        return !classScheduleRecord.isMakeupquotaavailable();
    }

    private void setFullQuotaMessage() {
        setActionResult(getTitle("Makeup quota all used up"));
    }

    /**
     * Null-safe check that drives the no-timeslot screen.
     */
    private boolean isMakeupTimeSlotAvailable() {
        return timeSlots != null && !timeSlots.isEmpty();
    }

    /**
     * The spacer between the buttons is shown only when both buttons are visible.
     */
    private void setDialogBtnSpace() {
        if (binding.dialogLeftBtn.getVisibility() == View.GONE || binding.dialogRightBtn.getVisibility() == View.GONE) {
            binding.dialogBtnSpace.setVisibility(View.GONE);
        } else {
            binding.dialogBtnSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only in Request mode when the class has no pending request; auto-approve centers are
     * never a new request.
     */
    private boolean isNewRequest() {
        return centerRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Request && !classScheduleRecord.isPendingRequest();
    }

    /**
     * In auto-approve mode, picks update the target class line; otherwise they update the request
     * line.
     */
    private boolean isAutoApprove() {
        return centerRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.AutoApprove;
    }

    /**
     * Both the request date and a non-empty request time are needed; if either is missing, the
     * line reads "Requested to TBD".
     */
    private String getRequestInfo() {
        final String date = getTitle("TBD");

        final String requestDateTime = classScheduleRecord.getRequest_for_date() != null && !TextUtils.isEmpty(classScheduleRecord.getRequest_for_time())
                ? String.format("%s %s", dateFormat.format(classScheduleRecord.getRequest_for_date()), classScheduleRecord.getRequest_for_time())
                : date;

        return String.format("%s %s", getTitle("Requested to"), requestDateTime);
    }

    /**
     * Null or empty hides the line; getRequestInfo never returns empty, so a non-null call always
     * shows it.
     */
    private void setRequestInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            binding.dialogTargetClassRequestInfo.setVisibility(View.GONE);
        } else {
            LOGGER.debug(String.format("Set TargetClassRequestInfo: %s", info));
            binding.dialogTargetClassRequestInfo.setVisibility(View.VISIBLE);
            binding.dialogTargetClassRequestInfo.setText(info);
        }
    }

    /**
     * Shared by the quota, minimum-days and hide paths.
     */
    private void setActionResult(String result) {
        if (TextUtils.isEmpty(result)) {
            binding.dialogActionResult.setVisibility(View.GONE);
        } else {
            LOGGER.debug(String.format("Set ActionResult: %s", result));
            binding.dialogActionResult.setVisibility(View.VISIBLE);
            binding.dialogActionResult.setText(result);
        }
    }

    /**
     * Like getRequestInfo, but uses the makeup date and time with the "Makeup class on" label.
     */
    private String getMakeupClassInfo() {
        final String date = getTitle("TBD");

        final String makeupDateTime = classScheduleRecord.getMakeupdate() != null && !TextUtils.isEmpty(classScheduleRecord.getMakeuptime())
                ? String.format("%s %s", dateFormat.format(classScheduleRecord.getMakeupdate()), classScheduleRecord.getMakeuptime())
                : date;

        return String.format("%s %s", getTitle("Makeup class on"), makeupDateTime);
    }

    /**
     * Always ends in the translated "TBD"; used only on the auto-approve TBD class screen.
     */
    private String getTBDClassInfo(){
        final String date = getTitle("TBD");
        return String.format("%s %s", getTitle("Arrange class on"), date);
    }

    /**
     * Null hides the target line; screens pass null when there is no target class to show.
     */
    private void setTargetClassInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            binding.dialogTargetClassInfo.setVisibility(View.GONE);
        } else {
            LOGGER.debug(String.format("Set TargetClassInfo: %s", info));
            binding.dialogTargetClassInfo.setVisibility(View.VISIBLE);
            binding.dialogTargetClassInfo.setText(info);
        }
    }

    /**
     * Label choice: auto-approve with a TBD class gives "Arrange class on", auto-approve otherwise
     * gives "Makeup class on", and request mode gives "Requested to". A null slot renders as TBD.
     */
    private String getSelectTargetTimeInfo(TimeSlot timeSlot) {
        final String date = getTitle("TBD");

        final String makeupDateTime = timeSlot != null
                ? String.format("%s %s", dateFormat.format(timeSlot.getDate()), timeSlot.getTime())
                : date;

        return String.format("%s %s",
                isAutoApprove()
                    ? classScheduleRecord.isTBDClass()
                        ? getTitle("Arrange class on")
                        :getTitle("Makeup class on")
                    : getTitle("Requested to"),
                makeupDateTime);
    }

    /**
     * Marks the dialog as selecting, so later makeup-type clicks submit instead of reopening the
     * picker. It then configures the calendar and preselects a date and slot from the record.
     */
    private void showDatePicker() {
        isSelectingDate = true;
        binding.dialogDatePicker.setVisibility(View.VISIBLE);

        binding.dialogDatePicker.setStartAndEndDate(datePickerStartDate, datePickerEndDate);

        // Every date that has a slot list is passed as available.
        final List<Date> availableDateList = Stream.ofNullable(timeSlots.keySet()).toList();
        binding.dialogDatePicker.setAvailableDate(availableDateList);
        binding.dialogDatePicker.setHoliday(holidays);
        // On a new day, its slots are looked up by formatted day and the first one is preselected;
        // a deselection event changes nothing.
        binding.dialogDatePicker.setOnDateChangedListener((widget, date, selected) -> {
            if (selected) {
                final List<TimeSlot> onDateChangeTimeSlots = getTimeSlotList(date.getDate());
                // The first slot of the list becomes the default choice and is what makes the time
                // picker visible.
                final TimeSlot firstTimeSlot = Stream.ofNullable(onDateChangeTimeSlots.get(0)).findFirst().orElse(null);

                setTimePicker(onDateChangeTimeSlots, firstTimeSlot);
            }
        });

        // getTimeSlotIndex returns -1 when the record's slot is null or not offered, which moves
        // on to the next branch.
        final TimeSlot currentTimeSlot = classScheduleRecord.getTimeSlot();
        final int currentTimeSlotIndex = getTimeSlotIndex(currentTimeSlot);

        // Preselection order: the exact current slot; else only the current slot's date if that
        // day is offered; else the makeup date and time; else the pending request; else the class
        // request; else nothing.
        if (currentTimeSlot != null && currentTimeSlotIndex >= 0) {
            selectDate(currentTimeSlot.getDate());
            final List<TimeSlot> currentTimeSlotList = timeSlots.get(currentTimeSlot.getDate());
            setTimePicker(currentTimeSlotList, currentTimeSlot);
        } else if (currentTimeSlot != null && timeSlots.containsKey(currentTimeSlot.getDate())) {
            selectDate(currentTimeSlot.getDate());
        } else if (classScheduleRecord.getClassType() == ClassType.Makeup) {
            // makeup case
            final Date date = classScheduleRecord.getMakeupdate();
            // A makeup with no matching time leaves firstTimeSlot null, which hides the time
            // picker and records TBD.
            selectDate(date);
            final List<TimeSlot> currentTimeSlotList = getTimeSlotList(date);
            final TimeSlot firstTimeSlot = Stream.ofNullable(currentTimeSlotList)
                    .filter(timeSlot -> TextUtils.equals(timeSlot.getTime(), classScheduleRecord.getMakeuptime()))
                    .findFirst()
                    .orElse(null);
            setTimePicker(currentTimeSlotList, firstTimeSlot);
        } else if (classScheduleRecord.isPendingMakeup()) {
            final Date date = classScheduleRecord.getRequest_for_date();
            // The pending makeup request's date and time choose the preselection, matched by time
            // string within that day.
            selectDate(date);
            final List<TimeSlot> currentTimeSlotList = getTimeSlotList(date);
            final TimeSlot firstTimeSlot = Stream.ofNullable(currentTimeSlotList)
                    .filter(timeSlot -> TextUtils.equals(timeSlot.getTime(), classScheduleRecord.getRequest_for_time()))
                    .findFirst()
                    .orElse(null);
            setTimePicker(currentTimeSlotList, firstTimeSlot);
        } else if (classScheduleRecord.isClassRequest()) {
            final Date date = classScheduleRecord.getRequest_for_date();
            // Class requests are matched the same way, using the requested date and time.
            selectDate(date);
            final List<TimeSlot> currentTimeSlotList = getTimeSlotList(date);
            final TimeSlot firstTimeSlot = Stream.ofNullable(currentTimeSlotList)
                    .filter(timeSlot -> TextUtils.equals(timeSlot.getTime(), classScheduleRecord.getRequest_for_time()))
                    .findFirst()
                    .orElse(null);
            setTimePicker(currentTimeSlotList, firstTimeSlot);
        } else {
            // Nothing to preselect: records TBD and sets the left button's enabled state from
            // that.
            setSelectTimeSlot(null);
        }

        // Runs after preselection; class requests always end with a single Request Class button,
        // whatever the screen set before.
        if (classScheduleRecord.isClassRequest()) {
            setLeftBtn(L_REQUEST_CLASS);
            setRightBtn(null);
            setDialogBtnSpace();
        }
    }

    /**
     * Selects the date and also moves the calendar view to it.
     */
    private void selectDate(final Date date) {
        binding.dialogDatePicker.setSelectedDate(date);
        binding.dialogDatePicker.setCurrentDate(date);
    }


    /**
     * The list is bound even when no slot is preselected, but the picker only becomes visible when
     * a first slot is given. selectTimeSlot is always updated, including to null.
     */
    private void setTimePicker(final List<TimeSlot> timeSlotList, final TimeSlot firstTimeSlot) {
        if (timeSlotList != null) {
            binding.timePicker.setData(timeSlotList);
            binding.timePicker.setOnItemSelectedListener((picker, data, position) -> setSelectTimeSlot((TimeSlot) data));
            if (firstTimeSlot != null) {
                binding.timePicker.setVisibility(View.VISIBLE);
            } else {
                binding.timePicker.setVisibility(View.GONE);
            }
        } else {
            binding.timePicker.setVisibility(View.GONE);
        }
        // Runs last so the target or request line and the left button state match the final
        // choice.
        setSelectTimeSlot(firstTimeSlot);
    }

    /**
     * Stores the choice, updates the matching info line and sets the left button's enabled state:
     * a slot equal to the current one disables it, and a null slot disables it for makeup classes
     * and for TBD classes.
     */
    private void setSelectTimeSlot(TimeSlot timeSlot) {
        selectTimeSlot = timeSlot;
        if (isAutoApprove()) {
            setTargetClassInfo(getSelectTargetTimeInfo(timeSlot));
        } else {
            setRequestInfo(getSelectTargetTimeInfo(timeSlot));
        }

        // Moves the wheel to the slot's position within its own day's list.
        if (timeSlot != null) {
            int index = getTimeSlotIndex(timeSlot);
            binding.timePicker.setSelectedItemPosition(index);
            final TimeSlot currentSlot = classScheduleRecord.getTimeSlot();
            if (currentSlot != null) {
                binding.dialogLeftBtn.setEnabled(!timeSlot.equals(currentSlot));
            } else {
                binding.dialogLeftBtn.setEnabled(true);
            }
        } else {
            // Example: on a MAKEUP class with no slot chosen, the left button is disabled; on an
            // ABSENT class it stays enabled so "TBD" can be sent.
            binding.dialogLeftBtn.setEnabled(classScheduleRecord.getAttendance() != Attendance.MAKEUP);
        }

        // Applied last, so a TBD class can never submit without a slot, whatever the checks above
        // decided.
        if(classScheduleRecord.isTBD() && timeSlot==null){
            binding.dialogLeftBtn.setEnabled(false);
        }
    }

    /**
     * Finds the map entry whose key equals the slot's date and returns the slot's position in that
     * list. Example: {d1: [s1, s2]} with s2 gives 1. A null slot, a missing date or a slot not in
     * the list gives -1.
     */
    private int getTimeSlotIndex(TimeSlot timeSlot) {
        return Optional.ofNullable(timeSlot)
                .map(ts -> Stream.ofNullable(timeSlots)
                        .filter(day -> day.getKey().equals(ts.getDate()))
                        .map(Map.Entry::getValue)
                        .indexed()
                        .filter(e -> e.getSecond().contains(ts))
                        .mapToInt(e -> Stream.ofNullable(e.getSecond())
                                .indexed()
                                .filter(ee -> ee.getSecond().equals(ts))
                                .map(IntPair::getFirst)
                                .findFirst()
                                .orElse(-1)
                        )
                        .findFirst()
                        .orElse(-1)
                )
                .orElse(-1);
    }

    /**
     * Hides both pickers but leaves isSelectingDate unchanged.
     */
    private void hideDateAndTimePicker() {
        binding.dialogDatePicker.setVisibility(View.GONE);
        binding.timePicker.setVisibility(View.GONE);
    }

    /**
     * Back press and the close button share this path; cancel() runs only after the slide ends,
     * which fires the Builder's cancel listener.
     */
    private void cancelDialog() {
        final Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        // Keeps the view at its final slid-out position until cancel() removes the dialog.
        slideDown.setFillAfter(true);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.dialog.startAnimation(slideDown);
    }

    /**
     * Compares dates by formatted day, so a key with a different time of day still matches.
     * Returns the last matching key's list, or an empty list when no key matches.
     */
    private List<TimeSlot> getTimeSlotList(Date date) {
        final String formattedDate = DateFormatter.format(date);
        List<TimeSlot> result = new ArrayList<>();
        // Later matches overwrite earlier ones; there is no early exit.
        for (Date d : timeSlots.keySet()) {
            if (DateFormatter.format(d).equals(formattedDate)) {
                result = timeSlots.get(d);
            }
        }
        // Duplicate slots are removed, so positions can differ from the raw map list that
        // getTimeSlotIndex searches.
        return Stream.ofNullable(result)
                .distinct()
                .toList();
    }

    /**
     * The action must be non-null, because a switch on a null String throws NullPointerException.
     * Buttons whose key is null are hidden, so they cannot be clicked.
     */
    void onActionClick(final String action) {
        Single<SelfMakeupServerService.AttendanceChangeResponseStatus> request = null;
        // Cases use the key constants; the translated button text never reaches this switch.
        switch (action) {
            case L_CONFIRM_ABSENT:
                request = selfMakeupServerService.confirmAbsent(attendanceKey, updatedby);
                break;
            case L_CONFIRM_CLASS:
            case L_REQUEST_CLASS:
                // Needs a selected slot. setSelectTimeSlot disables the left button for TBD
                // classes with no slot, and these actions appear only on TBD screens.
                request = selfMakeupServerService.confirmClass(selectTimeSlot.getDate(), selectTimeSlot.getTime(), selectTimeSlot.getClassroom(), selectTimeSlot.getInstructor(), selectTimeSlot.getSinstructor(), attendanceKey, updatedby);
                break;
            case L_ARRANGE_MAKEUP:
            case L_R_REQUEST_MAKEUP:
            case L_UPDATE_REQUEST:
            case L_RESCHEDULE_MAKEUP:
            case R_CONFIRM_MAKEUP:
                // First click on a picker-less screen opens the picker; the next click sends
                // makeup or makeupTBD, depending on whether a slot is selected.
                if (isSelectingDate) {
                    if (selectTimeSlot == null) {
                        request = selfMakeupServerService.makeupTBD(attendanceKey, updatedby);
                    } else {
                        request = selfMakeupServerService.makeup(selectTimeSlot.getDate(), selectTimeSlot.getTime(), selectTimeSlot.getClassroom(), selectTimeSlot.getInstructor(), selectTimeSlot.getSinstructor(),  attendanceKey, updatedby);
                    }
                } else {
                    // Leaves request null, so subscribe returns without calling the server.
                    showDatePicker();
                }
                break;
            case R_CANCEL_MAKEUP:
                request = selfMakeupServerService.cancelMakeup(attendanceKey, updatedby);
                break;
            case R_CANCEL_ABSENT:
                request = selfMakeupServerService.cancelAbsent(attendanceKey, updatedby);
                break;
            case R_CANCEL_REQUEST:
                // Cancel Request sends only the username, with no attendance key.
                request = selfMakeupServerService.cancelRequest(updatedby);
                break;
        }

        // Called for every action; a null request is ignored there.
        subscribe(request);
    }

    /**
     * Runs the call on the RxUtils schedulers and shows a progress dialog while it runs. Errors
     * are only logged, and the dialog stays open.
     */
    private void subscribe(Single<SelfMakeupServerService.AttendanceChangeResponseStatus> request) {
        if (request == null) {
            return;
        }
        request.compose(RxUtils.applySingleSchedulers())
                .compose(DialogBuilder.applySingleProgressDialog(getContext()))
                .doOnError(throwable -> LOGGER.error(throwable.getMessage(), throwable))
                .doOnSuccess(status -> {
                    // Statuses not listed here leave the dialog open with no feedback.
                    switch (status) {
                        case Success:
                            // Success closes with the slide, beep and fade sequence in
                            // dismissDialog.
                            dismissDialog();
                            break;
                        // When the quota is full, the dialog closes once the alert is
                        // acknowledged.
                        case QuotaFull:
                            DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                                    .setTitle(getTitle(classScheduleRecord.isClassRequest() ? "Class Arrangement" : "Leave"))
                                    .setMessage(getTitle("Makeup quota all used up. You can only apply leave"))
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog())
                                    .show();
                            break;
                        // No server response keeps the dialog open so the user can try again.
                        case NoResponse:
                            Toast.makeText(getContext(), getTitle("No Server Response"), Toast.LENGTH_LONG).show();
                            break;
                        // Reopens the picker so another slot can be chosen; the same dialog stays
                        // open.
                        case SelectedTimeSlotNoAvailable:
                            DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                                    .setTitle(getTitle(classScheduleRecord.isClassRequest() ? "Class Arrangement" :"Leave"))
                                    .setMessage(getTitle("The requested timeslot is not available, please select another"))
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                        dialog.dismiss();
                                        showDatePicker();
                                    })
                                    .show();
                            break;
                        default:
                            break;
                    }
                }).subscribe();
    }

    /**
     * Runs each time the dialog is shown. It hides the content and success view and shows the
     * overlay and progress, then rebuilds the chosen screen and slides the content in.
     */
    @Override
    public void onStart() {
        // Reset UI
        binding.dialogOverlayView.setBackgroundResource(R.color.transparent);
        binding.dialogOverlayView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.dialogSuccessLayout.setVisibility(View.GONE);
        binding.dialog.setVisibility(View.GONE);

        // The screen is rebuilt from the record on every start, so selections from a previous
        // showing are replaced.
        setupUI();
        setStartDialogAnimation();
    }

    /**
     * The overlay stays visible during the slide and is hidden when the slide ends.
     */
    private void setStartDialogAnimation() {
        binding.dialog.setVisibility(View.VISIBLE);
        final Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationEnd");
                binding.dialogOverlayView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationRepeat");
            }
        });
        // setAnimation attaches the animation so it runs when the view is next drawn.
        binding.dialog.setAnimation(slideUpAnimation);
        // The success text is set now so it is ready when dismissDialog reveals the success
        // layout.
        binding.dialogSuccessTxt.setText(getTitle("Successfully arranged"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Slides the content out, shows the success layout over the overlay, plays the beep during a
     * fade, then dismisses, which fires the Builder's dismiss listener.
     */
    private void dismissDialog() {
        final Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        // Keeps the content hidden after the slide while the success layout is shown.
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swaps the progress view for the success view at the moment the content has slid
                // away.
                binding.progress.setVisibility(View.GONE);
                binding.dialogSuccessLayout.setVisibility(View.VISIBLE);

                binding.dialogOverlayView.setBackgroundResource(android.R.color.transparent);
                binding.dialogOverlayView.setVisibility(View.VISIBLE);
                final Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade);
                fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    // The player is created when this listener is built and is stopped and
                    // released when the fade ends.
                    final MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), R.raw.beep);

                    @Override
                    public void onAnimationStart(Animation animation) {
                        mediaPlayer.start();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        // Called after the fade, so the success view is seen before the dialog
                        // goes.
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // The fade runs on the overlay, which now holds the success layout.
                binding.dialogOverlayView.startAnimation(fadeAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.dialog.startAnimation(slideDownAnimation);
    }

    /**
     * Back press takes the animated cancel path instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        cancelDialog();
    }

    /**
     * Collects inputs with chained setters. show() uses the error fields to pick an alert or this
     * dialog; the record, slots, center, service and localization are needed only for the dialog
     * path.
     */
    public static class Builder {

        private final Context context;
        private final AttendanceNatureService<CenterRecord> attendanceNatureService;
        private StudentClass classScheduleRecord;
        private String errorTitle;
        private String errorMessage;
        private OnDismissListener onDismissListener;
        private Map<Date, List<TimeSlot>> timeSlots;
        private CenterRecord centerRecord;
        private SelfMakeupServerService selfMakeupServerService;
        private OnCancelListener onCancelListener;
        private ILocalization localization;

        /**
         * The attendance nature service is used only in show(), to load natures for the record's
         * center.
         */
        public Builder(Context context, AttendanceNatureService<CenterRecord> attendanceNatureService) {
            this.context = context;
            this.attendanceNatureService = attendanceNatureService;
        }

        public Builder setClassScheduleRecord(StudentClass classScheduleRecord) {
            this.classScheduleRecord = classScheduleRecord;
            return this;
        }

        /**
         * A non-empty message makes show() display a plain alert instead of the makeup dialog.
         */
        public Builder setErrorTitleMessage(String errorTitle, String errorMessage) {
            this.errorTitle = errorTitle;
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setTimeSlots(Map<Date, List<TimeSlot>> timeSlots) {
            this.timeSlots = timeSlots;
            return this;
        }

        public Builder setCenterRecord(CenterRecord centerRecord) {
            this.centerRecord = centerRecord;
            return this;
        }

        public Builder setSelfMakeupServerService(SelfMakeupServerService selfMakeupServerService) {
            this.selfMakeupServerService = selfMakeupServerService;
            return this;
        }

        public Builder setLocalization(ILocalization localization){
            this.localization = localization;
            return this;
        }

        /**
         * Both paths pass on the same cancel and dismiss listeners, so callers handle either
         * outcome the same way.
         */
        public void show() {

            // The error alert cannot be cancelled and closes only through OK, which triggers the
            // dismiss listener.
            if (!TextUtils.isEmpty(errorMessage)) {
                DialogBuilder.build(context, R.style.ischool_dialog_theme)
                        .setTitle(errorTitle)
                        .setMessage(errorMessage)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .setOnCancelListener(onCancelListener)
                        .setOnDismissListener(onDismissListener)
                        .show();
            } else {
                final SelfMakeUpDialog selfMakeUpDialog = new SelfMakeUpDialog(context, classScheduleRecord, timeSlots, centerRecord, selfMakeupServerService, localization);
                // The nature type depends on quota: "Makeup" natures when quota remains, "Absent"
                // natures when it is used up.
                String natureType = classScheduleRecord.isMakeupquotaavailable() ? "Makeup" : "Absent";
                selfMakeUpDialog.setAttendanceNatures(attendanceNatureService.getAttendanceNatures(classScheduleRecord.getCenterkey(), natureType));
                selfMakeUpDialog.setOnDismissListener(onDismissListener);
                // Outside touches are ignored; back press still cancels through onBackPressed with
                // its slide animation.
                selfMakeUpDialog.setCanceledOnTouchOutside(false);
                selfMakeUpDialog.setCancelable(true);
                selfMakeUpDialog.setOnCancelListener(onCancelListener);
                selfMakeUpDialog.show();
            }
        }
    }
}
