/*
 * Runs the camera tab of the attendance screen by driving a ScanQRCodeAndCheckInView that scans
 * codes and performs self check-in at the selected center. Tab, visibility and lifecycle callbacks
 * start and stop the scanner, with a scan permission request on the first visible start. A scanned
 * center code goes to CheckInService.selfCheckIn, and the response flags pick one outcome: an
 * invalid-code message, a beep and dialog for no class, a not-yet-time notice, or today's class
 * details. The scanner view calls back through this fragment for localized titles, classroom,
 * subject and locale, and the host activity must implement Listener.
 */
package hk.com.solderia.iparent.attendance.fragments;

import android.content.Context;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.CameraScanCodeBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.attendance.ScanQRCodeAndCheckInView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CameraScanCodeFragment extends TabFragment  implements ScanQRCodeAndCheckInView.Listener {

	/**
	 * Contract the host activity must meet; onAttach casts the context to it and throws if that
	 * fails.
	 */
	public interface Listener {

		void goToShowAttendanceQRCodeFragment();

		ParentStudentRecord getStudentRecord();

	}

    private Listener listener;

	@Inject
	BackendServerHttpCommunicationService communicationService;

	@Inject
	CenterService<CenterRecord> centerService;

	@Inject
	StudentService<ParentStudentRecord, CenterRecord> studentService;

	@Inject
	SubjectService<iParentSubjectRecord, CenterRecord> subjectService;

	private CenterRecord centerRecord;

	@Inject
	CheckInService<CenterRecord, ParentStudentRecord> checkInService;

    /**
     * Only scanBarcode sets this, and nothing in this class clears it, so once a scan has started,
     * later visible events restart the scanner without asking for permission again.
     */
    private boolean mIsCameraOpen;

    /**
     * Remembered from setUserVisibleHint so that onResume restarts the scanner only while this
     * page is visible.
     */
    private boolean mIsVisibleToUser;

    private AsyncPlayer asyncPlayer;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the services, including the centerService read
        // just below, are ready.
        AndroidSupportInjection.inject(CameraScanCodeFragment.this);
        super.onAttach(context);
        try {
            listener = (Listener) context;
            // The center is cached once here and later read by getClassroom; showTodayClassDetail
            // and noYetClassToday fetch it afresh instead.
            centerRecord = centerService.getSelectCenterRecord();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Listener");
        }
    }

    @Inject
	ILocalization localization;

	@Inject
	DebugUtils debugUtils;

	private CameraScanCodeBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOGGER.debug("onCreate");
        // One player for the failure beep, shared by both no-class dialogs and stopped when either
        // is dismissed.
        asyncPlayer = new AsyncPlayer("asyncPlayer");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = CameraScanCodeBinding.inflate(getLayoutInflater(), container, false);
		return binding.getRoot();
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.scannerCheckInView.setListener(this);
        binding.scannerCheckInView.setCameraTips(localization.getTitle("Align your center QR code within the frame to scan"));
    }

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
		// When the page becomes visible and the scanner has run before, it restarts directly;
		// otherwise scan permission is requested first, scanning on success or sending the host
		// back to its first page on refusal. Becoming hidden does nothing here; stopping is left
		// to onPause and onTabUnSelect.
		if (mIsCameraOpen && isVisibleToUser) {
			scanBarcode();
		} else if (!mIsCameraOpen && isVisibleToUser) {
			Permission.requestPermissions(this, localization, Permission.ACTION_SCAN_CODE)
					.doOnComplete(this::scanBarcode)
					.doOnError((Throwable e) -> {
						listener.goToShowAttendanceQRCodeFragment();
					})
					.as(bindLifecycle())
					.subscribe();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mIsCameraOpen && mIsVisibleToUser) {
			scanBarcode();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
        // The camera is released whenever the fragment pauses, whatever its visibility.
        stopCamera();
	}

    private void stopCamera() {
        binding.scannerCheckInView.stopCamera();
    }

    private void scanBarcode() {
        // Visibility and tab events can arrive before onCreateView has built the binding, so
        // without one the call is ignored and the open flag is left unchanged.
        if (binding != null) {
            mIsCameraOpen = true;
            binding.scannerCheckInView.scanBarcode();
        }
    }

	private void showTodayClassDetail(CheckInResponse responseRecord) {
		CenterRecord center = centerService.getSelectCenterRecord();
		ParentStudentRecord student = studentService.getSelectedStudent();
		binding.scannerCheckInView.showTodayClassDetails(center, student, responseRecord)
				.as(bindLifecycle())
				.subscribe();

	}

	private void invalidQRCode() {
		// The error message is shown, and the returned stream is held back two seconds before
		// finishing; nothing runs until subscribe() is called.
		binding.scannerCheckInView.showErrorMessage(getTitle("Invalid QR code"))
				.delay(2, TimeUnit.SECONDS)
				.as(bindLifecycle())
				.subscribe();
	}

	private void noClassToday() {
		// Plays the failure beep once, without looping, on the notification stream. The dialog
		// cannot be cancelled, so OK, which sends the host back to its first page, is the way out,
		// and the dismiss listener stops the beep.
		asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(activity, R.raw.failedbeep), false, AudioManager.STREAM_NOTIFICATION);
		DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
				.setTitle(getTitle("Self Check in"))
				.setMessage(localization.getTitle("%@1 has no class today", LanguageUtils.getStudentName(studentService.getSelectedStudent())))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.goToShowAttendanceQRCodeFragment())
				.setOnDismissListener(dialog -> asyncPlayer.stop())
				.setCancelable(false)
				.show();
	}

	/**
	 * Same flow as noClassToday, differing only in the message key.
	 */
	private void noMoreClassToday() {
		asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(activity, R.raw.failedbeep), false, AudioManager.STREAM_NOTIFICATION);
		DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
				.setTitle(getTitle("Self Check in"))
				.setMessage(localization.getTitle("%@1 has no more class today", LanguageUtils.getStudentName(studentService.getSelectedStudent())))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.goToShowAttendanceQRCodeFragment())
				.setOnDismissListener(dialog -> asyncPlayer.stop())
				.setCancelable(false)
				.show();
	}

	/**
	 * Hands the response to the scanner view to show the not-yet-time notice; unlike the no-class
	 * outcomes, there is no beep or dialog here.
	 */
	private void noYetClassToday(CheckInResponse approvedCheckInRecord) {
		CenterRecord center = centerService.getSelectCenterRecord();
		ParentStudentRecord student = studentService.getSelectedStudent();
		binding.scannerCheckInView.noYetTimeForNextClass(center, student, approvedCheckInRecord);
	}

	@Override
	public void onTabSelect() {
		LOGGER.debug("onTabSelect");
        scanBarcode();
	}

	@Override
	public void onTabUnSelect() {
        LOGGER.debug("onTabUnSelect");
        stopCamera();
	}

	@Override
	public void onTabReSelect() {
        LOGGER.debug("onTabReSelect");
        scanBarcode();
	}

	@Override
	public void onScanStudentQRCode(String code) {
		// Any student QR code scanned in this tab is reported as invalid; only center codes lead
		// to a check-in.
		invalidQRCode();
	}

	@Override
	public void onScanCenterQRCode(String code) {
		// Only the first matching flag is acted on, in this order: invalid code, no class for the
		// student or for the whole day, no more class, not yet time, and otherwise the class
		// details. For example, a response flagged both invalid and no-class shows only the
		// invalid-code message.
		checkInService.selfCheckIn(code)
				.as(bindLifecycle())
				.subscribe(approvedCheckInRecord -> {
					LOGGER.info( "onSuccess");
					if (approvedCheckInRecord.isInvalidQRCode()) {
						invalidQRCode();
					} else if (approvedCheckInRecord.isNoClassForThisStudentToday() || approvedCheckInRecord.isNoClassToday()) {
						noClassToday();
					} else if (approvedCheckInRecord.isNoMoreClassForThisStudentToday()) {
						noMoreClassToday();
					} else if (approvedCheckInRecord.isNotYetTimeForNextClass()) {
						noYetClassToday(approvedCheckInRecord);
					} else {
						showTodayClassDetail(approvedCheckInRecord);
					}
				}, e -> {
                    // On a failed request the error is logged and a non-cancellable dialog is
                    // shown; its OK button resumes the camera so the user can scan again.
                    LOGGER.error(e.getMessage(), e);
					DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
							.setMessage(getTitle("Server Error"))
							.setPositiveButton(android.R.string.ok, (dialog, which) -> binding.scannerCheckInView.resumeCamera())
							.setCancelable(false)
							.show();
				});
	}

	@Override
	public String getTitle(String key) {
		return localization.getTitle(key);
	}

	@Override
	public <P extends ParentStudentRecord> String getTitleWithStudentName(String key, P studentRecord) {
		return localization.getTitle(key, LanguageUtils.getStudentName(studentRecord));
	}

	@Override
	public String getClassroom(String classroom) {
		// Hides the classroom unless the cached center enables it: with the flag off, "Room 3"
		// comes back as an empty string.
		return centerRecord.isIparentshowclassroom() ? classroom : "";
	}

	@Override
	public SubjectRecord getSubject(int centerKey, String subjectCode) {
		// A subject code with no match in the service yields null rather than an empty Optional.
		return subjectService.getSubjectForSubjectCode(centerKey, subjectCode).orElse(null);
	}

	@Override
	public Locale getLocale() {
		return localization.getLocale();
	}
}
