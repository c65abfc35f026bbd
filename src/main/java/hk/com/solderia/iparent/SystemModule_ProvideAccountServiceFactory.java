/*
 * Adapts SystemModule.provideAccountService to the Provider interface. It holds the module and
 * eight dependency providers, and get() resolves all eight in parameter order before calling the
 * module method through the static helper. The static provideAccountService lets a caller that
 * already holds the dependencies skip the providers. No scope is applied here: each get() builds a
 * new AccountService, so singleton sharing depends on whatever wraps this factory.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class SystemModule_ProvideAccountServiceFactory implements Factory<AccountService<CenterRecord, ParentStudentRecord>> {
  /**
   * Module instance whose provideAccountService does the construction; the helper calls that
   * method on this object.
   */
  private final SystemModule module;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Supplies the status subject; when that binding is the singleton from SystemModule, every
   * AccountService built here shares one stream.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  /**
   * Supplies IParentApplication, which IParentApplicationModule produces by casting the
   * Application.
   */
  private final Provider<IParentApplication> applicationProvider;

  /**
   * Stores references only; no provider is called until get().
   */
  public SystemModule_ProvideAccountServiceFactory(SystemModule module,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountService<CenterRecord, ParentStudentRecord> get() {
    // Every provider is called in order on each get(); if one throws, the module method never runs
    // and no AccountService is built.
    return provideAccountService(module, userInfoServiceProvider.get(), settingRepositoryProvider.get(), systemInfoServiceProvider.get(), languageServiceProvider.get(), communicationServiceProvider.get(), centerServiceProvider.get(), accountStatusSubjectProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same module and eight providers in the same
   * order.
   */
  public static SystemModule_ProvideAccountServiceFactory create(SystemModule module,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider,
      Provider<IParentApplication> applicationProvider) {
    return new SystemModule_ProvideAccountServiceFactory(module, userInfoServiceProvider, settingRepositoryProvider, systemInfoServiceProvider, languageServiceProvider, communicationServiceProvider, centerServiceProvider, accountStatusSubjectProvider, applicationProvider);
  }

  /**
   * Can be called directly with already resolved dependencies; it adds only the null check around
   * the module call.
   */
  public static AccountService<CenterRecord, ParentStudentRecord> provideAccountService(SystemModule instance,
      UserInfoService userInfoService,
      SettingRepository settingRepository,
      SystemInfoService systemInfoService,
      LanguageService languageService,
      BackendServerHttpCommunicationService communicationService,
      CenterService<CenterRecord> centerService,
      Subject<AccountService.Status> accountStatusSubject,
      IParentApplication application) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(userInfoService, settingRepository, systemInfoService, languageService, communicationService, centerService, accountStatusSubject, application));
  }
}
