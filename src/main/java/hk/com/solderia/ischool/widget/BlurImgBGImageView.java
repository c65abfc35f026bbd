/*
 * Shows an image through Glide with a center-crop and a blur transformation, then paints overlay
 * colours over it in onDraw. Each load variant first stores the overlay colours and blend mode,
 * then starts a Glide request whose transformations come from blur. The URL variant falls back to
 * the blurred default resource when loading fails. Every Blur instance is equal and gives the same
 * cache key, so Glide can reuse results it has already blurred.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A background image shown blurred, with colour overlays drawn over it (for example a dark tint
 * that keeps text on top readable). The default image stands in until the URL loads, and stays
 * when it fails.
 */
public class BlurImgBGImageView extends AppCompatImageView {

    private int[] overlayColors;
    /**
     * SRC_OVER paints each colour over the image, so a translucent colour tints it and an opaque
     * one hides it.
     */
    private PorterDuff.Mode overlayMode = PorterDuff.Mode.SRC_OVER;

    public BlurImgBGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(@Nullable String url, @DrawableRes int defaultRes, @Nullable int[] overlayColors) {
        load(url, defaultRes, overlayColors, PorterDuff.Mode.SRC_OVER);
    }

    public void load(@Nullable String url, @DrawableRes int defaultRes, @Nullable int[] overlayColors, PorterDuff.Mode mode) {
        setOverlay(overlayColors, mode);
        // The error request is blurred too, so the fallback looks like a loaded image; the
        // placeholder is shown unblurred.
        blur(Glide.with(this).load(url))
                .placeholder(defaultRes)
                .error(blur(Glide.with(this).load(defaultRes)))
                .into(this);
    }

    public void load(@DrawableRes int imageRes, @Nullable int[] overlayColors) {
        load(imageRes, overlayColors, PorterDuff.Mode.SRC_OVER);
    }

    public void load(@DrawableRes int imageRes, @Nullable int[] overlayColors, PorterDuff.Mode mode) {
        setOverlay(overlayColors, mode);
        // This variant has no placeholder or error image.
        blur(Glide.with(this).load(imageRes)).into(this);
    }

    /**
     * The placeholder shows while the image loads.
     */
    public void load(@DrawableRes int imageRes, @DrawableRes int placeholderRes, @Nullable int[] overlayColors) {
        // Always uses SRC_OVER; no overload takes a mode together with a placeholder.
        setOverlay(overlayColors, PorterDuff.Mode.SRC_OVER);
        blur(Glide.with(this).load(imageRes))
                .placeholder(placeholderRes)
                .into(this);
    }

    private void setOverlay(int[] overlayColors, PorterDuff.Mode mode) {
        this.overlayColors = overlayColors;
        this.overlayMode = mode;
        // Redraws at once, so the new overlay shows even before Glide delivers the image.
        invalidate();
    }

    private static <T> RequestBuilder<T> blur(RequestBuilder<T> requestBuilder) {
        // The crop runs first, so the blur works on the bitmap already cut to the view's size.
        return requestBuilder.transform(new CenterCrop(), new Blur());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (overlayColors != null) {
            for (int color : overlayColors) {
                // Colours are painted in array order, each over the previous one; a null array
                // draws no overlay.
                canvas.drawColor(color, overlayMode);
            }
        }
    }

    /**
     * Blurs by scaling the image down to an eighth and back up with filtering.
     */
    private static class Blur extends BitmapTransformation {

        private static final int SCALE = 8;
        private static final byte[] ID = "hk.com.solderia.ischool.widget.BlurImgBGImageView.Blur".getBytes(StandardCharsets.UTF_8);

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // A 1080x1920 bitmap shrinks to 135x240; Math.max keeps each side at least 1, so a 5
            // px wide image becomes 1 px wide instead of 0.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, width / SCALE), Math.max(1, height / SCALE), true);
            // Scales back to the input bitmap's size, not to outWidth and outHeight.
            return Bitmap.createScaledBitmap(small, width, height, true);
        }

        @Override
        public boolean equals(Object o) {
            // Blur has no parameters, so any two instances give the same result and count as
            // equal, which matches the constant hash and cache key.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The same bytes for every instance let Glide find cached blurred images on disk.
            messageDigest.update(ID);
        }
    }
}
