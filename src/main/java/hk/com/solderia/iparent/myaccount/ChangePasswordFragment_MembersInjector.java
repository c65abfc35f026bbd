/*
 * Sets the account, language and centre services on a ChangePasswordFragment. The injector keeps
 * only providers; each injectMembers call fetches one value from each provider in that order and
 * passes it to the matching static setter.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * Providers rather than services, so a value is resolved at each injection and not once here.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Arguments are stored as given; nothing is checked for null here.
   */
  public ChangePasswordFragment_MembersInjector(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  /**
   * Equivalent to the constructor, kept as a static entry point.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new ChangePasswordFragment_MembersInjector(accountServiceProvider, languageServiceProvider, centerServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // One get per provider per call; if one throws, the fields after it stay unset.
    injectAccountService(instance, accountServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
  }

  public static void injectAccountService(ChangePasswordFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    // Each static setter assigns one field and can be called on its own without a provider.
    instance.accountService = accountService;
  }

  public static void injectLanguageService(ChangePasswordFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectCenterService(ChangePasswordFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}
