/*
 * Wraps the AndroidX activity-result permission request in an RxJava Completable. Nothing happens
 * until subscription; then the check and, if needed, a request start. Each request registers a
 * one-shot launcher under its own key, and the launcher's callback unregisters itself before it
 * completes or fails the Completable. The Fragment overload finds the fragment's activity and
 * delegates.
 */
package hk.com.solderia.backend.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.system.localization.ILocalization;

import io.reactivex.Completable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permissions that an action needs. The request completes when all are granted and fails
 * with a SecurityException, after telling the user, when one is refused.
 */
public class Permission {

    /**
     * Permission sets for each action; recording video also needs the microphone.
     */
    public static final String[] ACTION_TAKE_PHOTO = {Manifest.permission.CAMERA};
    public static final String[] ACTION_RECORD_VIDEO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] ACTION_SCAN_CODE = {Manifest.permission.CAMERA};

    /**
     * Supplies a fresh suffix for each registry key so that two requests never share one.
     */
    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    public static Completable requestPermissions(Fragment fragment, ILocalization localization, String[] permissions) {
        // Runs when the Completable is built, not on subscribe, so the fragment must already be
        // attached or requireActivity throws.
        return requestPermissions(fragment.requireActivity(), localization, permissions);
    }

    public static Completable requestPermissions(ComponentActivity activity, ILocalization localization, String[] permissions) {
        return Completable.create(emitter -> {
            // When every permission is already held, no dialog is shown and no launcher is
            // registered. An empty array also counts as granted.
            if (isGranted(activity, permissions)) {
                emitter.onComplete();
                return;
            }
            // The holder lets the callback reach the launcher that register returns, which does
            // not exist yet when the lambda is created.
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            // This register overload takes no LifecycleOwner, so it works in any lifecycle state,
            // but the registry keeps the callback until unregister is called.
            launcher.set(activity.getActivityResultRegistry().register(
                    "Permission" + NEXT_REQUEST.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        // Unregistering first frees the key and callback on both outcomes.
                        launcher.get().unregister();
                        // Grants are read back from the system rather than from the result map, so
                        // success means every listed permission is now held.
                        if (isGranted(activity, permissions)) {
                            emitter.onComplete();
                        } else {
                            String message = localization.getTitle("Permission denied");
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            // The same localized text serves as the toast and as the exception
                            // message.
                            emitter.onError(new SecurityException(message));
                        }
                    }));
            // Launch only after the holder is set, so the callback always finds the launcher.
            launcher.get().launch(permissions);
        });
    }

    private static boolean isGranted(ComponentActivity activity, String[] permissions) {
        return Stream.of(permissions).allMatch(p -> ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED);
    }
}
