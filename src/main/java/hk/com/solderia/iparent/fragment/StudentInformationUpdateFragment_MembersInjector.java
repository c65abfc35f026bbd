/*
 * Hands a StudentInformationUpdateFragment its five services. The providers are stored at
 * construction. Each injectMembers call asks every provider once and passes the result to the
 * matching public static inject method, which writes the field. The static methods need no
 * injector instance, so one field can be set on its own.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields by direct assignment, so those fields must stay non-private.
 */
public final class StudentInformationUpdateFragment_MembersInjector implements MembersInjector<StudentInformationUpdateFragment> {
  /**
   * One provider per target field, fixed at construction and asked again on every injectMembers
   * call.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider;

  private final Provider<iParentStudentService> parentStudentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Only stores the providers; no service is obtained until injectMembers runs.
   */
  public StudentInformationUpdateFragment_MembersInjector(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.centerSettingServiceProvider = centerSettingServiceProvider;
    this.parentStudentServiceProvider = parentStudentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector through the MembersInjector
   * interface; the arguments go in the same order.
   */
  public static MembersInjector<StudentInformationUpdateFragment> create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new StudentInformationUpdateFragment_MembersInjector(accountServiceProvider, centerServiceProvider, centerSettingServiceProvider, parentStudentServiceProvider, languageServiceProvider);
  }

  /**
   * Fields are filled in the order account, center, center setting, parent student, language. If a
   * provider's get throws, the fields after it stay unset. Whether each call yields a new service
   * or a shared one depends on the provider's scope, not on this class.
   */
  @Override
  public void injectMembers(StudentInformationUpdateFragment instance) {
    injectAccountService(instance, accountServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCenterSettingService(instance, centerSettingServiceProvider.get());
    injectParentStudentService(instance, parentStudentServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
  }

  /**
   * Assigns without any null check, so passing null clears the field; the four methods below work
   * the same way.
   */
  public static void injectAccountService(StudentInformationUpdateFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectCenterService(StudentInformationUpdateFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectCenterSettingService(StudentInformationUpdateFragment instance,
      CenterSettingService<CenterRecord> centerSettingService) {
    instance.centerSettingService = centerSettingService;
  }

  public static void injectParentStudentService(StudentInformationUpdateFragment instance,
      iParentStudentService parentStudentService) {
    instance.parentStudentService = parentStudentService;
  }

  public static void injectLanguageService(StudentInformationUpdateFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }
}
