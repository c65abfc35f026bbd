/*
 * Supplies the CenterService<CenterRecord> built by StorageModule.provideCenterService from an
 * iParentCenterRepository, a LanguageService and the account status Subject. The three providers
 * are stored at construction and resolved only inside get(). Each get() hands their results to the
 * static method, which calls the module and throws NullPointerException on a null result. Several
 * other factories here take a CenterService provider, so this output feeds the title, subject and
 * student handlers, class schedule, localization and center select subject.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideCenterServiceFactory implements Factory<CenterService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<iParentCenterRepository> centerRepositoryProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideCenterServiceFactory(StorageModule module,
      Provider<iParentCenterRepository> centerRepositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.centerRepositoryProvider = centerRepositoryProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public CenterService<CenterRecord> get() {
    // Providers are resolved in the order repository, language, status subject. Each call leads to
    // a new call of provideCenterService.
    return provideCenterService(module, centerRepositoryProvider.get(), languageServiceProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideCenterServiceFactory create(StorageModule module,
      Provider<iParentCenterRepository> centerRepositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideCenterServiceFactory(module, centerRepositoryProvider, languageServiceProvider, accountStatusSubjectProvider);
  }

  public static CenterService<CenterRecord> provideCenterService(StorageModule instance,
      iParentCenterRepository centerRepository,
      LanguageService languageService,
      Subject<AccountService.Status> accountStatusSubject) {
    // A null CenterService from the module fails here with NullPointerException instead of
    // reaching the many services that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterService(centerRepository, languageService, accountStatusSubject));
  }
}
