/*
 * Reads an audio or video file's play time from its metadata. The work starts only when the Single
 * is subscribed and runs on the subscribing thread, because no scheduler is set.
 */
package hk.com.solderia.backend.util.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import io.reactivex.Single;

import java.time.Duration;

public class MediaUtil {

    /**
     * The play time of an audio or video file, read from its metadata.
     */
    public static Single<Duration> getDuration(Context context, Uri uri) {
        return Single.fromCallable(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                // If the duration key is missing, parseLong gets null and the Single fails with
                // NumberFormatException.
                return Duration.ofMillis(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } finally {
                retriever.release();
            }
        });
    }
}
