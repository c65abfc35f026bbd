/*
 * Lets the user replace an avatar with a camera photo or a gallery image. A tap opens an
 * attachment dialog with the two choices. The camera path requests the photo permission, then has
 * the camera write to a temporary file exposed as a FileProvider URI; the gallery path asks for
 * any image. Both paths end in onPicked, which shows the image and passes its URI to the
 * OnFileListener. Each launch registers a one-shot result entry that unregisters itself when the
 * result arrives.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.ischool.util.DialogBuilder;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An avatar the user can replace by a photo from the camera or the photo library. The new photo
 * is shown at once and passed to the OnFileListener, which uploads it.
 */
public class AvatarUploadView extends iSchoolImageAvatarView {

    public interface OnFileListener {
        void onFileChange(Uri uri);
    }

    public AvatarUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <C extends AbstractCenterRecord> void loadInstructor(@Nullable C center, @Nullable Instructor instructor, @DrawableRes int defaultImageRes) {
        // Glide.with(this) ties the request to the lifecycle of the screen holding this view.
        load(Glide.with(this), center, instructor, defaultImageRes);
    }

    public void loadDefault(@DrawableRes int defaultImageRes) {
        load(defaultImageRes);
    }

    /**
     * Without a listener the avatar can't be tapped. The camera photo is written to a cache file
     * shared through the FileProvider of applicationId; defaultId is the image shown while the new
     * photo loads.
     */
    public void setOnFileChangeListener(FragmentActivity activity, ILocalization localization, String applicationId,
                                        @DrawableRes int defaultId, @Nullable OnFileListener onFileListener) {
        if (onFileListener == null) {
            setOnClickListener(null);
            setClickable(false);
            return;
        }

        // A null uri means nothing was picked or taken; then the avatar stays and the listener is
        // not called.
        ActivityResultCallback<Uri> onPicked = uri -> {
            if (uri != null) {
                load(uri.toString(), defaultId);
                onFileListener.onFileChange(uri);
            }
        };

        // Dialog titles come from localization keys chosen by type, so only the two listed types
        // get labels.
        setOnClickListener(v -> DialogBuilder.selectAttachmentDialog(activity,
                type -> localization.getTitle(type == FileType.CameraPhoto ? "Take Photo" : "Photo Library"),
                Arrays.asList(FileType.CameraPhoto, FileType.PhotoGallery),
                type -> {
                    if (type == FileType.CameraPhoto) {
                        Permission.requestPermissions(activity, localization, Permission.ACTION_TAKE_PHOTO)
                                .onErrorComplete()
                                .as(RxUtils.bindLifeCycle(activity))
                                .subscribe(() -> {
                                    // Each photo gets a new temporary file, shared as a content
                                    // URI under applicationId's FileProvider so the camera app can
                                    // write into it.
                                    Uri output = PhotoStorageUtils.getUriFromFileProvider(activity, applicationId,
                                            BitmapUtils.getTempOutputMediaFile(activity));
                                    // TakePicture yields a Boolean; Boolean.TRUE.equals also
                                    // treats null as false, so only a saved photo passes its URI
                                    // on, and any other result passes null.
                                    launch(activity, new ActivityResultContracts.TakePicture(), output,
                                            taken -> onPicked.onActivityResult(Boolean.TRUE.equals(taken) ? output : null));
                                });
                    } else {
                        launch(activity, new ActivityResultContracts.GetContent(), "image/*", onPicked);
                    }
                },
                null).show());
    }

    /**
     * Registered for one result only, so it works after the activity has started.
     */
    private static <I, O> void launch(FragmentActivity activity, ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        // A lambda cannot read a local that is assigned after it is created, so the launcher
        // returned by register is passed to the callback through this holder.
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("AvatarUpload", contract, result -> {
            // Unregistering comes first, so the entry is removed even if the callback throws.
            launcher.get().unregister();
            callback.onActivityResult(result);
        }));
        launcher.get().launch(input);
    }
}
