/*
 * Supplies the ILocalization built by StorageModule.provideILocalization from a LanguageService
 * and a CenterService. The constructor stores the module and both providers. Each get() resolves
 * them, language first, and builds through the static method, which throws NullPointerException if
 * the module returns null.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvideILocalizationFactory implements Factory<ILocalization> {
  private final StorageModule module;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public StorageModule_ProvideILocalizationFactory(StorageModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public ILocalization get() {
    // The language service is resolved before the center service. Both are resolved again on every
    // call, because this factory stores only providers.
    return provideILocalization(module, languageServiceProvider.get(), centerServiceProvider.get());
  }

  public static StorageModule_ProvideILocalizationFactory create(StorageModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new StorageModule_ProvideILocalizationFactory(module, languageServiceProvider, centerServiceProvider);
  }

  public static ILocalization provideILocalization(StorageModule instance,
      LanguageService languageService,
      CenterService<CenterRecord> centerService) {
    // A null ILocalization from the module fails here rather than in code that uses it later.
    return Preconditions.checkNotNullFromProvides(instance.provideILocalization(languageService, centerService));
  }
}
