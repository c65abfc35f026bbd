/*
 * scanBarcode opens reading and starts the camera source, which passes each decoded code to
 * onCode. The flag mReading is shared by the view and DeviceCamera.onPreviewFrame. onCode accepts
 * one code, clears the flag and hands the code to the listener, split into digits-only codes and
 * all others. The caller answers with showTodayClassDetails, noYetTimeForNextClass or
 * showErrorMessage. Reading resumes when the shown result is tapped or when the error timer ends.
 * onFinishInflate must run before any other call, because every other method uses the views it
 * looks up, and codes that arrive before setListener are dropped.
 */
package hk.com.solderia.ischool.widget.attendance;

import android.content.Context;
import android.hardware.Camera;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads codes from the camera and hands them to the listener: a student's own code (the student
 * key, digits only) or a centre's check-in code. After each code the reading pauses until
 * resumeCamera, or until an error message has been shown for a while. Without a camera on the
 * device the codes come from CameraStandIn.
 */
public class ScanQRCodeAndCheckInView extends LinearLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(ScanQRCodeAndCheckInView.class);

    /**
     * How long an error message stays on screen before reading resumes by itself.
     */
    private static final long ERROR_MESSAGE_SECONDS = 2;

    public interface Listener {

        /**
         * Called with English labels such as "Subject" or "Check in Time"; the returned text is
         * shown as the label.
         */
        String getTitle(String key);

        <P extends ParentStudentRecord> String getTitleWithStudentName(String key, P studentRecord);

        String getClassroom(String classroom);

        /**
         * May return null; showResult wraps the result in Optional.ofNullable.
         */
        SubjectRecord getSubject(int centerKey, String subjectCode);

        Locale getLocale();

        /**
         * Receives the codes that onCode found to be digits only.
         */
        void onScanStudentQRCode(String code);

        /**
         * Receives every accepted code that is not digits only.
         */
        void onScanCenterQRCode(String code);
    }

    /**
     * Where the codes come from. Codes are handed over on the main thread.
     */
    public interface CameraSource {

        /**
         * Implementations pass each code they read to onCode; the view itself filters them through
         * mReading.
         */
        void start(SurfaceHolder holder, Consumer<String> onCode);

        void stop();
    }

    private final CameraSource mCameraSource;
    /**
     * Plays the beeps off the main thread; starting a new sound stops one that is still playing.
     */
    private final AsyncPlayer mPlayer = new AsyncPlayer("ScanQRCodeAndCheckInView");

    private Listener mListener;
    /**
     * True from resumeCamera until the next accepted code. While it is false, DeviceCamera skips
     * decoding and onCode ignores codes.
     */
    private boolean mReading;

    private SurfaceView mPreview;
    private TextView mTips;
    private TextView mMessage;
    private View mResult;
    private TextView mResultTitle;
    private TextView mResultDetails;

    public ScanQRCodeAndCheckInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The source is picked once, when the view is built, and is never checked again.
        mCameraSource = Camera.getNumberOfCameras() > 0 ? new DeviceCamera() : new CameraStandIn();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPreview = findViewById(R.id.scan_camera_preview);
        mTips = findViewById(R.id.scan_camera_tips);
        mMessage = findViewById(R.id.scan_error_message);
        mResult = findViewById(R.id.scan_result);
        mResultTitle = findViewById(R.id.scan_result_title);
        mResultDetails = findViewById(R.id.scan_result_details);
        // Tapping the result card is the only way to resume after a result. Results have no timer,
        // unlike error messages.
        mResult.setOnClickListener(v -> resumeCamera());
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setCameraTips(String tips) {
        mTips.setText(tips);
    }

    public void scanBarcode() {
        // Reading is switched on before the camera starts, so the first frame can already be
        // accepted. DeviceCamera.start returns early if the camera is already open, so a second
        // call only resumes reading.
        resumeCamera();
        mCameraSource.start(mPreview.getHolder(), this::onCode);
    }

    public void stopCamera() {
        // Leaves mReading as it is; reading continues after the next scanBarcode.
        mCameraSource.stop();
    }

    public void resumeCamera() {
        // Both panels are hidden so that the preview is unobstructed while reading.
        mMessage.setVisibility(GONE);
        mResult.setVisibility(GONE);
        mReading = true;
    }

    /**
     * Shows the message, then resumes reading after a while.
     */
    public Completable showErrorMessage(String message) {
        // Nothing runs until the result is subscribed. The action touches views, so it must be
        // subscribed on the main thread. The timer and resumeCamera then run on the main thread as
        // well. If the subscription is disposed before the timer ends, reading stays paused.
        return Completable.fromAction(() -> {
                    play(R.raw.failedbeep);
                    mResult.setVisibility(GONE);
                    mMessage.setText(message);
                    mMessage.setVisibility(VISIBLE);
                })
                .andThen(Completable.timer(ERROR_MESSAGE_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread()))
                .doOnComplete(this::resumeCamera);
    }

    public <C extends AbstractCenterRecord, S extends ParentStudentRecord> Completable showTodayClassDetails(C center, S student, CheckInResponse response) {
        return Completable.fromAction(() -> {
            play(R.raw.success);
            // Formats the time in the listener's locale on a 24-hour clock, for example 14:05.
            String checkInTime = new SimpleDateFormat("HH:mm", mListener.getLocale()).format(response.getCheckintime());
            // The listener fills "%@1" with the student's name.
            showResult(mListener.getTitleWithStudentName("%@1 has checked in", student), center, response,
                    mListener.getTitle("Check in Time") + ": " + checkInTime);
        });
    }

    public <C extends AbstractCenterRecord, S extends ParentStudentRecord> void noYetTimeForNextClass(C center, S student, CheckInResponse response) {
        // Runs at once, not as a Completable, and has no timer; reading resumes only when the
        // result is tapped.
        play(R.raw.failedbeep);
        showResult(mListener.getTitleWithStudentName("It is not yet time for %@1's next class", student), center, response, "");
    }

    private void showResult(String title, AbstractCenterRecord center, CheckInResponse response, String lastLine) {
        // Passes the subject record, possibly empty, together with the response's raw subject
        // code.
        String subject = LanguageUtils.getSubjectName(Optional.ofNullable(mListener.getSubject(center.getCenterkey(), response.getSubject())),
                mListener.getLocale(), response.getSubject());
        String classroom = mListener.getClassroom(response.getClassroom());
        mResultTitle.setText(title);
        // Empty lines are dropped and the rest are joined with newlines. For example, with an
        // empty classroom, a null instructor and an empty lastLine, the details are just the
        // Subject and Class Time lines. An empty stream gives "".
        mResultDetails.setText(Stream.of(
                        mListener.getTitle("Subject") + ": " + subject,
                        mListener.getTitle("Class Time") + ": " + response.getClasstime(),
                        TextUtils.isEmpty(classroom) ? "" : mListener.getTitle("Classroom") + ": " + classroom,
                        TextUtils.isEmpty(response.getInstructor()) ? "" : mListener.getTitle("Instructor") + ": " + response.getInstructor(),
                        lastLine)
                .filterNot(TextUtils::isEmpty)
                .reduce((a, b) -> a + "\n" + b)
                .orElse(""));
        // Hides a pending error message, so only one of the two panels shows.
        mMessage.setVisibility(GONE);
        mResult.setVisibility(VISIBLE);
    }

    private void onCode(String code) {
        // A code that arrives while paused or without a listener is dropped, and reading stays as
        // it was.
        if (!mReading || mListener == null) {
            return;
        }
        // Cleared before the listener is called, so the same code in the following frames does not
        // fire again.
        mReading = false;
        play(R.raw.beep);
        if (TextUtils.isDigitsOnly(code)) {
            mListener.onScanStudentQRCode(code);
        } else {
            mListener.onScanCenterQRCode(code);
        }
    }

    private void play(int sound) {
        // Plays once, without looping, on the notification audio stream.
        mPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(), sound), false, AudioManager.STREAM_NOTIFICATION);
    }

    /**
     * The device's first camera, its preview shown in the view and each frame read with zxing
     * while the view is reading.
     */
    private class DeviceCamera implements CameraSource, Camera.PreviewCallback, SurfaceHolder.Callback {

        /**
         * One reader is reused for every frame and reset after each frame.
         */
        private final MultiFormatReader mReader = new MultiFormatReader();
        private Camera mCamera;
        /**
         * The preview size read when the camera opens. Each frame's first width × height bytes are
         * read as luminance.
         */
        private Camera.Size mSize;
        private Consumer<String> mOnCode;

        @Override
        public void start(SurfaceHolder holder, Consumer<String> onCode) {
            // Already open: the first onCode is kept and the camera is not opened twice.
            if (mCamera != null) {
                return;
            }
            mOnCode = onCode;
            mCamera = Camera.open(0);
            // Rotates only the on-screen preview; the frame bytes passed to onPreviewFrame keep
            // the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mSize = mCamera.getParameters().getPreviewSize();
            // If the surface already exists, surfaceCreated will not be called for it, so it is
            // called directly. Otherwise the callback starts the preview once the surface is
            // created.
            holder.addCallback(this);
            if (holder.getSurface().isValid()) {
                surfaceCreated(holder);
            }
        }

        @Override
        public void stop() {
            if (mCamera == null) {
                return;
            }
            // Removing the callback stops a later surface creation from restarting the preview.
            // The preview callback is cleared before stopPreview and release, so no frame reaches
            // a released camera.
            mPreview.getHolder().removeCallback(this);
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Frames are not decoded while reading is paused.
            if (!mReading) {
                return;
            }
            try {
                // Decodes the whole frame, cropped at (0, 0) to the full preview size and not
                // mirrored.
                String code = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, mSize.width, mSize.height, 0, 0, mSize.width, mSize.height, false)))).getText();
                mOnCode.accept(code);
            } catch (NotFoundException ignore) {
                // No code in this frame.
            } finally {
                // Runs whether or not a code was found, so the state from one frame does not carry
                // over to the next.
                mReader.reset();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Guards against surface events that arrive when no camera is open.
            if (mCamera == null) {
                return;
            }
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.setPreviewCallback(this);
                mCamera.startPreview();
            } catch (IOException e) {
                // On failure the preview does not start and no codes are read; the error is only
                // logged.
                LOGGER.error(e.getMessage(), e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the preview stops; the camera stays open. Because the callback is still
            // registered, surfaceCreated restarts the preview when the surface returns.
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        }
    }
}
