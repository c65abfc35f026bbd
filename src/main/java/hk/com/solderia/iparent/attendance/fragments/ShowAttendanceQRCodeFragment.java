/*
 * Shows the selected student's attendance code as either a CODE_128 barcode or a QR code, both
 * encoding the student key. Selecting a student, from the arguments or through the student list
 * controller, posts one encoding job to each of two background handler threads and records the
 * student as selected. Each job stores its bitmap and, if the key is still current and the view
 * shows that code type, posts setCodeType back to the UI thread. Switching type later just shows
 * the stored bitmap. The center's scan type picks the starting type, and the threads are quit in
 * onDestroy.
 */
package hk.com.solderia.iparent.attendance.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.attendance.AttendanceView;
import hk.com.solderia.iparent.mvpc.attendance.StudentListController;
import hk.com.solderia.iparent.mvpc.impl.attendance.StudentListControllerImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Tab showing the selected student's attendance barcode or QR code.
 */
public class ShowAttendanceQRCodeFragment extends TabFragment implements AttendanceView.OnSwitchCodeType {

	/**
	 * Width of both codes and height of the QR code, in pixels.
	 */
	private final static int CODE_SIZE = 200;

	/**
	 * Height of the barcode, giving a 200 by 100 bitmap.
	 */
	private final static int BARCODE_HEIGHT = 100;

	private final static String SHOW_STUDENT_LIST = "showStudentList";

	private final static String STUDENT = "student";

	@Inject
	LanguageService languageService;

	@Inject
	StudentService<ParentStudentRecord, CenterRecord> studentService;

	/**
	 * Cleared at every selection and set by a job once it has built the code for the key that is
	 * still current.
	 */
	private final AtomicBoolean mIsBarcodeLoaded = new AtomicBoolean(false);

	private final AtomicBoolean mIsQrCodeLoaded = new AtomicBoolean(false);

    /**
     * Key of the latest selection; jobs compare against it to drop results for a student no longer
     * shown.
     */
    private String mStudentKey;

    private Bitmap mBarcode;

    private Bitmap mQrCode;

	private final Handler mBarcodeHandler;

	private final Handler mQrCodeHandler;

	/**
	 * Each instance starts its own two handler threads here, so the barcode and the QR code are
	 * built in parallel, while jobs of the same kind run one after another.
	 */
	public ShowAttendanceQRCodeFragment(boolean showStudentList, ParentStudentRecord studentRecord) {
		super();
		Bundle args = new Bundle();
		args.putBoolean(SHOW_STUDENT_LIST, showStudentList);
		// With no student, the STUDENT key is absent, so onViewCreated looks up a null key and in
		// most cases ends up on the first student.
		if (studentRecord != null) {
			args.putString(STUDENT, studentRecord.getStudentkey());
		}
		setArguments(args);

		HandlerThread barcodeHandlerThread = new HandlerThread("ShowAttendanceQRCodeFragment");
		barcodeHandlerThread.start();
		mBarcodeHandler = new Handler(barcodeHandlerThread.getLooper());

		HandlerThread qrcodeHandlerThread = new HandlerThread("ShowAttendanceQRCodeFragment");
		qrcodeHandlerThread.start();
		mQrCodeHandler = new Handler(qrcodeHandlerThread.getLooper());
	}

	/**
	 * Shows the student list with nothing preselected.
	 */
	public ShowAttendanceQRCodeFragment() {
		this(true, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.attendance, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The layout's root must be an AttendanceView for this cast and for those in setCodeType
		// and selectStudent.
		AttendanceView attendanceView = (AttendanceView) view;
		attendanceView.onSwitchCodeType(this);

		Bundle bundle = getArguments();
		if (bundle != null) {
			String studentKey = bundle.getString(STUDENT);
			boolean showStudentList = bundle.getBoolean(SHOW_STUDENT_LIST);
			// Fall back to the first student when no key matches
			ParentStudentRecord studentRecord = studentService.get(record -> TextUtils.equals(studentKey, record.getStudentkey()))
					.orElse(studentService.list().get(0));
			// The lookup above needs a non-empty student list, because orElse's argument
			// list().get(0) is evaluated even when a match is found. With the list shown, the
			// controller is told to select the student and gets selectStudent as its selection
			// callback; without the list, the student is selected directly.
			StudentListController controller = new StudentListControllerImpl(attendanceView.getStudentListView(), getContext(), showStudentList)
					.studentSelected(this::selectStudent);
			if (showStudentList) {
				controller.selectStudent(studentRecord);
			} else {
				selectStudent(studentRecord);
			}
		}

        // Any scan type other than "barcode", including null, starts on the QR code.
        CenterRecord centerRecord = application.getSelectCenterRecord();

        // 0 = barcode, 1 = QR code
        setCodeType("barcode".equals(centerRecord.getScantype()) ? 0 : 1);

	}

	@Override
	public void onAttach(Context context) {
		AndroidSupportInjection.inject(ShowAttendanceQRCodeFragment.this);
		super.onAttach(context);
	}

	@Override
	public void onDestroy() {
		// quitSafely lets jobs already due finish and then ends each handler thread, so the
		// threads started in the constructor stop with the fragment.
		mBarcodeHandler.getLooper().quitSafely();
		mQrCodeHandler.getLooper().quitSafely();
		super.onDestroy();
	}

	private void setCodeType(int type) {
		// Without a view, before creation or after destruction, there is nothing to update. The
		// bitmap shown may be null if its job has not finished or encoding failed.
		AttendanceView attendanceView = (AttendanceView) getView();
		if (attendanceView == null) {
			return;
		}
		attendanceView
				.hideLoadingCode()
				.setCodeType(type)
				.setCode(type == 1 ? mQrCode : mBarcode);
	}

	private void selectStudent(ParentStudentRecord studentRecord) {
		mIsBarcodeLoaded.set(false);
		mIsQrCodeLoaded.set(false);

		// The key is recorded before the view check. Even with no view, it replaces the current
		// key, so pending jobs for the old key drop their result; in that case no new jobs are
		// posted and the service selection is left unchanged.
		String studentKey = studentRecord.getStudentkey();
		mStudentKey = studentKey;

		AttendanceView attendanceView = (AttendanceView) getView();
		if (attendanceView == null) {
			return;
		}

		// Clears the shown code and shows the loading state until a job posts its result.
		attendanceView.resetCode().showLoadingCode();

		mBarcodeHandler.post(() -> {
			try {
				// Runs on the barcode thread, and the field is written before the staleness check.
				// Because this thread runs jobs in posting order, the job for the last selected
				// key writes last. For example, selecting A then B: A's job stores A's barcode,
				// sees that mStudentKey is B and returns, then B's job overwrites it and updates
				// the view.
				mBarcode = encodeAsBitmap(studentKey, BarcodeFormat.CODE_128);
			} catch (WriterException ignore) {
				mBarcode = null;
			}
			if (!mStudentKey.equals(studentKey)) {
				return;
			}
			// The view's current code type is read here, and the view is updated only when it
			// shows barcodes; otherwise the stored bitmap waits for onSwitchCodeType.
			int codeType = attendanceView.getCodeType();
			mIsBarcodeLoaded.set(true);
			if (codeType != 0) {
				return;
			}
			// setCodeType touches views, so it is posted back to the UI thread.
			attendanceView.post(() -> setCodeType(codeType));
		});

		mQrCodeHandler.post(() -> {
			try {
				// Same steps as the barcode job, on its own thread, for code type 1.
				mQrCode = encodeAsBitmap(studentKey, BarcodeFormat.QR_CODE);
			} catch (WriterException ignore) {
				mQrCode = null;
			}
			if (!mStudentKey.equals(studentKey)) {
				return;
			}
			int codeType = attendanceView.getCodeType();
			mIsQrCodeLoaded.set(true);
			if (codeType != 1) {
				return;
			}
			attendanceView.post(() -> setCodeType(codeType));
		});

		// Reached only when a view is present; marks the student as selected in the service.
		studentService.setSelectedStudent(studentRecord);
	}

	private Bitmap encodeAsBitmap(String str, BarcodeFormat format) throws WriterException {
		// CODE_128 gets a 200 by 100 matrix and any other format 200 by 200. encode throws
		// WriterException when the content cannot be encoded, and the callers turn that into a
		// null bitmap.
		int codeHeight = format.equals(BarcodeFormat.CODE_128) ? BARCODE_HEIGHT : CODE_SIZE;
		BitMatrix result = new MultiFormatWriter().encode(str, format, CODE_SIZE, codeHeight);
		Bitmap bitmap = Bitmap.createBitmap(CODE_SIZE, codeHeight, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		// Copies the matrix one pixel at a time, black for set modules and white otherwise: 20,000
		// points for a barcode and 40,000 for a QR code.
		for (int y = 0; y < codeHeight; y++) {
			for (int x = 0; x < CODE_SIZE; x++) {
				paint.setColor(result.get(x, y) ? Color.BLACK : Color.WHITE);
				canvas.drawPoint(x, y, paint);
			}
		}
		return bitmap;
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Resets the host's title to the localized scan title for the selected center whenever
		// view state is restored.
		activity.setTitle(languageService.getTitle(application.getSelectCenterKey(), "Scan Code"));
	}

	@Override
	public void onSwitchCodeType(int type) {
		setCodeType(type);
	}

	@Override
	public void onTabSelect() {
		LOGGER.debug("onTabSelect");

	}

	@Override
	public void onTabUnSelect() {
		LOGGER.debug("onTabUnSelect");
	}

	@Override
	public void onTabReSelect() {
        LOGGER.debug("onTabReSelect");
	}
}
