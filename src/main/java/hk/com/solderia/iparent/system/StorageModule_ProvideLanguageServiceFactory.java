/*
 * Produces the LanguageService by delegating to StorageModule.provideLanguageService. It holds a
 * Provider for each of the five dependencies, asks each one for a value on every get() call, then
 * passes them in order to the module method and null-checks the result. No caching happens in this
 * class, so repeated get() calls on the same factory call the module method again.
 */
package hk.com.solderia.iparent.system;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

public final class StorageModule_ProvideLanguageServiceFactory implements Factory<LanguageService> {
  /**
   * Module instance whose provideLanguageService is invoked through the static helper below.
   */
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TitleRepository> titleRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideLanguageServiceFactory(StorageModule module,
      Provider<Application> applicationProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.titleRepositoryProvider = titleRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public LanguageService get() {
    // Provider values are fetched in the module method's parameter order: application, title
    // repository, setting repository, system info service, communication service.
    return provideLanguageService(module, applicationProvider.get(), titleRepositoryProvider.get(), settingRepositoryProvider.get(), systemInfoServiceProvider.get(), communicationServiceProvider.get());
  }

  public static StorageModule_ProvideLanguageServiceFactory create(StorageModule module,
      Provider<Application> applicationProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    // Static creator equivalent to calling the constructor with the same arguments in the same
    // order.
    return new StorageModule_ProvideLanguageServiceFactory(module, applicationProvider, titleRepositoryProvider, settingRepositoryProvider, systemInfoServiceProvider, communicationServiceProvider);
  }

  public static LanguageService provideLanguageService(StorageModule instance,
      Application application, TitleRepository titleRepository, SettingRepository settingRepository,
      SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never leaves this factory as a LanguageService.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageService(application, titleRepository, settingRepository, systemInfoService, communicationService));
  }
}
