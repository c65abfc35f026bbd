/*
 * Supplies the product Handler to Dagger by passing a CenterService and a ProductService to
 * UpdateLocalModule's provide method. Creating the factory only stores the module and the
 * providers. Each get() resolves both and goes through the static provideProductHandler, which
 * rejects a null from the module.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;

import javax.inject.Provider;

public final class UpdateLocalModule_ProvideProductHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Provider of the ProductService handed to the module.
   */
  private final Provider<ProductService<CenterRecord>> productProvider;

  public UpdateLocalModule_ProvideProductHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ProductService<CenterRecord>> productProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.productProvider = productProvider;
  }

  @Override
  public Handler get() {
    // Both providers are resolved per call, in field order, then passed with the module to the
    // static method.
    return provideProductHandler(module, centerServiceProvider.get(), productProvider.get());
  }

  public static UpdateLocalModule_ProvideProductHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ProductService<CenterRecord>> productProvider) {
    // Equivalent to the constructor; the providers stay unresolved.
    return new UpdateLocalModule_ProvideProductHandlerFactory(module, centerServiceProvider, productProvider);
  }

  public static Handler provideProductHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      ProductService<CenterRecord> product) {
    // Throws NullPointerException if the module returns null, so no null handler is bound.
    return Preconditions.checkNotNullFromProvides(instance.provideProductHandler(centerService, product));
  }
}
