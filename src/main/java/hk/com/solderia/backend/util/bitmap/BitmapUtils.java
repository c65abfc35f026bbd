/*
 * Reads the pixel size of images and videos and the rotation in a picture's EXIF data. It also
 * names cache files for new captures and re-encodes a picked image as rotated JPEG bytes.
 * getRotateAngleFromExif returns an angle in the form that uploadPhoto takes. The two readers log
 * a failed read and return a default, while uploadPhoto throws IOException.
 */
package hk.com.solderia.backend.util.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(BitmapUtils.class);

    /**
     * Width and height of an image or video; {0, 0} when the content cannot be read.
     */
    public static int[] getBitmapSize(ContentResolver contentResolver, Uri uri) {
        // The resolver's MIME type picks the path; a null or non-video type goes to bitmap
        // decoding.
        String type = contentResolver.getType(uri);
        try {
            if (type != null && type.startsWith("video/")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r")) {
                    // If the descriptor is null, or a dimension is missing so parseInt gets null,
                    // the exception is caught below and the result is {0, 0}.
                    retriever.setDataSource(descriptor.getFileDescriptor());
                    return new int[]{
                            Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                            Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))};
                } finally {
                    // Frees the retriever's native resources even when reading fails; the
                    // descriptor is closed by try-with-resources.
                    retriever.release();
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so even
            // a very large image costs little memory.
            options.inJustDecodeBounds = true;
            try (InputStream in = contentResolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // A stream that cannot be decoded leaves both values at -1, not 0, since BitmapFactory
            // marks a decode error that way.
            return new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return new int[]{0, 0};
        }
    }

    /**
     * The clockwise rotation in degrees that the picture's EXIF orientation asks for; 0 without
     * one.
     */
    public static int getRotateAngleFromExif(ContentResolver contentResolver, Uri uri) {
        try (InputStream in = contentResolver.openInputStream(uri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            // A missing or unreadable EXIF block is normal for many pictures, so it is logged only
            // at debug level.
            LOGGER.debug("No EXIF orientation in {}: {}", uri, e.getMessage());
            return 0;
        }
    }

    public static File getTempOutputMediaFile(Context context) {
        return getTempOutputMediaFile(context, "jpg");
    }

    /**
     * A new file name in the app's cache for a photo or video to be taken.
     */
    public static File getTempOutputMediaFile(Context context, String extension) {
        // Only builds the path, e.g. cacheDir/<millis>.jpg; no file is created on disk here.
        return new File(context.getCacheDir(), String.format("%s.%s", System.currentTimeMillis(), extension));
    }

    /**
     * The image turned by the given angle and encoded as JPEG for upload.
     */
    public static ByteArrayOutputStream uploadPhoto(Context context, ContentResolver contentResolver, Uri uri, int angle) throws IOException {
        Bitmap bitmap;
        try (InputStream in = contentResolver.openInputStream(uri)) {
            // decodeStream returns null instead of throwing for data it cannot decode; the check
            // below turns that into IOException.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + uri);
        }
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            // A 90 or 270 degree turn swaps the sides, e.g. 4000x3000 becomes 3000x4000; filtering
            // smooths the resampled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100; the whole encoded image is held in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out;
    }
}
