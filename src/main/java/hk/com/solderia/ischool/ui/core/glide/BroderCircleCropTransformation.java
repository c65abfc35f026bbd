/*
 * A Glide bitmap transformation. It first circle-crops the picture to the requested size, then
 * strokes a ring borderWidth pixels wide in borderColor just inside the circle's edge. equals,
 * hashCode and updateDiskCacheKey all depend on the ID string plus both fields, so Glide's memory
 * and disk caches reuse a result only for the same width and colour.
 */
package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the picture to a circle and draws a ring of the given width (px) and colour along its
 * edge.
 */
public class BroderCircleCropTransformation extends BitmapTransformation {

    private static final String ID = "hk.com.solderia.ischool.ui.core.glide.BroderCircleCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int borderWidth;
    private final int borderColor;

    public BroderCircleCropTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // A stroke is centred on its path, so the radius is reduced by half the width to keep the
        // whole ring inside the bitmap. Example: a 100 px crop with borderWidth 10 gives a radius
        // of 45, and the stroke covers 40 to 50 px from the centre.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BroderCircleCropTransformation)) {
            return false;
        }
        BroderCircleCropTransformation other = (BroderCircleCropTransformation) o;
        // Must agree with hashCode and the disk cache key: all three use exactly these two fields.
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + borderWidth) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes follow the ID bytes: the width, then the colour, each as a big-endian int.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
