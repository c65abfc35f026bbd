/*
 * Supplies SystemInfoService to dependency injection. Each get() takes the application and the
 * SettingRepository from their providers, application first, and passes both to the module's
 * provideParentSystemInfoService. The constructor and create only store the module and the two
 * providers, so neither provider is asked for anything before get() is called. A null result from
 * the module method is rejected with a NullPointerException instead of being returned.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Provider;

public final class iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory implements Factory<SystemInfoService> {
  private final iParentSystemInfoServiceModule module;

  private final Provider<IParentApplication> applicationProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory(iParentSystemInfoServiceModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public SystemInfoService get() {
    // Arguments go in the module method's order, application then repository, and each provider is
    // called anew on every get().
    return provideParentSystemInfoService(module, applicationProvider.get(), settingRepositoryProvider.get());
  }

  public static iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory create(iParentSystemInfoServiceModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory(module, applicationProvider, settingRepositoryProvider);
  }

  public static SystemInfoService provideParentSystemInfoService(iParentSystemInfoServiceModule instance,
      IParentApplication application,
      SettingRepository settingRepository) {
    // The static form lets get() and callers that already hold both dependencies share the same
    // null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideParentSystemInfoService(application, settingRepository));
  }
}
