/*
 * Inflates the attachment layout into this frame and exposes its image view, so callers load the
 * picture themselves and only switch the video mark and the filename label here.
 */
package hk.com.solderia.ischool.widget.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.R;

/**
 * The picture of an attachment, with a play mark over a video and the file name under a PDF.
 */
public class AttachmentView extends FrameLayout {

    private final ImageView imageView;
    private final ImageView videoMark;
    private final TextView filename;

    public AttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views here, so the findViewById calls
        // below find them.
        inflate(context, R.layout.attachment_view, this);
        imageView = findViewById(R.id.img_attachment);
        videoMark = findViewById(R.id.img_video_mark);
        filename = findViewById(R.id.txt_filename);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void isVideo(boolean isVideo) {
        videoMark.setVisibility(isVideo ? VISIBLE : GONE);
    }

    public void setFilename(boolean show, String name) {
        filename.setVisibility(show ? VISIBLE : GONE);
        // The name is set even when the label is hidden, so it is already there if the label is
        // shown later.
        filename.setText(name);
    }
}
