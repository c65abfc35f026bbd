package hk.com.solderia.backend.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import okio.BufferedSink;
import okio.Okio;

/**
 * Names, sizes and types of picked content, and files shared through the app's FileProvider
 * (authority = application id).
 */
public class PhotoStorageUtils {

    public static Uri getUriFromFileProvider(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * The display name of the content, else the last segment of its path.
     */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * The size in bytes, or 0 when the provider does not tell it.
     */
    public static long getFileSize(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return 0;
    }

    public static String getContentType(Context context, Uri uri) {
        return context.getContentResolver().getType(uri);
    }

    /**
     * The file extension that belongs to the content's MIME type, e.g. "pdf".
     */
    public static String getFileType(Context context, Uri uri) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentType(context, uri));
    }

    /**
     * Downloads the picture into the app's cache and gives its FileProvider uri.
     */
    public static Single<Uri> downloadImage(Context context, String authority, String url) {
        return Single.fromCallable(() -> {
            File file = new File(context.getCacheDir(), new File(Uri.parse(url).getLastPathSegment()).getName());
            try (InputStream in = new URL(url).openStream();
                 BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(Okio.source(in));
            }
            return getUriFromFileProvider(context, authority, file);
        }).subscribeOn(Schedulers.io());
    }
}
