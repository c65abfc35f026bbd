/*
 * Drives the attendance screen opened from the main screen's toolbar under Robolectric, checking
 * the student code image it draws and what scanning a centre code shows. Each test logs in through
 * the shared support class and opens the screen with attendance(). It then either decodes the
 * drawn image with ZXing through code(), or uses checkInTab() to grant the camera and select the
 * second tab before handing CameraStandIn a generated QR bitmap. Tests that depend on the time of
 * day move the JVM default zone with clockAt(). The before and after hooks reset the camera and
 * restore the zone, so neither carries over to the next test.
 */
package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.ischool.widget.attendance.CameraStandIn;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The attendance screen from the home toolbar: the student's code, and the self check-in with the
 * centre's QR code put in front of the camera stand-in. The stand-in server decides from its clock
 * whether today's classes (16:00 and 18:00 for Tsz Hin) are open, so the tests that need a time of
 * day set the JVM's zone, which both read, to one where the clock shows it. Codes are drawn into
 * bitmaps, which Robolectric keeps only with native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceTest extends AppTestSupport {

    /**
     * The code text the tests expect check-in to accept for the seeded first centre; a student's
     * own code and a second centre's code are rejected in
     * aStudentsOwnCodeAndAnotherCentresCodeAreInvalid.
     */
    private static final String CENTRE_CODE = "CHECKIN-1-5D2F9A";

    /**
     * Read when the instance is built, before any test calls clockAt; JUnit builds a fresh
     * instance for each test, so each one saves the zone it started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void clearCamera() {
        // Starts every test with nothing in front of the camera, so no frame set by an earlier
        // test is there when a check-in tab opens.
        CameraStandIn.show(null);
    }

    @After
    public void restoreZone() {
        // TimeZone.setDefault is process-wide, so without this a zone moved by clockAt would still
        // hold in later tests run in the same JVM.
        TimeZone.setDefault(zone);
    }

    @Test
    public void homeToolbarOpensTheStudentsCodeAsTheCentresScanTypeSays() {
        // attendance() asserts that the toolbar item is visible, so this test also depends on the
        // seeded centre having scanning enabled.
        AttendanceActivity attendance = attendance(login());

        TabLayout tabs = view(attendance, R.id.tab_layout);
        assertEquals(Arrays.asList("My Code", "Self Check in"), Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        RecyclerView students = view(attendance, R.id.attendance_student_recycler);
        // Three rows are a prompt row followed by the two students; the wait is needed because the
        // rows arrive only after the student list loads.
        idleUntil(() -> students.getChildCount() == 3);
        assertEquals(Arrays.asList("Please select a student", "Tsz Hin", "Hoi Yan"), shownTexts(students));
        ImageView code = view(attendance, R.id.attendance_code);
        // The code is drawn after loading; code() returns null until the image holds a decodable
        // bitmap.
        idleUntil(() -> code(code) != null);
        assertEquals("QR_CODE 101", code(code));
        assertTrue(((RadioButton) view(attendance, R.id.attendance_code_qrcode)).isChecked());

        // No wait follows this click, so the assertion below expects the redraw as Code 128 to
        // happen during the click itself.
        view(attendance, R.id.attendance_code_barcode).performClick();
        assertEquals("CODE_128 101", code(code));
        // Child 2 is the second student, after the prompt at 0 and the first student at 1; the new
        // code arrives later, so this one is awaited.
        students.getChildAt(2).performClick();
        idleUntil(() -> "CODE_128 102".equals(code(code)));
    }

    @Test
    public void aBarcodeCentreShowsTheBarcodeFirst() throws IOException {
        // Changes the seed before the server restarts, so the first centre reports barcode and the
        // screen opens with CODE_128 rather than QR.
        restartServer(seed -> seed.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("scantype", "barcode"));
        AttendanceActivity attendance = attendance(login());

        ImageView code = view(attendance, R.id.attendance_code);
        idleUntil(() -> code(code) != null);
        assertEquals("CODE_128 101", code(code));
    }

    @Test
    public void checkInDuringTodaysClassShowsTheClass() throws WriterException {
        // 16:10 lies just after the 16:00 class starts, so the scan counts as a check-in for it.
        clockAt("16:10");
        AttendanceActivity attendance = checkInTab(attendance(login()));

        CameraStandIn.show(qrCode(CENTRE_CODE));
        TextView title = view(attendance, R.id.scan_result_title);
        assertEquals("Tsz Hin Chan has checked in", title.getText().toString());
        String details = ((TextView) view(attendance, R.id.scan_result_details)).getText().toString();
        // Only the check-in time's hh:mm shape is matched, because its value comes from the clock
        // at the moment of the scan.
        assertTrue(details, details.matches("Subject: Mathematics\nClass Time: 16:00\nClassroom: Room A\nInstructor: Mei Ling Wong\nCheck in Time: \\d\\d:\\d\\d"));
    }

    @Test
    public void checkInBeforeTheClassOpensOrAfterTheLastOneSaysSo() throws WriterException {
        // 15:00 is before the day's first class, so the result names that class without checking
        // in.
        clockAt("15:00");
        AttendanceActivity attendance = checkInTab(attendance(login()));

        CameraStandIn.show(qrCode(CENTRE_CODE));
        TextView title = view(attendance, R.id.scan_result_title);
        assertEquals("It is not yet time for Tsz Hin Chan's next class", title.getText().toString());
        assertEquals("Subject: Mathematics\nClass Time: 16:00\nClassroom: Room A\nInstructor: Mei Ling Wong",
                ((TextView) view(attendance, R.id.scan_result_details)).getText().toString());

        // 19:30 is after the last class; the zone change applies to the next scan.
        clockAt("19:30");
        // Tapping the result view takes the screen back to scanning before the code is shown a
        // second time.
        view(attendance, R.id.scan_result).performClick();
        CameraStandIn.show(qrCode(CENTRE_CODE));
        assertEquals("Tsz Hin Chan has no more class today", awaitMessage());
        clickOk();
        // After the message is acknowledged, the pager goes back to page 0, the student's code.
        idleUntil(() -> ((ViewPager2) attendance.findViewById(R.id.pager)).getCurrentItem() == 0);
    }

    @Test
    public void checkInOfAStudentWithoutClassTodaySaysSo() throws WriterException {
        // No clockAt here: the assertion does not depend on the time of day, so the zone is left
        // as it is.
        AttendanceActivity attendance = attendance(login());
        RecyclerView students = view(attendance, R.id.attendance_student_recycler);
        idleUntil(() -> students.getChildCount() == 3);
        // Selects the second student, so the scan checks in that student rather than the first.
        students.getChildAt(2).performClick();
        checkInTab(attendance);

        CameraStandIn.show(qrCode(CENTRE_CODE));
        assertEquals("Hoi Yan Chan has no class today", awaitMessage());
    }

    @Test
    public void aStudentsOwnCodeAndAnotherCentresCodeAreInvalid() throws WriterException {
        AttendanceActivity attendance = checkInTab(attendance(login()));
        TextView message = attendance.findViewById(R.id.scan_error_message);

        // A student's own code is not a centre code and is rejected.
        CameraStandIn.show(qrCode("101"));
        idleUntil(message::isShown);
        assertEquals("Invalid QR code", message.getText().toString());
        // The error message hides itself by three seconds of looper time; idleFor moves the paused
        // main looper's clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(message.isShown());

        // The same pattern as CENTRE_CODE but naming another centre is rejected too.
        CameraStandIn.show(qrCode("CHECKIN-2-81C7E4"));
        idleUntil(message::isShown);
        assertEquals("Invalid QR code", message.getText().toString());
    }

    @Test
    public void attendanceIsOfferedOnlyWhereTheCentreEnablesScanning() throws IOException {
        // With scanning disabled on the first centre, the item is still added to the menu but
        // hidden, so the test waits for it to exist before checking its visibility.
        restartServer(seed -> seed.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("enablescantotakeattendance", "N"));
        MainActivity main = login();

        Toolbar toolbar = view(main, androidx.appcompat.R.id.action_bar);
        idleUntil(() -> toolbar.getMenu().findItem(R.id.notification_center_attendance) != null);
        assertFalse(toolbar.getMenu().findItem(R.id.notification_center_attendance).isVisible());
    }

    @Test
    public void aRefusedCameraGoesBackToTheCode() {
        AttendanceActivity attendance = attendance(login());
        ViewPager2 pager = view(attendance, R.id.pager);

        ((TabLayout) view(attendance, R.id.tab_layout)).getTabAt(1).select();
        // Selecting the tab without granting the camera raised a permission request; replaying its
        // request code with a denied result acts as the user refusing it.
        ShadowActivity.PermissionsRequest request = shadowOf(attendance).getLastRequestedPermission();
        attendance.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        // A refusal sends the pager back to the code page and shows a toast.
        idleUntil(() -> pager.getCurrentItem() == 0);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    private AttendanceActivity checkInTab(AttendanceActivity attendance) {
        // Grants the camera first, so selecting the tab starts scanning instead of raising the
        // request that aRefusedCameraGoesBackToTheCode refuses.
        shadowOf(attendance.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((TabLayout) view(attendance, R.id.tab_layout)).getTabAt(1).select();
        view(attendance, R.id.scan_camera_preview);
        return attendance;
    }

    /** Sets the JVM's zone so that its clock, which the stand-in reads, shows the time of day. */
    private static void clockAt(String time) {
        // Minutes from the current UTC time of day to the wanted one, which can be negative: for
        // UTC 02:00 and "19:30" this is 1050.
        int minutes = (int) Duration.between(LocalTime.now(ZoneOffset.UTC), LocalTime.parse(time)).toMinutes();
        // Wraps the difference into -720..719 minutes, a valid offset: 1050 + 720 = 1770, mod 1440
        // gives 330, minus 720 gives -390, so UTC-06:30, where 02:00 UTC reads 19:30 of the day
        // before; only the time of day is meant to match.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((Math.floorMod(minutes + 720, 1440) - 720) * 60)));
    }

    /** A picture of the QR code of the text. */
    private static Bitmap qrCode(String text) throws WriterException {
        // Encodes at 200 by 200 pixels, the same size as the bitmap below, so each matrix cell
        // maps to one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Dark modules become black pixels and the rest white, giving the plain contrast
                // the scanner reads.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private AttendanceActivity attendance(MainActivity main) {
        Toolbar toolbar = view(main, androidx.appcompat.R.id.action_bar);
        // The menu is filled in after login, so the item is awaited before its visibility is
        // asserted.
        idleUntil(() -> toolbar.getMenu().findItem(R.id.notification_center_attendance) != null);
        assertTrue(toolbar.getMenu().findItem(R.id.notification_center_attendance).isVisible());
        // Runs the same handler a tap on the item would, and next() returns the activity this
        // started.
        toolbar.getMenu().performIdentifierAction(R.id.notification_center_attendance, 0);
        return next(main, AttendanceActivity.class);
    }

    /** The format and text of the code the image shows, or null while it shows none. */
    private static String code(ImageView view) {
        // A missing drawable, or one that is not a BitmapDrawable, counts as showing no code.
        Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // MultiFormatReader tries every format it supports, so this one helper reads both the
            // QR code and the Code 128 barcode; a QR result comes back as "QR_CODE 101".
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getBarcodeFormat() + " " + result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
