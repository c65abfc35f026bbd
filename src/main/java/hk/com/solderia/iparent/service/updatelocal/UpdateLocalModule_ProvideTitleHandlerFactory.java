/*
 * Supplies the Handler built by UpdateLocalModule.provideTitleHandler from a CenterService and a
 * LanguageService. The constructor stores the module and both providers. get() resolves them and
 * delegates to the static provideTitleHandler, which calls the module and rejects a null result.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class UpdateLocalModule_ProvideTitleHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public UpdateLocalModule_ProvideTitleHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  @Override
  public Handler get() {
    // The providers are resolved in the order center, then language. Nothing is cached, so two
    // get() calls make two module calls.
    return provideTitleHandler(module, centerServiceProvider.get(), languageServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideTitleHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new UpdateLocalModule_ProvideTitleHandlerFactory(module, centerServiceProvider, languageServiceProvider);
  }

  public static Handler provideTitleHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      LanguageService languageService) {
    // NullPointerException is thrown if provideTitleHandler returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTitleHandler(centerService, languageService));
  }
}
