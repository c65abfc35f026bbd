/*
 * Supplies the center-setting Handler to Dagger by passing a CenterService and a
 * CenterSettingService to UpdateLocalModule's provide method. Creating the factory stores the
 * module and both providers without resolving them. Each get() resolves them and calls the static
 * provideCenterSettingHandler, which rejects a null from the module.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;

import javax.inject.Provider;

public final class UpdateLocalModule_ProvideCenterSettingHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Provider of the CenterSettingService; despite its name it yields the service that stores and
   * loads settings.
   */
  private final Provider<CenterSettingService<CenterRecord>> centerSettingProvider;

  public UpdateLocalModule_ProvideCenterSettingHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.centerSettingProvider = centerSettingProvider;
  }

  @Override
  public Handler get() {
    // Both providers are resolved on every call, then passed with the module to the static method.
    return provideCenterSettingHandler(module, centerServiceProvider.get(), centerSettingProvider.get());
  }

  public static UpdateLocalModule_ProvideCenterSettingHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingProvider) {
    // Static counterpart of the constructor; the providers stay unresolved.
    return new UpdateLocalModule_ProvideCenterSettingHandlerFactory(module, centerServiceProvider, centerSettingProvider);
  }

  public static Handler provideCenterSettingHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      CenterSettingService<CenterRecord> centerSetting) {
    // Throws NullPointerException if the module returns null, so the graph never holds a null
    // handler.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSettingHandler(centerService, centerSetting));
  }
}
