/*
 * Fills the injected fields of MyAccountFragment. It keeps one Provider for each of the five
 * fields. create and the constructor only store the providers. injectMembers asks each provider
 * for a value and assigns it straight to the fragment field through the static inject methods, in
 * declaration order. These methods write the fields directly, so the fragment's injected fields
 * must stay non-private, and the fragment must stay in this package.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public MyAccountFragment_MembersInjector(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.resultHelperProvider = resultHelperProvider;
    this.localizationProvider = localizationProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  /**
   * Static factory that returns a new injector holding the given providers; it does no injection
   * itself.
   */
  public static MembersInjector<MyAccountFragment> create(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new MyAccountFragment_MembersInjector(resultHelperProvider, localizationProvider, accountServiceProvider, languageServiceProvider, centerServiceProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    injectResultHelper(instance, resultHelperProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
  }

  /**
   * Each static method sets exactly one field, so a single dependency can be set on its own, for
   * example with a test double.
   */
  public static void injectResultHelper(MyAccountFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }

  /**
   * Sets the localization used for titles and for setType.
   */
  public static void injectLocalization(MyAccountFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  /**
   * Sets the account service behind getName and getCountryCodeRecord.
   */
  public static void injectAccountService(MyAccountFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  /**
   * Sets the languageService field with whatever the provider returned.
   */
  public static void injectLanguageService(MyAccountFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  /**
   * Sets the center service behind isMultipleCenter and getCenterRecord.
   */
  public static void injectCenterService(MyAccountFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}
