package hk.com.solderia.iparent;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.Gson;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoParamEditorActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindWebViewFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Application-wide object graph behind IParentApplicationComponent. Every binding is held as a
 * javax.inject.Provider, so each get() call decides whether a new or a shared instance comes back.
 * Nothing is created when a field is declared. The providers are assigned in initialize and
 * initialize2, both called from the constructor.
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  /**
   * The provider fields are not final because Java lets a final field be assigned only in a
   * constructor or initializer, and these are assigned inside helper methods. Treat them as set
   * once, during construction, and never reassign them afterwards.
   */
  private Provider<Application> applicationProvider;

  /**
   * Each field ending in SubcomponentFactoryProvider yields a factory for one activity, fragment
   * or service type. The binding-module method that declares it is the outer name in its type, for
   * example FragmentBindingModule_BindApplicationSettingFragment. Adding a screen means adding a
   * matching field of the same shape.
   */
  private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;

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

  /**
   * Unlike its neighbours, this factory belongs to a service binding module rather than an
   * activity or fragment one.
   */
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

  private Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory> photoCornerFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory> photoParamEditorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory> photoViewerActivitySubcomponentFactoryProvider;

  private Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> privideOutstandingPaymentServiceProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<LastUpdateTimeRepository> proviceLastUpdateTimeRepositoryProvider;

  /**
   * The type arguments are CenterRecord, then ParentStudentRecord. StudentService below takes the
   * same two types in the opposite order, so copying a signature between them without swapping the
   * arguments gives a type mismatch.
   */
  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

  /**
   * An RxJava Subject is both an Observable and an Observer. Whoever gets this instance can both
   * publish and listen for AccountService.Status changes.
   */
  private Provider<Subject<AccountService.Status>> provideAccountStatusSubjectProvider;

  private Provider<IParentApplication> provideApplicationProvider;

  /**
   * Several fields share the type Provider<Handler>. The type system cannot tell them apart, so
   * the field name is the only thing that says which handler is which. Keep the names distinct
   * when adding another handler.
   */
  private Provider<Handler> provideAttendanceNatureHandlerProvider;

  private Provider<AttendanceNatureService<CenterRecord>> provideAttendanceNatureServiceProvider;

  private Provider<BackendServerHttpCommunicationService> provideBackendServerHttpCommunicationServiceProvider;

  private Provider<Handler> provideCalendarHandlerProvider;

  private Provider<CalendarService<CenterRecord>> provideCalendarServiceProvider;

  private Provider<CenterBGImageService<CenterRecord>> provideCenterBGImageServiceProvider;

  private Provider<Handler> provideCenterHandlerProvider;

  private Provider<CenterPolicyDisclaimerService<CenterRecord>> provideCenterPolicyDisclaimerServiceProvider;

  private Provider<iParentCenterRepository> provideCenterRepositoryProvider;

  /**
   * Carries whole lists of CenterRecord rather than single records. A subscriber gets the full
   * selection on every emission, and that list may be empty.
   */
  private Provider<Subject<List<CenterRecord>>> provideCenterSelectSubjectProvider;

  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  private Provider<Handler> provideCenterSettingHandlerProvider;

  private Provider<CenterSettingRepository> provideCenterSettingRepositoryProvider;

  private Provider<CenterSettingService<CenterRecord>> provideCenterSettingServiceProvider;

  private Provider<ClassScheduleService> provideClassScheduleServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CountryCodeRecordRepository> provideCountryCodeRecordRepositoryProvider;

  private Provider<CountryCodeService<CenterRecord>> provideCountryCodeServiceProvider;

  private Provider<CouponRecordService> provideCouponRecordServiceProvider;

  /**
   * Supplies an open SQLiteDatabase. The SQLiteOpenHelper is held separately in
   * provideSQLiteDatabaseProvider, even though that name suggests a database.
   */
  private Provider<SQLiteDatabase> provideDatabaseProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<DebugUtils> provideDebugUtilsProvider;

  private Provider<EnrollmentServices> provideEnrollmentServicesProvider;

  private Provider<GlideService<IParentApplication>> provideGlideServiceProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Provides an array of factories, not one factory. The array may hold any number of entries,
   * including none.
   */
  private Provider<RuntimeTypeAdapterFactory[]> provideGsonRuntimeTypeAdapterFactoriesProvider;

  private Provider<ILocalization> provideILocalizationProvider;

  private Provider<iParentUpdateLocalDataServices> provideIParentUpdateLocalDataServicesProvider;

  private Provider<ImageSliderService> provideImageSliderServiceProvider;

  private Provider<ImageUploadService> provideImageUploadServiceProvider;

  private Provider<InboxMessageService<CenterRecord>> provideInBoxMessageServiceProvider;

  private Provider<Handler> provideInstructorHandlerProvider;

  private Provider<InstructorRepository> provideInstructorRepositoryProvider;

  private Provider<InstructorService<CenterRecord>> provideInstructorServiceProvider;

  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<LeaveNatureRepository> provideLeaveNatureRepositoryProvider;

  private Provider<NotificationService> provideNotificationServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OnlinePaymentService> provideOnlinePaymentServiceProvider;

  private Provider<OutboxMessageService<CenterRecord>> provideOutboxMessageServiceProvider;

  private Provider<iParentParentStudentRecordRepository> provideParentStudentRecordParentStudentRecordRepositoryProvider;

  private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

  private Provider<PdfiumCore> providePdfiumCoreProvider;

  private Provider<PhotoService<CenterRecord>> providePhotoServiceProvider;

  private Provider<Handler> provideProductHandlerProvider;

  private Provider<ProductService<CenterRecord>> provideProductServiceProvider;

  /**
   * Despite its name, this field holds the SQLiteOpenHelper provider. The database itself comes
   * from provideDatabaseProvider.
   */
  private Provider<SQLiteOpenHelper> provideSQLiteDatabaseProvider;

  private Provider<SalesRecordService> provideSalesRecordServiceProvider;

  private Provider<SelfMakeupServerService> provideSelfMakeupServiceProvider;

  private Provider<SettingRepository> provideSettingRepositoryProvider;

  private Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> provideStudentCacheServiceProvider;

  private Provider<StudentCalendarService> provideStudentCalendarServiceProvider;

  private Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> provideStudentInfoServiceProvider;

  /**
   * The type arguments are ParentStudentRecord first, then CenterRecord. This is the reverse of
   * AccountService and StudentInfoService.
   */
  private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

  private Provider<Handler> provideStudntHandlerProvider;

  private Provider<Handler> provideSubjectHandlerProvider;

  private Provider<iParentSubjectRecordRepository> provideSubjectRecordRepositoryProvider;

  private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;

  private Provider<Handler> provideTitleHandlerProvider;

  private Provider<TitleRepository> provideTitleRepositoryProvider;

  private Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> provideUpdateLocalDataResultHelperProvider;

  private Provider<UserInfoService> provideUserInfoServiceProvider;

  private Provider<iParentMessageService> provideiParentMessageServiceProvider;

  private Provider<iParentStudentService> provideiParentStudentServiceProvider;

  private Provider<SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory> salesRecordFilterFragmentSubcomponentFactoryProvider;

  private Provider<SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory> salesRecordsFragmentSubcomponentFactoryProvider;

  /**
   * A separate provider for a Set<Handler>, alongside the individual Handler providers above. A
   * Set holds no duplicates, so equal handlers would appear in it only once.
   */
  private Provider<Set<Handler>> setOfHandlerProvider;

  private Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory> studentInformationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory> studentInformationUpdateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory> studentListFragmentSubcomponentFactoryProvider;

  private Provider<PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

  /**
   * This is the only module kept as a field after construction. Every other module parameter is
   * used only while the constructor runs and is not reachable afterwards.
   */
  private final DatabaseModule databaseModule;

  /**
   * The constructor is private, so code outside this class gets an instance only through
   * builder(). All twelve parameters are passed on unchanged to both initialize methods.
   */
  private DaggerIParentApplicationComponent(CustomBackendApplicationModule customBackendApplicationModuleParam, IParentApplicationModule iParentApplicationModuleParam, BackendUpdateModule backendUpdateModuleParam, NetworkModule networkModuleParam, UpdateLocalModule updateLocalModuleParam, StorageModule storageModuleParam, iParentDatabaseModule iParentDatabaseModuleParam, DatabaseModule databaseModuleParam, CacheModule cacheModuleParam, iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam, SystemModule systemModuleParam, Application applicationParam) {
    // Assigned before either initialize call. That way the field is already set while those
    // methods run, and it stays final because the assignment happens in the constructor itself.
    this.databaseModule = databaseModuleParam;
    // initialize runs before initialize2. Anything assigned in the first call is already set when
    // the second call runs, but not the other way round. Keep this order if providers are moved
    // between the two methods.
    initialize(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
    initialize2(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
  }

  /**
   * Returns the IParentApplicationComponent.Builder interface type, so callers depend on that
   * interface rather than on this class. Each call returns a new Builder.
   */
  public static IParentApplicationComponent.Builder builder() {
    return new Builder();
  }
}
