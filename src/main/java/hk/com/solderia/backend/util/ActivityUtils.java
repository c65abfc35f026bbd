/*
 * Static screen helpers, grouped as follows: tracking the current activity, keyboard and toolbar
 * control, app exit, dialing, a stored preference, capture and picker intents, and downloading
 * files to share or to the gallery. init must be called with the Application first. Until then,
 * helpers that rely only on the tracked activity do nothing. Downloads write into the cache
 * directory first. Errors are logged, shown as a toast and then swallowed, so the returned
 * Completable completes instead of failing.
 */
package hk.com.solderia.backend.util;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.system.localization.ILocalization;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Screen helpers. Those without a context act on the app's current activity, which init keeps
 * track of.
 */
public class ActivityUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(ActivityUtils.class);

    private static final String PREFERENCE_SHOW_DOWNLOAD_TO_GALLERY = "isShowDownloadToGallery";

    /**
     * Held weakly, so the tracked activity can still be garbage collected. get() returns null once
     * it is collected or when no activity is tracked.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Follows the activity that was last created or resumed.
     */
    public static void init(Application application) {
        // Both creation and resume set the activity, so returning to an older screen makes it
        // current again.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Forgets the activity only if it is the tracked one, so destroying a background
                // screen keeps the current one.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static void hideKeyboard() {
        Activity activity = currentActivity.get();
        if (activity == null) {
            return;
        }
        // With no focused view, the window's decor view supplies the token, so the keyboard can
        // still be hidden.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static CompletableTransformer applyCompletableHideKeyboard() {
        // Hides the keyboard at subscription time, before the Completable's own work begins.
        return completable -> completable.doOnSubscribe(disposable -> hideKeyboard());
    }

    public static void hideToolbar() {
        Activity activity = currentActivity.get();
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    /**
     * Closes every activity of the app's task.
     */
    public static void exitApplication(Context context) {
        // A passed Activity wins over the tracked one. Any other context falls back to the tracked
        // activity, and nothing happens if none is tracked.
        Activity activity = context instanceof Activity ? (Activity) context : currentActivity.get();
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    public static void dial(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Completes when the package is installed, else fails with NameNotFoundException.
     */
    public static Completable isPackageInstalled(String packageName, Context context) {
        // The lookup runs lazily, only when the Completable is subscribed.
        return Completable.fromAction(() -> context.getPackageManager().getPackageInfo(packageName, 0));
    }

    public static Uri getUriByResId(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public static boolean isShowDownloadToGallery(Context context) {
        // The preferences file is named after the package, and the flag reads false until it is
        // set.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(PREFERENCE_SHOW_DOWNLOAD_TO_GALLERY, false);
    }

    public static void setIsShowDownloadToGallery(Context context, boolean isShow) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PREFERENCE_SHOW_DOWNLOAD_TO_GALLERY, isShow)
                .apply();
    }

    public static Intent getTakePhotoIntent(Uri output) {
        // The flags let the camera app read and write the given output URI.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static Intent getRecordVideoIntent(Uri output) {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static Intent getSelectMultiplePhotoFromGalleryIntent() {
        return getSelectMultipleIntent("image/*");
    }

    public static Intent getSelectMultipleVideoFromGalleryIntent() {
        return getSelectMultipleIntent("video/*");
    }

    public static Intent getSelectMultiplePDFFromPickerIntent(Context context, String title) {
        return Intent.createChooser(getSelectMultipleIntent("application/pdf"), title);
    }

    /**
     * CATEGORY_OPENABLE limits results to content that can be opened as a stream, and
     * EXTRA_ALLOW_MULTIPLE lets the user pick several items.
     */
    private static Intent getSelectMultipleIntent(String type) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    /**
     * Downloads the files with the app's client and offers them to other apps through the
     * FileProvider of the given authority. A failed download is told to the user.
     */
    public static Completable downloadAndShare(FragmentActivity activity, OkHttpClient okHttpClient, ILocalization localization, String authority, List<String> urls) {
        // Each URL is downloaded and turned into a content URI in turn. All of them must succeed
        // before sharing, because any error ends the stream.
        return Observable.fromIterable(urls)
                .map(url -> PhotoStorageUtils.getUriFromFileProvider(activity, authority, download(activity, okHttpClient, url)))
                .toList()
                .compose(RxUtils.applySingleSchedulers())
                .doOnSuccess(uris -> {
                    // One file is sent with ACTION_SEND and a single stream extra. Zero or several
                    // files use ACTION_SEND_MULTIPLE with a list; for example, two URLs give a
                    // two-entry list.
                    Intent intent = uris.size() == 1
                            ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                            : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
                    // The wildcard type fits mixed files, and the read grant lets the receiving
                    // app open the FileProvider URIs.
                    intent.setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, localization.getTitle("Share")));
                })
                .ignoreElement()
                .doOnError(e -> onDownloadError(activity, localization, e))
                .onErrorComplete();
    }

    /**
     * Downloads the files into the device's picture collection.
     */
    public static Completable downloadToGallery(FragmentActivity activity, OkHttpClient okHttpClient, ILocalization localization, String authority, List<String> urls) {
        return Observable.fromIterable(urls)
                .doOnNext(url -> {
                    // Each file is first saved to the cache, then copied into a new MediaStore
                    // entry.
                    File file = download(activity, okHttpClient, url);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                    // The MIME type comes from the URL's extension, and an unknown extension gives
                    // null.
                    values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
                    ContentResolver resolver = activity.getContentResolver();
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // insert returns null when the entry cannot be created; throwing routes this
                    // case to the error toast.
                    if (uri == null) {
                        throw new IOException("Cannot add " + file.getName() + " to the gallery");
                    }
                    // Try-with-resources closes the stream, sink and source even when the copy
                    // fails.
                    try (OutputStream out = resolver.openOutputStream(uri);
                         BufferedSink sink = Okio.buffer(Okio.sink(out));
                         Source source = Okio.source(file)) {
                        sink.writeAll(source);
                    }
                })
                .ignoreElements()
                .compose(RxUtils.applyCompletableSchedulers())
                .doOnComplete(() -> Toast.makeText(activity, localization.getTitle("Saved"), Toast.LENGTH_SHORT).show())
                .doOnError(e -> onDownloadError(activity, localization, e))
                .onErrorComplete();
    }

    private static File download(Context context, OkHttpClient okHttpClient, String url) throws IOException {
        // The cache file takes only the final name of the URL's last path segment; for example,
        // .../a/x.jpg becomes cacheDir/x.jpg. A later download with the same name replaces the
        // earlier file.
        File file = new File(context.getCacheDir(), new File(Uri.parse(url).getLastPathSegment()).getName());
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A reply outside the 2xx range throws; for example, a 404 gives "Download of <url>
            // failed: HTTP 404".
            if (!response.isSuccessful()) {
                throw new IOException(String.format("Download of %s failed: HTTP %d", url, response.code()));
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                // Copies the whole body into the file. The outer try closes the response after the
                // file sink is closed.
                sink.writeAll(response.body().source());
            }
        }
        return file;
    }

    private static void onDownloadError(Context context, ILocalization localization, Throwable e) {
        // Logs the full stack trace, then shows a localized toast on the given context.
        LOGGER.error(e.getMessage(), e);
        Toast.makeText(context, localization.getTitle("Download failed"), Toast.LENGTH_SHORT).show();
    }
}
