/*
 * Sets the account, system-info and language service fields of a SplashFragment from three Dagger
 * providers. injectMembers asks each provider for an instance and passes it to the matching static
 * setter, which writes the fragment's field directly, so those fields must stay non-private and in
 * this package.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injectMembers call draws new values through get()
 * and any scoping is decided by how each provider is bound.
 */
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<AccountService<CenterRecord,ParentStudentRecord>> accountServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public SplashFragment_MembersInjector(
      Provider<AccountService<CenterRecord,ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<AccountService<CenterRecord,ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new SplashFragment_MembersInjector(accountServiceProvider, systemInfoServiceProvider, languageServiceProvider);
  }

  /**
   * Writes the fields in the order account, system-info, language, and none of these writes
   * depends on another.
   */
  @Override
  public void injectMembers(SplashFragment instance) {
    injectAccountService(instance, accountServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
  }

  /**
   * The static setters let a caller set one field without building an injector; the argument is
   * assigned as given, null included.
   */
  public static void injectAccountService(SplashFragment instance,
      AccountService<CenterRecord,ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectSystemInfoService(SplashFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectLanguageService(SplashFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }
}
