/*
 * Fills the seven @Inject fields of NotificationsCenterFragment from javax.inject Providers. The
 * constructor, or create, stores one Provider per field. On each call, injectMembers takes one
 * value from every Provider and assigns it through a matching static method. Those methods write
 * the fragment's package-private fields directly, which is why this class lives in the same
 * package.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no per-fragment state, so one instance can inject any number of fragments.
 */
public final class NotificationsCenterFragment_MembersInjector
        implements MembersInjector<NotificationsCenterFragment> {
    private final Provider<NotificationService> notificationServiceProvider;

    /**
     * Carries the full generic type so the injected helper matches the fragment field's exact
     * parameterization.
     */
    private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>>
            resultHelperProvider;

    private final Provider<CenterService<CenterRecord>> centerServiceProvider;

    private final Provider<ImageSliderService> imageSliderServiceProvider;

    private final Provider<iParentMessageService> messageServiceProvider;

    private final Provider<ILocalization> localizationProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public NotificationsCenterFragment_MembersInjector(
            Provider<NotificationService> notificationServiceProvider,
            Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>>
                    resultHelperProvider,
            Provider<CenterService<CenterRecord>> centerServiceProvider,
            Provider<ImageSliderService> imageSliderServiceProvider,
            Provider<iParentMessageService> messageServiceProvider,
            Provider<ILocalization> localizationProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.notificationServiceProvider = notificationServiceProvider;
        this.resultHelperProvider = resultHelperProvider;
        this.centerServiceProvider = centerServiceProvider;
        this.imageSliderServiceProvider = imageSliderServiceProvider;
        this.messageServiceProvider = messageServiceProvider;
        this.localizationProvider = localizationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Static factory that takes the same Providers in the same order as the constructor; swapping
     * two Providers of the same type would inject the wrong object without a compile error.
     */
    public static MembersInjector<NotificationsCenterFragment> create(
            Provider<NotificationService> notificationServiceProvider,
            Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>>
                    resultHelperProvider,
            Provider<CenterService<CenterRecord>> centerServiceProvider,
            Provider<ImageSliderService> imageSliderServiceProvider,
            Provider<iParentMessageService> messageServiceProvider,
            Provider<ILocalization> localizationProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new NotificationsCenterFragment_MembersInjector(
                notificationServiceProvider,
                resultHelperProvider,
                centerServiceProvider,
                imageSliderServiceProvider,
                messageServiceProvider,
                localizationProvider,
                okHttpClientProvider);
    }

    /**
     * Calls get() on each Provider once per injected fragment; whether that yields a shared or a
     * fresh object depends on the Provider's binding. Repeating the call overwrites every field.
     */
    @Override
    public void injectMembers(NotificationsCenterFragment instance) {
        injectNotificationService(instance, notificationServiceProvider.get());
        injectResultHelper(instance, resultHelperProvider.get());
        injectCenterService(instance, centerServiceProvider.get());
        injectImageSliderService(instance, imageSliderServiceProvider.get());
        injectMessageService(instance, messageServiceProvider.get());
        injectLocalization(instance, localizationProvider.get());
        injectOkHttpClient(instance, okHttpClientProvider.get());
    }

    /**
     * Each static setter can be used alone, for example to set one dependency; it overwrites any
     * value already in the field.
     */
    public static void injectNotificationService(
            NotificationsCenterFragment instance, NotificationService notificationService) {
        instance.notificationService = notificationService;
    }

    /**
     * The wide generic signature must match the field's declared type exactly, or the assignment
     * would not compile.
     */
    public static void injectResultHelper(
            NotificationsCenterFragment instance,
            UpdateLocalDataResultHelper<
                            CenterRecord,
                            iParentUpdateLocalDataEvent,
                            SplashScreenActivity,
                            UpdateLocalDataRequestResponse>
                    resultHelper) {
        instance.resultHelper = resultHelper;
    }

    /**
     * Assigns the service that load, menu and background code read the selected center from.
     */
    public static void injectCenterService(
            NotificationsCenterFragment instance, CenterService<CenterRecord> centerService) {
        instance.centerService = centerService;
    }

    /**
     * Assigns the service whose records feed the full-screen viewer and whose position the result
     * callback updates.
     */
    public static void injectImageSliderService(
            NotificationsCenterFragment instance, ImageSliderService imageSliderService) {
        instance.imageSliderService = imageSliderService;
    }

    /**
     * Assigns the service whose message subject the fragment subscribes to in onCreate; that
     * subscription needs this field set first.
     */
    public static void injectMessageService(
            NotificationsCenterFragment instance, iParentMessageService messageService) {
        instance.messageService = messageService;
    }

    /**
     * Assigns the localization passed to the full-screen image viewer intent.
     */
    public static void injectLocalization(
            NotificationsCenterFragment instance, ILocalization localization) {
        instance.localization = localization;
    }

    /**
     * Assigns the HTTP client passed to the full-screen image viewer intent.
     */
    public static void injectOkHttpClient(
            NotificationsCenterFragment instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }
}
