/*
 * Stand-in for the device camera where there is none (as under Robolectric): ScanQRCodeAndCheckInView
 * takes it as its camera source when the device reports no camera. It "sees" the picture last put
 * in front of it with show(...), reads the code in it with zxing and hands that code to the view,
 * when it is started and whenever a new picture is shown, so the same check-in path runs as with
 * a camera.
 */
package hk.com.solderia.ischool.widget.attendance;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.annimon.stream.function.Consumer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CameraStandIn implements ScanQRCodeAndCheckInView.CameraSource {

    private static Bitmap picture;
    private static CameraStandIn started;

    private Consumer<String> onCode;

    /** Puts a picture in front of the camera; a started camera reads it at once. */
    public static void show(Bitmap newPicture) {
        picture = newPicture;
        if (started != null) {
            started.read();
        }
    }

    @Override
    public void start(SurfaceHolder holder, Consumer<String> onCode) {
        this.onCode = onCode;
        started = this;
        read();
    }

    @Override
    public void stop() {
        if (started == this) {
            started = null;
        }
    }

    private void read() {
        if (picture == null) {
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            onCode.accept(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText());
        } catch (NotFoundException e) {
            // No code in the picture.
        }
    }
}
