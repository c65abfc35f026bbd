/*
 * Fills the center, language and account service fields of a ContactInformationFragment from three
 * Dagger providers. The providers are stored once at construction. injectMembers then asks each
 * provider for a value and passes it to a static setter that writes straight into the fragment's
 * field, so those fields have to stay visible to this package.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class ContactInformationFragment_MembersInjector implements MembersInjector<ContactInformationFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  /**
   * Keeps the providers without calling them, so no service is obtained until a fragment is
   * actually injected.
   */
  public ContactInformationFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<ContactInformationFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    return new ContactInformationFragment_MembersInjector(centerServiceProvider, languageServiceProvider, accountServiceProvider);
  }

  /**
   * Calls get() on every provider each time a fragment is injected, so whether the fragment gets a
   * fresh or a shared instance depends on how each provider is scoped. Whatever a provider
   * returns, null included, is written to the field as is.
   */
  @Override
  public void injectMembers(ContactInformationFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a service can set this single field without going
   * through a provider.
   */
  public static void injectCenterService(ContactInformationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectLanguageService(ContactInformationFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectAccountService(ContactInformationFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }
}
