/*
 * Fills the four injected fields of ApplicationSettingFragment. It keeps one provider per
 * dependency. On every injectMembers call it asks each provider for a value and hands that value
 * to a static setter that writes the matching field. The setters can also be called alone with a
 * value already in hand.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class ApplicationSettingFragment_MembersInjector implements MembersInjector<ApplicationSettingFragment> {
  /**
   * Providers are kept instead of values, so each injection draws afresh. Whether the fragments
   * share one instance depends on how each provider is scoped.
   */
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  public ApplicationSettingFragment_MembersInjector(
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor. Arguments are taken in field order.
   */
  public static MembersInjector<ApplicationSettingFragment> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    return new ApplicationSettingFragment_MembersInjector(languageServiceProvider, localizationProvider, systemInfoServiceProvider, accountServiceProvider);
  }

  /**
   * Values are drawn in this fixed order, one after another. If a provider throws, the fields
   * after it are left unset.
   */
  @Override
  public void injectMembers(ApplicationSettingFragment instance) {
    // get() is called here, at injection time, not when the injector was built.
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  /**
   * Plain assignment with no null check; whatever value is passed is stored as is.
   */
  public static void injectLanguageService(ApplicationSettingFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(ApplicationSettingFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectSystemInfoService(ApplicationSettingFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectAccountService(ApplicationSettingFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }
}
