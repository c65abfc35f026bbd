/*
 * Adapts SystemModule.provideCenterPolicyDisclaimerService to the Provider interface. It keeps the
 * module and five dependency providers; get() resolves each one in parameter order and passes them
 * to the static helper, which calls the module and rejects null. One dependency is the
 * AccountService, so a get() can also trigger building an AccountService and its own dependencies
 * first.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class SystemModule_ProvideCenterPolicyDisclaimerServiceFactory implements Factory<CenterPolicyDisclaimerService<CenterRecord>> {
  /**
   * Module instance on which the static helper calls the provision method.
   */
  private final SystemModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Resolving this provider can cascade into UserInfoService, the status subject and the
   * application binding, which AccountService needs.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Only stores the six references; no dependency is built while the factory is being created.
   */
  public SystemModule_ProvideCenterPolicyDisclaimerServiceFactory(SystemModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public CenterPolicyDisclaimerService<CenterRecord> get() {
    // Providers are resolved left to right before the call, so a failure in a later one leaves
    // already built earlier dependencies in place and produces no disclaimer service.
    return provideCenterPolicyDisclaimerService(module, centerServiceProvider.get(), languageServiceProvider.get(), accountServiceProvider.get(), communicationServiceProvider.get(), settingRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the module and five providers in the same order.
   */
  public static SystemModule_ProvideCenterPolicyDisclaimerServiceFactory create(SystemModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new SystemModule_ProvideCenterPolicyDisclaimerServiceFactory(module, centerServiceProvider, languageServiceProvider, accountServiceProvider, communicationServiceProvider, settingRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the service without the
   * providers.
   */
  public static CenterPolicyDisclaimerService<CenterRecord> provideCenterPolicyDisclaimerService(SystemModule instance,
      CenterService<CenterRecord> centerService,
      LanguageService languageService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      BackendServerHttpCommunicationService communicationService,
      SettingRepository settingRepository) {
    // Throws NullPointerException if the module returns null; otherwise every call produces a new
    // service, unless a scope wraps this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterPolicyDisclaimerService(centerService, languageService, accountService, communicationService, settingRepository));
  }
}
