/*
 * Builds the intent that opens a post's attachments in the full-screen image viewer.
 */
package hk.com.solderia.iparent.mvpc.photoviewer;

import android.content.Context;
import android.content.Intent;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The photos of a class photo post, full screen, starting at the one tapped.
 */
public class PhotoViewerActivity extends FullScreenImageViewerActivity {

    public static Intent getIntent(Context context, ILocalization localization, PostDisplay post, PostAttachmentDisplay attachment, OkHttpClient okHttpClient) {
        // Every attachment becomes an image item that holds only its file URL, in the post's
        // order, so item i matches attachment i.
        List<FullScreenImageItem> items = Stream.of(post.getAttachments())
                .map(postAttachment -> {
                    FullScreenImageItem item = new FullScreenImageItem();
                    item.setUrl(postAttachment.getFileURL());
                    item.setFileType("image");
                    return item;
                })
                .toList();
        // The extras of the base viewer intent are copied onto an intent for this class. The start
        // index is indexOf of the tapped attachment, which is -1 when the post's list holds no
        // equal attachment.
        return new Intent(context, PhotoViewerActivity.class)
                .putExtras(FullScreenImageViewerActivity.getIntent(context, localization, items, post.getAttachments().indexOf(attachment), okHttpClient));
    }
}
