/*
 * Creates an ImageSliderService on demand by reading the language and centre providers and calling
 * NotificationModule's provider method.
 */
package hk.com.solderia.iparent.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Provider;

public final class NotificationModule_ProvideImageSliderServiceFactory implements Factory<ImageSliderService> {
  /**
   * Held as providers so the dependencies are resolved only when get runs.
   */
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public NotificationModule_ProvideImageSliderServiceFactory(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public ImageSliderService get() {
    // No caching happens here: each get resolves both providers and builds a new service.
    return provideImageSliderService(languageServiceProvider.get(), centerServiceProvider.get());
  }

  public static NotificationModule_ProvideImageSliderServiceFactory create(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    // Same as the constructor.
    return new NotificationModule_ProvideImageSliderServiceFactory(languageServiceProvider, centerServiceProvider);
  }

  /**
   * Static so the service can be built from ready values without providers.
   */
  public static ImageSliderService provideImageSliderService(LanguageService languageService,
      CenterService<CenterRecord> centerService) {
    // A null from the module method fails here with an exception instead of being handed out.
    return Preconditions.checkNotNullFromProvides(NotificationModule.provideImageSliderService(languageService, centerService));
  }
}
