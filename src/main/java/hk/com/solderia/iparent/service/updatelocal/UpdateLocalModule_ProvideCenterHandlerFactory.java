/*
 * Supplies the center Handler to Dagger from UpdateLocalModule. This factory needs only a
 * CenterService provider, resolved on each get() and passed with the module through the static
 * provideCenterHandler, which rejects a null result.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class UpdateLocalModule_ProvideCenterHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public UpdateLocalModule_ProvideCenterHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public Handler get() {
    // The single provider is resolved per call, not in the constructor.
    return provideCenterHandler(module, centerServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideCenterHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    // Equivalent to the constructor; nothing is resolved.
    return new UpdateLocalModule_ProvideCenterHandlerFactory(module, centerServiceProvider);
  }

  public static Handler provideCenterHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService) {
    // A null from the module becomes a NullPointerException here instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterHandler(centerService));
  }
}
