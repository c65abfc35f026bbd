/*
 * Opens on one item of the attachment list passed in by getIntent, keeps a working angle apart
 * from the item's stored angle, and reloads the preview through Glide each time the rotate button
 * is tapped. A result is set in only two places: the delete button finishes at once with
 * "DeleteAttachment", and onBackPressed, which the done button also calls, reports "ChangeAngle"
 * only when the angle differs. The caller reads the result back with getAction, getPhotoParam and
 * getPosition, which use the same extra keys.
 */
package hk.com.solderia.ischool.widget.imageslider.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.core.glide.RotateTransformation;
import hk.com.solderia.ischool.widget.attachment.AttachmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one attachment picked for a message. An image can be turned by quarter turns, and the
 * attachment can be removed. The result says what was done: "ChangeAngle" with the turned
 * attachment, or "DeleteAttachment"; leaving without a change cancels.
 */
public class PhotoParamEditorActivity extends AbstractBaseActivity<CustomBackendApplication<?, ?>> {

    private static final String EXTRA_POSITION = "Position";
    private static final String EXTRA_DELETABLE = "Deletable";
    private static final String EXTRA_ITEMS = "Items";
    private static final String EXTRA_ACTION = "Action";
    private static final String EXTRA_PHOTO_PARAM = "PhotoParam";

    private AttachmentView attachmentView;
    private AttachmentItem photoParam;
    private int position;
    private int angle;

    public static Intent getIntent(Context context, int position, boolean deletable, List<AttachmentItem> items) {
        Intent intent = new Intent(context, PhotoParamEditorActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_DELETABLE, deletable);
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only an
        // ArrayList.
        intent.putParcelableArrayListExtra(EXTRA_ITEMS, new ArrayList<>(items));
        return intent;
    }

    public static String getAction(Intent intent) {
        return intent.getStringExtra(EXTRA_ACTION);
    }

    public static AttachmentItem getPhotoParam(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PHOTO_PARAM);
    }

    /**
     * Used both on the launch intent in onCreate and on the result intent by the caller; it yields
     * -1 when the extra is absent.
     */
    public static int getPosition(Intent intent) {
        return intent.getIntExtra(EXTRA_POSITION, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_param_editor);
        Intent intent = getIntent();
        position = getPosition(intent);
        List<AttachmentItem> items = intent.getParcelableArrayListExtra(EXTRA_ITEMS);
        // The position must index into the list that was passed in, or this call throws.
        photoParam = items.get(position);
        // The working angle starts at the stored one; onBackPressed compares the two to decide
        // whether anything changed.
        angle = photoParam.getAngle();
        attachmentView = findViewById(R.id.attachment_view);
        attachmentView.isVideo(photoParam.isVideo());
        attachmentView.setFilename(photoParam.isPDF(), PhotoStorageUtils.getFileName(this, photoParam.getUri()));
        View rotate = findViewById(R.id.btn_rotate);
        // Only images can be rotated; video, PDF and other attachments hide the button.
        rotate.setVisibility(photoParam.isImage() ? View.VISIBLE : View.GONE);
        rotate.setOnClickListener(v -> {
            // Each tap adds a quarter turn and wraps at 360, so 270 becomes 0, and four taps bring
            // the angle back to where it started.
            angle = (angle + 90) % 360;
            showPhoto();
        });
        View delete = findViewById(R.id.btn_delete);
        delete.setVisibility(intent.getBooleanExtra(EXTRA_DELETABLE, false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_ACTION, "DeleteAttachment")
                    .putExtra(EXTRA_POSITION, position));
            finish();
        });
        // Done goes through onBackPressed so that the same change check and result are applied as
        // for the system back button.
        findViewById(R.id.btn_done).setOnClickListener(v -> onBackPressed());
        showPhoto();
    }

    private void showPhoto() {
        // Glide rotates the loaded image by the working angle; the item's stored angle stays the
        // same until the user leaves.
        Glide.with(this)
                .load(photoParam.getUri())
                .transform(new RotateTransformation(angle))
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.error_placeholder)
                .into(attachmentView.getImageView());
    }

    @Override
    public void onBackPressed() {
        // Example: a stored angle of 90 after two taps is 270, so the new angle is written to the
        // item and returned. After four taps it is 90 again, no result is set, and the caller sees
        // RESULT_CANCELED.
        if (angle != photoParam.getAngle()) {
            photoParam.setAngle(angle);
            photoParam.setUpdated(true);
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_ACTION, "ChangeAngle")
                    .putExtra(EXTRA_PHOTO_PARAM, photoParam)
                    .putExtra(EXTRA_POSITION, position));
        }
        super.onBackPressed();
    }
}
