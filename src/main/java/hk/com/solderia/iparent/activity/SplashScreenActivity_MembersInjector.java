/*
 * Sets the six injectable fields of a SplashScreenActivity from Providers stored at construction.
 * Each injectMembers call takes one value from every provider, sets the inherited dispatching
 * Android injector through the base activity's helper, and then assigns the language, account,
 * disclaimer, centre and communication services in that order. The static inject methods each do
 * one assignment and can be called alone. Because they write package-private fields directly, this
 * class must stay in the activity's package.
 */
package hk.com.solderia.iparent.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * This provider feeds a field of the base activity, not one declared in SplashScreenActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Its generic type matches the activity's field exactly, with both record types, so a provider
   * with other type arguments would not fit.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider;

  /**
   * This is the same CenterService type that MapViewActivity's injector asks for. If both receive
   * one shared instance, the centre selected during splash is the one the map screen reads.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * The constructor only stores the providers without calling them, so no dependency is created
   * until injectMembers runs.
   */
  public SplashScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.disclaimerServiceProvider = disclaimerServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  /**
   * This static factory takes the same parameters in the same order as the constructor and just
   * wraps them.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new SplashScreenActivity_MembersInjector(dispatchingAndroidInjectorProvider, languageServiceProvider, accountServiceProvider, disclaimerServiceProvider, centerServiceProvider, communicationServiceProvider);
  }

  /**
   * Each call pulls from every provider, so an unscoped provider gives each injected activity,
   * including a recreated one, a new instance.
   */
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The inherited field is set first, before any field declared in the subclass.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectDisclaimerService(instance, disclaimerServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
  }

  /**
   * Each static setter is one plain assignment with no null check, so passing null leaves the
   * field null.
   */
  public static void injectLanguageService(SplashScreenActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectAccountService(SplashScreenActivity instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectDisclaimerService(SplashScreenActivity instance,
      CenterPolicyDisclaimerService<CenterRecord> disclaimerService) {
    instance.disclaimerService = disclaimerService;
  }

  public static void injectCenterService(SplashScreenActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectCommunicationService(SplashScreenActivity instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }
}
