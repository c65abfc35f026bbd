/*
 * Supplies the six services LoginFragment uses (background image, system info, account, server
 * communication, language and country codes) by copying values from Dagger providers into its
 * fields. The constructor and the create factory only store the providers. injectMembers reads
 * each provider and hands the value to a matching static setter, which assigns the field directly.
 * LoginFragment requests injection in onAttach, before its view is built, so the fields are
 * expected to be set by the time onCreateView reads them.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider;

  /**
   * Parameter order matches create. Every provider has a distinct type, so a mix-up fails to
   * compile rather than wiring the wrong service into a field.
   */
  public LoginFragment_MembersInjector(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider) {
    this.centerBGImageServiceProvider = centerBGImageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.countryCodeServiceProvider = countryCodeServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider) {
    return new LoginFragment_MembersInjector(centerBGImageServiceProvider, systemInfoServiceProvider, accountServiceProvider, communicationServiceProvider, languageServiceProvider, countryCodeServiceProvider);
  }

  /**
   * Fields are written in declaration order. No setter reads another field, so that order carries
   * no dependency. Each provider's get() is called exactly once per injected fragment.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectCenterBGImageService(instance, centerBGImageServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCountryCodeService(instance, countryCodeServiceProvider.get());
  }

  /**
   * Each static setter writes one field directly, which is why LoginFragment's injected fields are
   * not private. The value is stored as given, null included.
   */
  public static void injectCenterBGImageService(LoginFragment instance,
      CenterBGImageService<CenterRecord> centerBGImageService) {
    instance.centerBGImageService = centerBGImageService;
  }

  public static void injectSystemInfoService(LoginFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectAccountService(LoginFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectCommunicationService(LoginFragment instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  public static void injectLanguageService(LoginFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectCountryCodeService(LoginFragment instance,
      CountryCodeService<CenterRecord> countryCodeService) {
    instance.countryCodeService = countryCodeService;
  }
}
