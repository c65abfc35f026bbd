/*
 * Injects PhotoCornerFragment's six dependencies, from the photo and centre services to an
 * OkHttpClient. In injectMembers it takes one value from each stored Provider and writes it into
 * the fragment field of the same name. create and the constructor just keep the providers, and
 * each injectMembers call asks all six again in this order: photo service, centre service, result
 * helper, localization, language service, HTTP client. The static setters assign fields directly,
 * so the fragment's fields must be reachable from this package and typed exactly as here.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Every provider field is final and set once in the constructor, so one injector always draws from
 * the same six sources.
 */
public final class PhotoCornerFragment_MembersInjector implements MembersInjector<PhotoCornerFragment> {
  private final Provider<PhotoService<CenterRecord>> photoServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Typed with the same four arguments as the fragment's resultHelper field; a mismatch in any one
   * of them breaks the assignment in injectResultHelper.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>>
      resultHelperProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PhotoCornerFragment_MembersInjector(
      Provider<PhotoService<CenterRecord>> photoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>>
          resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.photoServiceProvider = photoServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
    this.localizationProvider = localizationProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Uses the same parameter order as the constructor, and the return value is typed as the
   * interface, so callers see only injectMembers.
   */
  public static MembersInjector<PhotoCornerFragment> create(
      Provider<PhotoService<CenterRecord>> photoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>>
          resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PhotoCornerFragment_MembersInjector(photoServiceProvider, centerServiceProvider, resultHelperProvider, localizationProvider, languageServiceProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(PhotoCornerFragment instance) {
    injectPhotoService(instance, photoServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectPhotoService(PhotoCornerFragment instance,
      PhotoService<CenterRecord> photoService) {
    instance.photoService = photoService;
  }

  public static void injectCenterService(PhotoCornerFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectResultHelper(PhotoCornerFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }

  public static void injectLocalization(PhotoCornerFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectLanguageService(PhotoCornerFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  /**
   * Stores whatever client the provider supplied; this class neither builds nor configures it.
   */
  public static void injectOkHttpClient(PhotoCornerFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
