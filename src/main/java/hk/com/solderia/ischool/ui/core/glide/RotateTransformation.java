/*
 * A Glide bitmap transformation that rotates the decoded bitmap by angle degrees through
 * TransformationUtils.rotateImage; outWidth and outHeight are not used. The angle and the ID
 * string feed equals, hashCode and the disk cache key, so a result cached for one angle is never
 * reused for another.
 */
package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns the picture clockwise by the given angle in degrees.
 */
public class RotateTransformation extends BitmapTransformation {

    private static final String ID = "hk.com.solderia.ischool.ui.core.glide.RotateTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int angle;

    public RotateTransformation(int angle) {
        this.angle = angle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.rotateImage(toTransform, angle);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).angle == angle;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + angle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Four big-endian bytes for angle follow the ID bytes. Angles 90 and 450 give different
        // keys even though they turn the picture the same way.
        messageDigest.update(ByteBuffer.allocate(4).putInt(angle).array());
    }
}
