package hk.com.solderia.iparent;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.CustomBackendApplicationModule_ProvideContextFactory;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideGsonFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideOkHttpClientFactory;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CacheModule_ProvideStudentCacheServiceFactory;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.DatabaseModule_ProviceLastUpdateTimeRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCenterSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCountryCodeRecordRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideLeaveNatureRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideTitleRepositoryFactory;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CalendarRepository_Factory;
import hk.com.solderia.backend.database.repository.ProductRepository_Factory;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoParamEditorActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideCenterRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDbHelperFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideInstructorRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSQLiteDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_ProvideEnrollmentServicesFactory;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageModule_ProvideiParentMessageServiceFactory;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindWebViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_PrivideOutstandingPaymentServiceFactory;
import hk.com.solderia.iparent.payment.PaymentModule_ProvideOnlinePaymentServiceFactory;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideAttendanceNatureHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideCalendarHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideCenterHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideCenterSettingHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideInstructorHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideProductHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideStudntHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideSubjectHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideTitleHandlerFactory;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.StorageModule_ProvideAttendanceNatureServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCalendarServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterSelectSubjectFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterSettingServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideClassScheduleServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCountryCodeServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideILocalizationFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideImageUploadServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideInBoxMessageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideInstructorServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideLanguageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideOutboxMessageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideProductServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentInfoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideSubjectServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideiParentStudentServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory;

import javax.inject.Provider;

/**
 * The application-wide component, holding one Provider field per binding. Providers wrapped in
 * DoubleCheck build their object at most once, even when get() is called from several threads, and
 * then hand out that same instance for as long as this component lives. The unwrapped providers
 * build a new object on every get().
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  /**
   * Wraps the Application passed in as a fixed instance. Every dependency typed as Application
   * reads through this field, so the field must be set before any factory that takes it is
   * created.
   */
  private Provider<Application> applicationProvider;
  private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;
  /**
   * This provider is not wrapped in DoubleCheck, so each get() makes a new CalendarRepository over
   * the shared database. The calendar service and the database helper can therefore end up with
   * different repository objects.
   */
  private Provider<CalendarRepository> calendarRepositoryProvider;
  private Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory> centerCalendarFragmentSubcomponentFactoryProvider;
  private Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory> centerInformationFragmentSubcomponentFactoryProvider;
  private Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory> centerLocationFragmentSubcomponentFactoryProvider;
  private Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;
  private Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;
  private Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory> classScheduleFilterFragmentSubcomponentFactoryProvider;
  private Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory> classScheduleFragmentSubcomponentFactoryProvider;
  private Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory> contactInformationFragmentSubcomponentFactoryProvider;
  private Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory> couponRecordsFragmentSubcomponentFactoryProvider;
  private Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory> enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider;
  private Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory> enrollmentRecordFilterFragmentSubcomponentFactoryProvider;
  private Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory> enrollmentRecordsFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory> fullScreenImageViewerActivitySubcomponentFactoryProvider;
  private Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory> iParentGCMServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;
  private Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory> messageContactCenterFragmentSubcomponentFactoryProvider;
  private Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory> messageContactDetailActivitySubcomponentFactoryProvider;
  private Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory> messageContactDetailFragmentSubcomponentFactoryProvider;
  private Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory> myAccountFragmentSubcomponentFactoryProvider;
  private Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;
  private Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;
  private Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory> paymentRecyclerViewFragmentSubcomponentFactoryProvider;
  /**
   * Scoped, so the one outstanding-payment cache is shared by the online payment service and by
   * anything else that requests this binding.
   */
  private Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> privideOutstandingPaymentServiceProvider;

  /**
   * Creates the subcomponent factory providers and wires the service, repository
   * and handler providers together.
   */
  private void initialize(
      final CustomBackendApplicationModule customBackendApplicationModuleParam,
      final IParentApplicationModule iParentApplicationModuleParam,
      final BackendUpdateModule backendUpdateModuleParam,
      final NetworkModule networkModuleParam,
      final UpdateLocalModule updateLocalModuleParam,
      final StorageModule storageModuleParam,
      final iParentDatabaseModule iParentDatabaseModuleParam,
      final DatabaseModule databaseModuleParam,
      final CacheModule cacheModuleParam,
      final iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam,
      final SystemModule systemModuleParam,
      final Application applicationParam) {
    // Each subcomponent factory provider is an anonymous Provider that returns a new factory
    // object on every get(). Nothing is cached, and no subcomponent exists until a factory is
    // asked to build one. These providers read no other field, so they can sit anywhere before or
    // after the service wiring below.
    this.splashScreenActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
            return new SplashScreenActivitySubcomponentFactory();
          }
        };
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.mapViewActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory get() {
            return new MapViewActivitySubcomponentFactory();
          }
        };
    this.attendanceActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory get() {
            return new AttendanceActivitySubcomponentFactory();
          }
        };
    this.fullScreenImageViewerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory get() {
            return new FullScreenImageViewerActivitySubcomponentFactory();
          }
        };
    this.photoViewerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory get() {
            return new PhotoViewerActivitySubcomponentFactory();
          }
        };
    this.photoParamEditorActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory get() {
            return new PhotoParamEditorActivitySubcomponentFactory();
          }
        };
    this.studentListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory get() {
            return new StudentListFragmentSubcomponentFactory();
          }
        };
    this.studentInformationFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory get() {
            return new StudentInformationFragmentSubcomponentFactory();
          }
        };
    this.studentInformationUpdateFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory get() {
            return new StudentInformationUpdateFragmentSubcomponentFactory();
          }
        };
    this.applicationSettingFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory get() {
            return new ApplicationSettingFragmentSubcomponentFactory();
          }
        };
    this.centerCalendarFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory get() {
            return new CenterCalendarFragmentSubcomponentFactory();
          }
        };
    this.navigationDrawerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory get() {
            return new NavigationDrawerFragmentSubcomponentFactory();
          }
        };
    this.photoCornerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory get() {
            return new PhotoCornerFragmentSubcomponentFactory();
          }
        };
    this.contactInformationFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory get() {
            return new ContactInformationFragmentSubcomponentFactory();
          }
        };
    this.centerLocationFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory get() {
            return new CenterLocationFragmentSubcomponentFactory();
          }
        };
    this.centerInformationFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory get() {
            return new CenterInformationFragmentSubcomponentFactory();
          }
        };
    // The push-message service gets its subcomponent factory the same way as the activities and
    // fragments. It is the only Service binding in this method.
    this.iParentGCMServiceSubcomponentFactoryProvider =
        new Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory get() {
            return new iParentGCMServiceSubcomponentFactory();
          }
        };
    this.classScheduleFragmentSubcomponentFactoryProvider =
        new Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory>() {
          @Override
          public ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory get() {
            return new ClassScheduleFragmentSubcomponentFactory();
          }
        };
    this.classScheduleFilterFragmentSubcomponentFactoryProvider =
        new Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory>() {
          @Override
          public ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory get() {
            return new ClassScheduleFilterFragmentSubcomponentFactory();
          }
        };
    this.enrollmentRecordsFragmentSubcomponentFactoryProvider =
        new Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory>() {
          @Override
          public EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory get() {
            return new EnrollmentRecordsFragmentSubcomponentFactory();
          }
        };
    this.enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider =
        new Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory>() {
          @Override
          public EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory get() {
            return new EnrollmentRecordDetailViewFragmentSubcomponentFactory();
          }
        };
    this.enrollmentRecordFilterFragmentSubcomponentFactoryProvider =
        new Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory>() {
          @Override
          public EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory get() {
            return new EnrollmentRecordFilterFragmentSubcomponentFactory();
          }
        };
    this.salesRecordsFragmentSubcomponentFactoryProvider =
        new Provider<SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory>() {
          @Override
          public SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory get() {
            return new SalesRecordsFragmentSubcomponentFactory();
          }
        };
    this.salesRecordFilterFragmentSubcomponentFactoryProvider =
        new Provider<SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory>() {
          @Override
          public SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory get() {
            return new SalesRecordFilterFragmentSubcomponentFactory();
          }
        };
    this.couponRecordsFragmentSubcomponentFactoryProvider =
        new Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory>() {
          @Override
          public SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory get() {
            return new CouponRecordsFragmentSubcomponentFactory();
          }
        };
    this.changePasswordFragmentSubcomponentFactoryProvider =
        new Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
          @Override
          public MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
            return new ChangePasswordFragmentSubcomponentFactory();
          }
        };
    this.myAccountFragmentSubcomponentFactoryProvider =
        new Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory>() {
          @Override
          public MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory get() {
            return new MyAccountFragmentSubcomponentFactory();
          }
        };
    this.messageContactCenterFragmentSubcomponentFactoryProvider =
        new Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory>() {
          @Override
          public MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory get() {
            return new MessageContactCenterFragmentSubcomponentFactory();
          }
        };
    this.messageContactDetailFragmentSubcomponentFactoryProvider =
        new Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory>() {
          @Override
          public MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory get() {
            return new MessageContactDetailFragmentSubcomponentFactory();
          }
        };
    // An activity factory bound from MessageModule, not ActivityBindingModule. Its provider is
    // built and held exactly like the activity providers above.
    this.messageContactDetailActivitySubcomponentFactoryProvider =
        new Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory>() {
          @Override
          public MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory get() {
            return new MessageContactDetailActivitySubcomponentFactory();
          }
        };
    this.paymentFragmentSubcomponentFactoryProvider =
        new Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory>() {
          @Override
          public PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory get() {
            return new PaymentFragmentSubcomponentFactory();
          }
        };
    this.paymentRecyclerViewFragmentSubcomponentFactoryProvider =
        new Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory>() {
          @Override
          public PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory get() {
            return new PaymentRecyclerViewFragmentSubcomponentFactory();
          }
        };
    this.checkoutFragmentSubcomponentFactoryProvider =
        new Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory>() {
          @Override
          public PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory get() {
            return new CheckoutFragmentSubcomponentFactory();
          }
        };
    this.webViewFragmentSubcomponentFactoryProvider =
        new Provider<PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory>() {
          @Override
          public PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory get() {
            return new WebViewFragmentSubcomponentFactory();
          }
        };
    // From here on, order matters. A statement may read fields assigned by earlier statements, and
    // a field read before its assignment is still null when it is handed to a factory. This
    // statement assigns provideGsonRuntimeTypeAdapterFactoriesProvider inside its own arguments,
    // before the Gson factory receives it. Both are scoped, so the whole app shares one Gson
    // instance with one set of type-adapter factories. The HTTP client and the communication
    // service reuse it.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam, provideGsonRuntimeTypeAdapterFactoriesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory.create(backendUpdateModuleParam))));
    // Builds the chain Application → context → SQLiteDatabase → database. Along the way it assigns
    // applicationProvider, provideContextProvider, provideSQLiteDatabaseProvider and
    // provideDatabaseProvider. Every repository below and the next statement read those fields, so
    // this statement must stay ahead of them. The SQLite and database handles are scoped, so the
    // process has one of each; the setting repository is not scoped. InstanceFactory.create
    // rejects a null Application with an exception.
    this.provideSettingRepositoryProvider = DatabaseModule_ProvideSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDatabaseFactory.create(iParentDatabaseModuleParam, provideSQLiteDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideSQLiteDatabaseFactory.create(iParentDatabaseModuleParam, provideContextProvider = CustomBackendApplicationModule_ProvideContextFactory.create(customBackendApplicationModuleParam, applicationProvider = InstanceFactory.create(applicationParam)))))));
    // Reads applicationProvider, which only exists after the statement above.
    // provideApplicationProvider is the scoped application supplied by IParentApplicationModule
    // and is a separate field from the raw applicationProvider. Both are used below, so check
    // which one a new dependency should take.
    this.provideParentSystemInfoServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory.create(iParentSystemInfoServiceModuleParam, provideApplicationProvider = DoubleCheck.provider(IParentApplicationModule_ProvideApplicationFactory.create(iParentApplicationModuleParam, applicationProvider)), provideSettingRepositoryProvider));
    // Assigns provideCountryCodeRecordRepositoryProvider inside the call. Like the other
    // repositories it is unscoped and sits over the shared database.
    this.provideCountryCodeServiceProvider = DoubleCheck.provider(StorageModule_ProvideCountryCodeServiceFactory.create(storageModuleParam, provideCountryCodeRecordRepositoryProvider = DatabaseModule_ProvideCountryCodeRecordRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider)));
    // The user info service takes the setting repository, the system info service and the country
    // code service, so it must follow all three. The HTTP client below takes it, so it must also
    // come before the communication service.
    this.provideUserInfoServiceProvider = DoubleCheck.provider(SystemModule_ProvideUserInfoServiceFactory.create(systemModuleParam, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideCountryCodeServiceProvider));
    // Assigns provideOkHttpClientProvider inside the call. The single OkHttp client is built from
    // the shared Gson and the user info service. The Glide service further down receives the same
    // client, so image loading and backend calls share it.
    this.provideBackendServerHttpCommunicationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory.create(networkModuleParam, provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideGsonProvider, provideUserInfoServiceProvider)), provideGsonProvider));
    // Unscoped center repository. The center service, and through the database helper the helper
    // itself, each receive this provider.
    this.provideCenterRepositoryProvider = iParentDatabaseModule_ProvideCenterRepositoryFactory.create(
        iParentDatabaseModuleParam, provideDatabaseProvider);
    this.provideTitleRepositoryProvider = DatabaseModule_ProvideTitleRepositoryFactory.create(
        databaseModuleParam, provideDatabaseProvider);
    // The language service needs the HTTP communication service, so it cannot move above it. The
    // center, account, product repository, instructor, title handler and message bindings all
    // depend on it.
    this.provideLanguageServiceProvider = DoubleCheck.provider(StorageModule_ProvideLanguageServiceFactory.create(storageModuleParam, applicationProvider, provideTitleRepositoryProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    // The account status subject takes no dependencies. It is scoped, so every repository and
    // service below that takes it shares one instance.
    this.provideAccountStatusSubjectProvider = DoubleCheck.provider(SystemModule_ProvideAccountStatusSubjectFactory.create(systemModuleParam));
    // The center service needs the language service and the account status subject, both assigned
    // just above. Almost every handler and feature service below takes it.
    this.provideCenterServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterServiceFactory.create(storageModuleParam, provideCenterRepositoryProvider, provideLanguageServiceProvider, provideAccountStatusSubjectProvider));
    // The account service takes nine providers, including the scoped application, the
    // communication service, the center service and the account status subject, all assigned
    // above. The update, policy, payment, message and inbox/outbox services below depend on it.
    this.provideAccountServiceProvider = DoubleCheck.provider(SystemModule_ProvideAccountServiceFactory.create(systemModuleParam, provideUserInfoServiceProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider, provideAccountStatusSubjectProvider, provideApplicationProvider));
    // The last-update-time repository takes the account status subject as well as the database, so
    // the subject must be assigned first. It is unscoped like the other repositories.
    this.proviceLastUpdateTimeRepositoryProvider = DatabaseModule_ProviceLastUpdateTimeRepositoryFactory.create(
        databaseModuleParam, provideDatabaseProvider, provideAccountStatusSubjectProvider);
    this.provideParentStudentRecordParentStudentRecordRepositoryProvider = iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
    // The image upload service is scoped and uses only the communication service. The student info
    // service takes it.
    this.provideImageUploadServiceProvider = DoubleCheck.provider(StorageModule_ProvideImageUploadServiceFactory.create(storageModuleParam, provideBackendServerHttpCommunicationServiceProvider));
    this.provideStudentInfoServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentInfoServiceFactory.create(storageModuleParam, provideImageUploadServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    // The student cache service shares the communication service with the student info service.
    this.provideStudentCacheServiceProvider = DoubleCheck.provider(CacheModule_ProvideStudentCacheServiceFactory.create(cacheModuleParam, provideBackendServerHttpCommunicationServiceProvider));
    // Comes after image upload, student info and student cache, which it takes. The plain student
    // service below is built from this one.
    this.provideiParentStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideiParentStudentServiceFactory.create(storageModuleParam, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideStudentInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideStudentCacheServiceProvider, provideAccountStatusSubjectProvider));
    this.provideLeaveNatureRepositoryProvider = DatabaseModule_ProvideLeaveNatureRepositoryFactory.create(
        databaseModuleParam, provideDatabaseProvider);
    // The attendance nature service reads the leave nature repository assigned in the previous
    // statement.
    this.provideAttendanceNatureServiceProvider = DoubleCheck.provider(StorageModule_ProvideAttendanceNatureServiceFactory.create(storageModuleParam, provideLeaveNatureRepositoryProvider, provideParentSystemInfoServiceProvider, provideAccountStatusSubjectProvider));
    // Handlers are unscoped. Each get() creates a new handler holding the scoped center service
    // and its matching storage service.
    this.provideAttendanceNatureHandlerProvider = UpdateLocalModule_ProvideAttendanceNatureHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideAttendanceNatureServiceProvider);
    // Built from its own factory with only the database, with no module instance.
    this.calendarRepositoryProvider = CalendarRepository_Factory.create(provideDatabaseProvider);
    this.provideCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideCalendarServiceFactory.create(storageModuleParam, calendarRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideCalendarHandlerProvider = UpdateLocalModule_ProvideCalendarHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCalendarServiceProvider);
    this.provideCenterHandlerProvider = UpdateLocalModule_ProvideCenterHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider);
    this.provideCenterSettingRepositoryProvider = DatabaseModule_ProvideCenterSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideCenterSettingServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterSettingServiceFactory.create(storageModuleParam, provideCenterSettingRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideCenterSettingHandlerProvider = UpdateLocalModule_ProvideCenterSettingHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCenterSettingServiceProvider);
    // The product repository also needs the language service, so it must follow that assignment.
    // Both the product service and the database helper take this provider.
    this.productRepositoryProvider = ProductRepository_Factory.create(provideDatabaseProvider, provideLanguageServiceProvider);
    this.provideProductServiceProvider = DoubleCheck.provider(StorageModule_ProvideProductServiceFactory.create(storageModuleParam, productRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideProductHandlerProvider = UpdateLocalModule_ProvideProductHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideProductServiceProvider);
    this.provideSubjectRecordRepositoryProvider = iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
    this.provideSubjectServiceProvider = DoubleCheck.provider(StorageModule_ProvideSubjectServiceFactory.create(storageModuleParam, provideSubjectRecordRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideSubjectHandlerProvider = UpdateLocalModule_ProvideSubjectHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideSubjectServiceProvider);
    this.provideTitleHandlerProvider = UpdateLocalModule_ProvideTitleHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider);
    // Built only from the iParent student service. The student handler and the payment, message,
    // class schedule and enrollment services take this provider.
    this.provideStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentServiceFactory.create(storageModuleParam, provideiParentStudentServiceProvider));
    this.provideStudntHandlerProvider = UpdateLocalModule_ProvideStudntHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideStudentServiceProvider, provideApplicationProvider);
    this.provideInstructorRepositoryProvider = iParentDatabaseModule_ProvideInstructorRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
    this.provideInstructorServiceProvider = DoubleCheck.provider(StorageModule_ProvideInstructorServiceFactory.create(storageModuleParam, provideInstructorRepositoryProvider, provideLanguageServiceProvider));
    this.provideInstructorHandlerProvider = UpdateLocalModule_ProvideInstructorHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideInstructorServiceProvider);
    // Collects the nine handler providers into one set binding. The builder's first argument is
    // the number of single providers added (9 here) and the second the number of collection
    // providers (0); change them together with the addProvider calls. Each get() on the set calls
    // get() on every handler provider, so each set is filled with newly made handlers.
    this.setOfHandlerProvider = (SetFactory) SetFactory.builder(9, 0).addProvider(provideAttendanceNatureHandlerProvider).addProvider(provideCalendarHandlerProvider).addProvider(provideCenterHandlerProvider).addProvider(provideCenterSettingHandlerProvider).addProvider(provideProductHandlerProvider).addProvider(provideSubjectHandlerProvider).addProvider(provideTitleHandlerProvider).addProvider(provideStudntHandlerProvider).addProvider(provideInstructorHandlerProvider).build();
    // Takes the handler set, so it must come after it. It is scoped, and the update result helper
    // below depends on it.
    this.provideIParentUpdateLocalDataServicesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory.create(backendUpdateModuleParam, provideBackendServerHttpCommunicationServiceProvider, provideParentSystemInfoServiceProvider, provideCenterServiceProvider, provideAccountServiceProvider, proviceLastUpdateTimeRepositoryProvider, provideiParentStudentServiceProvider, provideSettingRepositoryProvider, setOfHandlerProvider));
    // The Pdfium core is scoped and is shared by the Glide service and the outbox message service.
    this.providePdfiumCoreProvider = DoubleCheck.provider(SystemModule_ProvidePdfiumCoreFactory.create(systemModuleParam, provideApplicationProvider));
    this.provideGlideServiceProvider = DoubleCheck.provider(SystemModule_ProvideGlideServiceFactory.create(systemModuleParam, provideApplicationProvider, providePdfiumCoreProvider, provideOkHttpClientProvider));
    // The database helper receives repository providers, not repository instances. Because those
    // repositories are unscoped, what it builds from them is separate from the repositories handed
    // to the services. The country-code and instructor repositories are not passed to it.
    this.provideDbHelperProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDbHelperFactory.create(iParentDatabaseModuleParam, provideSettingRepositoryProvider, provideCenterSettingRepositoryProvider, calendarRepositoryProvider, provideCenterRepositoryProvider, provideTitleRepositoryProvider, productRepositoryProvider, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideSubjectRecordRepositoryProvider, proviceLastUpdateTimeRepositoryProvider, provideLeaveNatureRepositoryProvider));
    this.provideCenterPolicyDisclaimerServiceProvider = DoubleCheck.provider(SystemModule_ProvideCenterPolicyDisclaimerServiceFactory.create(systemModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideSettingRepositoryProvider));
    // The center background image service takes the system info, communication and center
    // services, all scoped and assigned above.
    this.provideCenterBGImageServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory.create(iParentSystemInfoServiceModuleParam, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider));
    // Must follow the update-local-data services, which it takes along with the language, account
    // and center services.
    this.provideUpdateLocalDataResultHelperProvider = DoubleCheck.provider(BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory.create(backendUpdateModuleParam, provideLanguageServiceProvider, provideIParentUpdateLocalDataServicesProvider, provideAccountServiceProvider, provideCenterServiceProvider, provideApplicationProvider));
    // Localization is built from the language and center services. The online payment service
    // takes it.
    this.provideILocalizationProvider = DoubleCheck.provider(StorageModule_ProvideILocalizationFactory.create(storageModuleParam, provideLanguageServiceProvider, provideCenterServiceProvider));
    // The center-select subject is scoped and built from the center service alone. The online
    // payment service takes it.
    this.provideCenterSelectSubjectProvider = DoubleCheck.provider(StorageModule_ProvideCenterSelectSubjectFactory.create(storageModuleParam, provideCenterServiceProvider));
    // PaymentModule, MessageModule and EnrollmentModule factories are created without a module
    // instance, unlike the StorageModule and SystemModule ones.
    this.privideOutstandingPaymentServiceProvider = DoubleCheck.provider(PaymentModule_PrivideOutstandingPaymentServiceFactory.create(provideBackendServerHttpCommunicationServiceProvider));
    // Takes eleven providers, including the outstanding-payment cache, localization and the
    // center-select subject. All three must be assigned before this statement.
    this.provideOnlinePaymentServiceProvider = DoubleCheck.provider(PaymentModule_ProvideOnlinePaymentServiceFactory.create(provideCenterServiceProvider, provideCenterSelectSubjectProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideSubjectServiceProvider, provideProductServiceProvider, provideILocalizationProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, privideOutstandingPaymentServiceProvider, provideGsonProvider));
    this.provideInBoxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideInBoxMessageServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.provideOutboxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideOutboxMessageServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideAccountServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, providePdfiumCoreProvider));
    // Built from the inbox and outbox services just above, plus the instructor, student and
    // language services, so those must stay ahead of it.
    this.provideiParentMessageServiceProvider = DoubleCheck.provider(MessageModule_ProvideiParentMessageServiceFactory.create(provideCenterServiceProvider, provideParentSystemInfoServiceProvider, provideInBoxMessageServiceProvider, provideOutboxMessageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideAccountServiceProvider, provideInstructorServiceProvider, provideStudentServiceProvider, provideLanguageServiceProvider));
    // The class schedule service takes the scoped application, not the raw applicationProvider.
    this.provideClassScheduleServiceProvider = DoubleCheck.provider(StorageModule_ProvideClassScheduleServiceFactory.create(storageModuleParam, provideApplicationProvider, provideCenterServiceProvider, provideStudentServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    // Like the payment and message bindings, this takes no module instance. All five of its inputs
    // are scoped.
    this.provideEnrollmentServicesProvider = DoubleCheck.provider(EnrollmentModule_ProvideEnrollmentServicesFactory.create(provideCenterServiceProvider, provideSubjectServiceProvider, provideStudentServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
  }

}
