/*
 * Supplies the CenterSettingService<CenterRecord> built by
 * StorageModule.provideCenterSettingService from a CenterSettingRepository and the account status
 * Subject. The constructor stores the module and the two providers. get() resolves both providers
 * on every call and builds through the static method, which rejects a null result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.system.services.CenterSettingService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideCenterSettingServiceFactory implements Factory<CenterSettingService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CenterSettingRepository> centerSettingRepositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideCenterSettingServiceFactory(StorageModule module,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.centerSettingRepositoryProvider = centerSettingRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public CenterSettingService<CenterRecord> get() {
    // The repository is resolved before the status subject. An exception from either provider
    // prevents the module call.
    return provideCenterSettingService(module, centerSettingRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideCenterSettingServiceFactory create(StorageModule module,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideCenterSettingServiceFactory(module, centerSettingRepositoryProvider, accountStatusSubjectProvider);
  }

  public static CenterSettingService<CenterRecord> provideCenterSettingService(StorageModule instance,
      CenterSettingRepository centerSettingRepository,
      Subject<AccountService.Status> accountStatusSubject) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // only ever returns a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSettingService(centerSettingRepository, accountStatusSubject));
  }
}
