/*
 * Supplies the UserInfoService by calling SystemModule.provideUserInfoService with a
 * SettingRepository, a SystemInfoService and a CountryCodeService for CenterRecord. The
 * constructor and create only store the module and the three providers, and nothing is fetched
 * until get(). Each get() reads all three providers and calls the module method once, keeping no
 * instance, so any reuse of the service depends on how the providers and the module behave.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CountryCodeService;

import javax.inject.Provider;

public final class SystemModule_ProvideUserInfoServiceFactory implements Factory<UserInfoService> {
  private final SystemModule module;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider;

  public SystemModule_ProvideUserInfoServiceFactory(SystemModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider) {
    this.module = module;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.countryCodeServiceProvider = countryCodeServiceProvider;
  }

  @Override
  public UserInfoService get() {
    // The providers are read left to right before the module method runs, so each dependency
    // exists before the service is built.
    return provideUserInfoService(module, settingRepositoryProvider.get(), systemInfoServiceProvider.get(), countryCodeServiceProvider.get());
  }

  public static SystemModule_ProvideUserInfoServiceFactory create(SystemModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider) {
    return new SystemModule_ProvideUserInfoServiceFactory(module, settingRepositoryProvider, systemInfoServiceProvider, countryCodeServiceProvider);
  }

  public static UserInfoService provideUserInfoService(SystemModule instance,
      SettingRepository settingRepository,
      SystemInfoService systemInfoService,
      CountryCodeService<CenterRecord> countryCodeService) {
    // A null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoService(settingRepository, systemInfoService, countryCodeService));
  }
}
