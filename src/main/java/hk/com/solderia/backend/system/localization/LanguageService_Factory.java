/*
 * Dagger factory that builds a LanguageService from five providers, one for each constructor
 * parameter. get asks each provider for its value at call time and passes the values to
 * newInstance, which calls the constructor. Each get therefore yields a new service, which loads
 * its general translations as it is constructed. create and the constructor only store the
 * providers.
 */
package hk.com.solderia.backend.system.localization;

import android.app.Application;

import dagger.internal.Factory;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.system.SystemInfoService;

import javax.inject.Provider;

public final class LanguageService_Factory implements Factory<LanguageService> {
  private final Provider<Application> contextProvider;

  private final Provider<TitleRepository> titleRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SystemInfoService<?>> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public LanguageService_Factory(Provider<Application> contextProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService<?>> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.contextProvider = contextProvider;
    this.titleRepositoryProvider = titleRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public LanguageService get() {
    return newInstance(contextProvider.get(), titleRepositoryProvider.get(), settingRepositoryProvider.get(), systemInfoServiceProvider.get(), communicationServiceProvider.get());
  }

  public static LanguageService_Factory create(Provider<Application> contextProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService<?>> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new LanguageService_Factory(contextProvider, titleRepositoryProvider, settingRepositoryProvider, systemInfoServiceProvider, communicationServiceProvider);
  }

  /**
   * Can also be used directly to build the service from ready values without any providers.
   */
  public static LanguageService newInstance(Application context, TitleRepository titleRepository,
      SettingRepository settingRepository, SystemInfoService<?> systemInfoService,
      BackendServerHttpCommunicationService communicationService) {
    return new LanguageService(context, titleRepository, settingRepository, systemInfoService, communicationService);
  }
}
