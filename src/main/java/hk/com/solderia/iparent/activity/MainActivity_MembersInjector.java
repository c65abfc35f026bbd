/*
 * Fills a MainActivity's injected fields from a fixed set of providers. The providers are captured
 * once at construction, through the constructor or create, in a fixed parameter order. On every
 * call, injectMembers fetches one object from each provider and assigns it, starting with the base
 * activity's field and then each MainActivity field. Each static inject method assigns one field
 * directly, so it can also be called on its own. Whether repeated calls share objects depends on
 * each provider's scope, not on this class.
 */
package hk.com.solderia.iparent.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no state besides the sixteen providers, so one instance can inject any number of
 * activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the dispatching injector kept by the base activity. That field is set through the
   * base class's own injector, not through a method here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Each provider is queried only inside injectMembers, never at construction, so building this
   * injector creates no service.
   */
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<OnlinePaymentService> onlinePaymentServiceProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  /**
   * The full generic signature, including SplashScreenActivity, must match a binding in the graph
   * exactly; a different type argument would not be supplied.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * The communication service and the HTTP client come from separate providers, so the activity
   * receives both objects directly rather than one through the other.
   */
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Every parameter has a distinct Provider type, so a call with arguments out of order fails to
   * compile rather than injecting the wrong object.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.onlinePaymentServiceProvider = onlinePaymentServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.productServiceProvider = productServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
    this.enrollmentServicesProvider = enrollmentServicesProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, and in the same order, to the
   * constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // A new injector is returned on every call; nothing is cached here.
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, languageServiceProvider, localizationProvider, onlinePaymentServiceProvider, messageServiceProvider, resultHandlerProvider, productServiceProvider, studentServiceProvider, centerServiceProvider, classScheduleServiceProvider, enrollmentServicesProvider, accountServiceProvider, systemInfoServiceProvider, settingRepositoryProvider, communicationServiceProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base activity's field is set first, through AbstractBaseActivity_MembersInjector, and
    // the MainActivity fields follow in declaration order. Each get() runs at injection time, so a
    // provider that creates new objects gives this activity its own instance.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectOnlinePaymentService(instance, onlinePaymentServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    // The result handler is assigned in the same pass as the services, so MainActivity can rely on
    // it only once injectMembers has returned.
    injectResultHandler(instance, resultHandlerProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectClassScheduleService(instance, classScheduleServiceProvider.get());
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
    // No field is assigned after this line, so when injectMembers returns, every one of the
    // sixteen fields has been assigned from its provider.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. Each static inject
   * method below follows the same one-field pattern with no null check.
   */
  public static void injectLanguageService(MainActivity instance, LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(MainActivity instance, ILocalization localization) {
    instance.localization = localization;
  }

  /**
   * Like the other setters, this overwrites any earlier value. Calling it after injectMembers
   * replaces the payment service for that activity.
   */
  public static void injectOnlinePaymentService(MainActivity instance,
      OnlinePaymentService onlinePaymentService) {
    instance.onlinePaymentService = onlinePaymentService;
  }

  public static void injectMessageService(MainActivity instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  /**
   * Stores the helper as given. Its SplashScreenActivity type argument is part of the field's
   * declared type.
   */
  public static void injectResultHandler(MainActivity instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler) {
    instance.resultHandler = resultHandler;
  }

  public static void injectProductService(MainActivity instance,
      ProductService<CenterRecord> productService) {
    instance.productService = productService;
  }

  public static void injectStudentService(MainActivity instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectCenterService(MainActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectClassScheduleService(MainActivity instance,
      ClassScheduleService classScheduleService) {
    instance.classScheduleService = classScheduleService;
  }

  public static void injectEnrollmentServices(MainActivity instance,
      EnrollmentServices enrollmentServices) {
    instance.enrollmentServices = enrollmentServices;
  }

  public static void injectAccountService(MainActivity instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectSystemInfoService(MainActivity instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectSettingRepository(MainActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectCommunicationService(MainActivity instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  /**
   * The last field that injectMembers fills. The activity keeps whichever OkHttpClient the graph
   * binds, as given.
   */
  public static void injectOkHttpClient(MainActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
