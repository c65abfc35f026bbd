/*
 * An image view that loads avatars through Glide. Student, lead, center and instructor records are
 * turned into a URL by ServerImageHelper and passed to one of three core loaders. One loads a URL
 * over a drawable placeholder, one loads a drawable alone, and one loads a URL into a bitmap
 * target that hides the view on empty input or failure. The shape transform lives in
 * requestOptions and is rebuilt by setBorder and setRoundCornerRadius; it affects only loads
 * started after the change. imageUrl records the last URL so loading the same one again is
 * skipped, and release and reload reset it. A pending bitmap target is cleared before each new
 * load.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.core.glide.BroderCircleCropTransformation;

public class iSchoolImageAvatarView extends AppCompatImageView {


    /**
     * Border width and corner radius are kept in dp and converted to pixels in setRequestOptions.
     */
    private int borderWidth;
    private int borderColorRes;
    private int roundCornerRadius;
    /**
     * Holds the last URL requested; it is null after a drawable-only load, after release, or at
     * the start of reload.
     */
    private String imageUrl;
    /**
     * Kept only so reload can repeat the URL load with the same placeholder.
     */
    private int defaultImage;
    /**
     * Kept so clearBitmapTarget can cancel the bitmap load before a new load starts or on release.
     */
    private CustomTarget<Bitmap> bitmapTarget;
    /**
     * The default shape, a circle, used when no corner radius or complete border is set.
     */
    private static final RequestOptions CIRCLE_REQUEST_OPTIONS = new RequestOptions()
            .centerInside()
            .circleCrop();
    private RequestOptions requestOptions = CIRCLE_REQUEST_OPTIONS;

    public iSchoolImageAvatarView(Context context) {
        super(context);
    }

    public iSchoolImageAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public iSchoolImageAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(@NonNull RequestManager requestManager, @Nullable AbstractCenterRecord center,
                     @Nullable ParentStudentRecord student) {
        if (student != null) {
            // ServerImageHelper picks between the boy and girl drawables for the placeholder; with
            // no student the boy drawable is shown alone.
            int defaultImage = ServerImageHelper.getPlaceholderImage(student, R.drawable.ic_boyimage, R.drawable.ic_girlimage);
            load(requestManager, ServerImageHelper.getStudentImageURL(center, student), defaultImage);
        } else
            load(requestManager, R.drawable.ic_boyimage);
    }

    public void load(@Nullable AbstractCenterRecord center, @Nullable ParentStudentRecord student) {
        load(Glide.with(this), center, student);
    }

    public void load(@NonNull RequestManager requestManager, @Nullable AbstractCenterRecord center,
                     @Nullable Lead lead) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so null or any other
        // image flag shows the boy drawable instead of a URL.
        if (lead != null && Boolean.parseBoolean(lead.getImage())) {
            int defaultImage = ServerImageHelper.getPlaceholderImage(lead, R.drawable.ic_boyimage, R.drawable.ic_girlimage);
            load(requestManager, ServerImageHelper.getLeadImageURL(center, lead), defaultImage);
        } else
            load(requestManager, R.drawable.ic_boyimage);
    }

    public void load(@Nullable AbstractCenterRecord center, @Nullable Lead lead) {
        load(Glide.with(this), center, lead);
    }

    public <C extends AbstractCenterRecord> void load(@NonNull RequestManager requestManager, @Nullable C center) {
        if (center != null)
            load(requestManager, ServerImageHelper.getCenterAvatarURL(center), R.drawable.ic_boyimage);
        else
            load(requestManager, R.drawable.ic_boyimage);
    }

    public void load(@Nullable AbstractCenterRecord center) {
        load(Glide.with(this), center);
    }

    public <C extends AbstractCenterRecord> void load(@Nullable C center,
                                                      @Nullable Instructor instructor) {
        load(Glide.with(this), center, instructor);
    }

    public <C extends AbstractCenterRecord> void load(@NonNull RequestManager requestManager,
                                                      @Nullable C center,
                                                      @Nullable Instructor instructor) {
        // Uses the bitmap path with no placeholder, so an empty URL or a failed load hides the
        // view.
        load(requestManager, ServerImageHelper.getInstructorImageURL(center, instructor));
    }

    public <C extends AbstractCenterRecord> void load(@NonNull RequestManager requestManager,
                                                      @Nullable C center,
                                                      @Nullable Instructor instructor,
                                                      @DrawableRes int defaultImageRes) {
        String imageUrl = ServerImageHelper.getInstructorImageURL(center, instructor);
        // Only an empty URL falls back to the drawable; a non-empty URL that fails still hides the
        // view.
        if (!TextUtils.isEmpty(imageUrl))
            load(requestManager, imageUrl);
        else
            load(defaultImageRes);
    }

    public void setBorder(int borderWidth, @ColorRes int borderColorResId) {
        this.borderWidth = borderWidth;
        this.borderColorRes = borderColorResId;
        setRequestOptions();
    }

    public void setRoundCornerRadius(int radius) {
        this.roundCornerRadius = radius;
        setRequestOptions();
    }

    private void setRequestOptions() {
        // A non-zero radius takes priority over the border, and the border needs both width and
        // color to be non-zero. The radius is converted to pixels and rounded: 8 dp at density 2.0
        // gives 8 × 2 + 0.5 = 16.5, so 16 px; at density 1.5 it gives 12.5, so 12 px.
        if (roundCornerRadius != 0) {
            final float scale = getContext().getResources().getDisplayMetrics().density;
            int newRadius = (int) (roundCornerRadius * scale + 0.5f);
            requestOptions = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(newRadius)));
        } else if (borderColorRes != 0 && borderWidth != 0) {
            final Context context = getContext();
            final float scale = context.getResources().getDisplayMetrics().density;
            int newWidth = (int) (borderWidth * scale + 0.5f);
            int color = ContextCompat.getColor(context, borderColorRes);
            requestOptions = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterInside(),
                            new BroderCircleCropTransformation(newWidth, color)));
        } else
            requestOptions = CIRCLE_REQUEST_OPTIONS;
    }

    public void load(@Nullable String url, @DrawableRes int defaultImage) {
        load(Glide.with(this), url, defaultImage);
    }

    public void load(@NonNull RequestManager requestManager,
                     @Nullable String url, @DrawableRes int defaultImage) {
        // TextUtils.equals treats two nulls as equal, and a change of placeholder alone does not
        // make the load run again.
        if (TextUtils.equals(imageUrl, url))
            return;
        this.imageUrl = url;
        this.defaultImage = defaultImage;
        clearBitmapTarget(requestManager);
        final RequestBuilder<Drawable> defaultRequest = requestManager
                .load(defaultImage)
                .signature(new ObjectKey(String.valueOf(url)))
                .apply(requestOptions);
        // An empty URL shows the placeholder alone. Otherwise the placeholder request runs as a
        // thumbnail and is shown until the URL image arrives.
        if (TextUtils.isEmpty(url)) {
            defaultRequest.into(this);
        } else {
            requestManager.load(url)
                    .apply(requestOptions)
                    .thumbnail(defaultRequest)
                    .into(this);
        }
    }

    /**
     * Does not check imageUrl, and clears it so a later URL load is not compared against the
     * previous URL.
     */
    public void load(@NonNull RequestManager requestManager, @DrawableRes int defaultImage) {
        imageUrl = null;
        clearBitmapTarget(requestManager);
        // The bitmap path may have hidden the view earlier, so it is made visible again here.
        setVisibility(VISIBLE);
        requestManager.load(defaultImage)
                .apply(requestOptions)
                .into(this);
    }

    public void load(@DrawableRes int defaultImage) {
        load(Glide.with(this), defaultImage);
    }


    public void load(@NonNull RequestManager requestManager, @Nullable String url) {
        if (TextUtils.equals(imageUrl, url))
            return;
        this.imageUrl = url;
        clearBitmapTarget(requestManager);
        if (!TextUtils.isEmpty(url) && url != null) {

            requestManager.asBitmap()
                    .load(url)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(requestOptions)
                    .into(bitmapTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            iSchoolImageAvatarView.this.setVisibility(VISIBLE);
                            iSchoolImageAvatarView.this.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed bitmap load hides the whole avatar rather than showing a
                            // fallback.
                            iSchoolImageAvatarView.this.setVisibility(GONE);
                        }
                    });
        } else
            setVisibility(GONE);
    }

    public void release(@NonNull RequestManager requestManager) {
        // Acts only when a URL was loaded; after a drawable-only load imageUrl is null and nothing
        // is cleared.
        if (imageUrl != null) {
            requestManager.clear(this);
            clearBitmapTarget(requestManager);
            imageUrl = null;
        }
    }

    private void clearBitmapTarget(@NonNull RequestManager requestManager) {
        if (bitmapTarget != null) {
            requestManager.clear(bitmapTarget);
            bitmapTarget = null;
        }
    }

    public void release() {
        release(Glide.with(this));
    }

    public void reload(@NonNull RequestManager requestManager) {
        String url = imageUrl;
        // Clearing imageUrl first gets past the same-URL check, so the stored URL is fetched again
        // with the stored placeholder. If imageUrl was already null, load compares null with null
        // and returns without doing anything.
        imageUrl = null;
        load(requestManager, url, defaultImage);
    }

    public void reload() {
        reload(Glide.with(this));
    }


}
