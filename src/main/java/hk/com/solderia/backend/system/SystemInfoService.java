/*
 * Supplies device and app facts to the rest of the backend and handles Firebase Cloud Messaging
 * registration. Subclasses fill in the app-specific answers through the abstract getters. This
 * class keeps the installation identifier and the messaging token both in fields and in the
 * settings store, under "userdevicekey" and "registerid". registerFCM either fetches both values
 * from Firebase, saving each through its setter, or shows a message dialog when Google Play
 * services is unavailable and completes once the dialog is closed. Version and country lookups
 * read the installed package and the telephony service directly.
 */
package hk.com.solderia.backend.system;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.R;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.util.DialogUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class SystemInfoService<A extends CustomBackendApplication<?, ?>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(SystemInfoService.class);

    protected A application;
    protected SettingRepository settingRepository;

    // Set only through setDeviceIdentifier. Unlike the token, the constructor does not restore it
    // from settings, so it is null until registration succeeds or the setter is called.
    private String deviceIdentifier;
    private String deviceToken;

    public SystemInfoService(A application, SettingRepository settingRepository) {
        this.application = application;
        this.settingRepository = settingRepository;
        // Restores the last saved token. Going through the setter also writes the same value back
        // under "registerid", so the settings store is written during construction.
        this.setDeviceToken(this.settingRepository.queryParameter("registerid"));
    }

    // Nothing is fetched and no dialog is shown until the returned Completable is subscribed,
    // because both branches do their work inside Single.create or Completable.create. message is
    // used only for the dialog, and fragment only for its context.
    public Completable registerFCM(Fragment fragment, String message) {
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS) {
            LOGGER.debug("Get Instance ID from Firebase");

            // Wraps the callback-based Task API in a Single. A failed task's exception is wrapped
            // in a RuntimeException, and the token is saved only on success.
            Single<String> token = Single.<String>create(emitter -> FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener(task -> {
                        LOGGER.debug("Get Token Result: {}", task.isSuccessful() ? "Success" : "Failure");

                        if (task.isSuccessful()) {
                            emitter.onSuccess(task.getResult());
                        } else {
                            emitter.onError(new RuntimeException(task.getException()));
                        }
                    })
                    .addOnFailureListener(emitter::onError))
                    .doOnSuccess(fcmToken -> {
                        LOGGER.debug("Token: {}", fcmToken);
                        setDeviceToken(fcmToken);
                    });

            Single<String> identifier = Single.<String>create(emitter -> FirebaseInstallations.getInstance()
                    .getId()
                    .addOnCompleteListener(task -> {
                        LOGGER.debug("Get ID Result: {}", task.isSuccessful() ? "Success" : "Failure");

                        if (task.isSuccessful()) {
                            String result = task.getResult();
                            LOGGER.debug("Instance ID: {}", result);
                            setDeviceIdentifier(result);
                            emitter.onSuccess(result);
                        } else {
                            emitter.onError(new RuntimeException(task.getException()));
                        }
                    })
                    .addOnFailureListener(emitter::onError))
                    .doOnSuccess(installationId -> {
                        LOGGER.debug("Instance ID: {}", installationId);
                        setDeviceIdentifier(installationId);
                    });

            // concat subscribes in order, so the token request starts only after the installation
            // ID arrives, and an error from the first one stops the second from running.
            // ignoreElements drops both strings and keeps only completion or the error.
            return Single.concat(identifier, token).ignoreElements();
        } else {
            // Completes from the OK button's handler or when the dialog is cancelled.
            return Completable.create(emitter -> {
                DialogInterface dialog = DialogUtils.build(fragment.getContext(), R.style.ischool_dialog_theme)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> emitter.onComplete())
                        .setOnCancelListener(dialogInterface -> emitter.onComplete())
                        .show();
                // Disposing the subscription dismisses the dialog, so it does not stay on screen
                // after the caller stops listening.
                emitter.setCancellable(dialog::dismiss);
            });
        }
    }

    // Subclasses provide these values. The result of getAppType is sent in LanguageService's
    // language update request.
    public abstract App getAppType();

    public abstract String getAppId();

    public abstract String getPlatform();

    public abstract String getDeviceOS();

    public abstract String getDeviceName();

    public abstract String getBuildType();

    public abstract int getBuildVersion();

    public abstract boolean isDevVer();

    public abstract boolean isPrivateApp();

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        LOGGER.debug("DeviceIdentifier: {}", deviceIdentifier);
        this.deviceIdentifier = deviceIdentifier;
        this.settingRepository.insertOrUpdateParameter("userdevicekey", deviceIdentifier);
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    // The constructor also goes through this setter, so each token change is persisted
    // immediately.
    public void setDeviceToken(String deviceToken) {
        LOGGER.debug("DeviceToken: {}", deviceToken);
        this.deviceToken = deviceToken;
        this.settingRepository.insertOrUpdateParameter("registerid", deviceToken);
    }

    public String getApplicationVersion() {
        // Stays empty when the package lookup fails, so callers get "" rather than an exception.
        String appVer = "";
        try {
            PackageInfo pInfo;

            // Android 13 added the PackageInfoFlags overload, and older releases take plain int
            // flags. In both cases 0 asks for no extra package data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(),
                        PackageManager.PackageInfoFlags.of(0));
            } else {
                pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            }

            appVer = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return appVer;
    }

    public long getApplicationVersionCode() {
        // Stays 0 when the package lookup fails.
        long appVerCode = 0;
        try {
            PackageInfo pInfo;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(),
                        PackageManager.PackageInfoFlags.of(0));
            } else {
                pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            }

            // From Android 9 getLongVersionCode is used, which also carries the major version code
            // in its upper 32 bits. Older releases only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVerCode = pInfo.getLongVersionCode();
            } else {
                appVerCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return appVerCode;
    }

    public String getISOCode() {
        TelephonyManager mTelephonyMgr = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns the country of the current mobile network, upper-cased, so "hk" becomes "HK".
        // With no network registration the result may be empty.
        return mTelephonyMgr.getNetworkCountryIso().toUpperCase();
    }

    // The app variants a subclass can report from getAppType.
    public enum App {
        iStaff, iParent
    }
}
