/*
 * Fills the injectable fields of an IParentApplication from thirteen providers. The constructor
 * only stores the providers; injectMembers calls get() on each in turn and hands the result to a
 * static method that assigns one field. The dispatching Android injector is set through
 * CustomBackendApplication_MembersInjector, and the other twelve fields through this class's own
 * static methods. Because each static method writes a single field, callers can also set fields
 * one at a time.
 */
package hk.com.solderia.iparent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import hk.com.solderia.backend.CustomBackendApplication_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;

import javax.inject.Provider;

public final class IParentApplication_MembersInjector implements MembersInjector<IParentApplication> {
  /**
   * Supplies the dispatching injector, which is assigned through
   * CustomBackendApplication_MembersInjector and not by a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<iParentUpdateLocalDataServices> updateLocalDataServicesProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * This provider and the next three differ only in the service type around CenterRecord, so each
   * goes to its own field.
   */
  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<GlideService<IParentApplication>> glideServiceProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  /**
   * Stores references only; nothing is resolved here, so a provider that cannot build its object
   * fails later, inside injectMembers.
   */
  public IParentApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentUpdateLocalDataServices> updateLocalDataServicesProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<GlideService<IParentApplication>> glideServiceProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.updateLocalDataServicesProvider = updateLocalDataServicesProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.centerSettingServiceProvider = centerSettingServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.glideServiceProvider = glideServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Static entry point that passes the same thirteen providers, in the same order, to the
   * constructor and returns the instance as the general MembersInjector type.
   */
  public static MembersInjector<IParentApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentUpdateLocalDataServices> updateLocalDataServicesProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<GlideService<IParentApplication>> glideServiceProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    return new IParentApplication_MembersInjector(dispatchingAndroidInjectorProvider, updateLocalDataServicesProvider, languageServiceProvider, calendarServiceProvider, centerServiceProvider, centerSettingServiceProvider, productServiceProvider, subjectServiceProvider, studentServiceProvider, systemInfoServiceProvider, glideServiceProvider, dbHelperProvider, accountServiceProvider);
  }

  /**
   * Resolves every provider at the moment of injection, so a scoped provider hands back its shared
   * instance while an unscoped one builds a fresh object for this call. Assignments run one after
   * another; if a provider throws, injection stops partway and every later field keeps its
   * previous value.
   */
  @Override
  public void injectMembers(IParentApplication instance) {
    // The field is set through CustomBackendApplication_MembersInjector because that class's
    // injector handles it; this class has no local method for it.
    CustomBackendApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectUpdateLocalDataServices(instance, updateLocalDataServicesProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCalendarService(instance, calendarServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCenterSettingService(instance, centerSettingServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    // SystemModule.provideGlideService returns this GlideService<IParentApplication> type and
    // needs a PdfiumCore and an OkHttpClient, so resolving this provider can build those first.
    injectGlideService(instance, glideServiceProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    // SystemModule.provideAccountService returns this AccountService type, built from
    // UserInfoService, the account status subject and other services, so this get() can be the
    // most expensive call in the sequence.
    injectAccountService(instance, accountServiceProvider.get());
  }

  /**
   * Each static inject method assigns the field directly, so the field in IParentApplication must
   * stay visible to this package; making it private breaks these methods.
   */
  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.updateLocalDataServices")
  public static void injectUpdateLocalDataServices(IParentApplication instance, iParentUpdateLocalDataServices updateLocalDataServices) {
    // No null check is made: a null from the provider goes straight into the field.
    instance.updateLocalDataServices = updateLocalDataServices;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.languageService")
  public static void injectLanguageService(IParentApplication instance, LanguageService languageService) {
    // Overwrites any value already in the field; a second injection replaces it.
    instance.languageService = languageService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.calendarService")
  public static void injectCalendarService(IParentApplication instance, CalendarService<CenterRecord> calendarService) {
    // Can be called alone to set just this field, leaving the others untouched.
    instance.calendarService = calendarService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.centerService")
  public static void injectCenterService(IParentApplication instance, CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.centerSettingService")
  public static void injectCenterSettingService(IParentApplication instance, CenterSettingService<CenterRecord> centerSettingService) {
    instance.centerSettingService = centerSettingService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.productService")
  public static void injectProductService(IParentApplication instance, ProductService<CenterRecord> productService) {
    instance.productService = productService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.subjectService")
  public static void injectSubjectService(IParentApplication instance, SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    // The generic arguments must match the field's declared type exactly, or this assignment no
    // longer compiles.
    instance.subjectService = subjectService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.studentService")
  public static void injectStudentService(IParentApplication instance, StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.systemInfoService")
  public static void injectSystemInfoService(IParentApplication instance, SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.glideService")
  public static void injectGlideService(IParentApplication instance, GlideService<IParentApplication> glideService) {
    instance.glideService = glideService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.dbHelper")
  public static void injectDbHelper(IParentApplication instance, DbHelper dbHelper) {
    // Like the other setters, it returns nothing and does no validation.
    instance.dbHelper = dbHelper;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.IParentApplication.accountService")
  public static void injectAccountService(IParentApplication instance, AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }
}
