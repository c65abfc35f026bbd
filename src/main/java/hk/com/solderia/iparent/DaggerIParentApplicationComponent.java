/*
 * Builds and holds the application's object graph. A Builder takes the Application, and the
 * constructor wires every provider in two passes, initialize and then initialize2. The inject
 * methods then copy provider results into the application object and into each activity, service
 * and fragment. Services wrapped in DoubleCheck are created on first use and shared by every
 * target. Repositories and handlers are not wrapped, so their module methods run again on each
 * request. Activities and fragments are reached through DispatchingAndroidInjector maps keyed by
 * class: each map holds the 35 application-wide factories, and the splash, main and attendance
 * activities add their own fragment factories.
 */
package hk.com.solderia.iparent;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.shockwave.pdfium.PdfiumCore;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.CustomBackendApplicationModule_ProvideContextFactory;
import hk.com.solderia.backend.CustomBackendApplication_MembersInjector;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideGsonFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideOkHttpClientFactory;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CacheModule_ProvideStudentCacheServiceFactory;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.DatabaseModule_ProviceLastUpdateTimeRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCenterSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCountryCodeRecordRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideLeaveNatureRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideTitleRepositoryFactory;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CalendarRepository_Factory;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.ProductRepository_Factory;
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
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterDeclaimerFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterSelectorFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindNotificationsCenterFragment;
import hk.com.solderia.iparent.activity.MainActivity_MembersInjector;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.MapViewActivity_MembersInjector;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_ProvideSelfMakeupServiceFactory;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideCenterRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDbHelperFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideInstructorRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSQLiteDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_ProvideEnrollmentServicesFactory;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.LoginFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.fragment.SplashFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment_MembersInjector;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageModule_ProvideiParentMessageServiceFactory;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment_MembersInjector;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.notifications.NotificationModule_ProvideImageSliderServiceFactory;
import hk.com.solderia.iparent.notifications.NotificationModule_ProvideNotificationServiceFactory;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment_MembersInjector;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.PaymentFragment_MembersInjector;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindWebViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_PrivideOutstandingPaymentServiceFactory;
import hk.com.solderia.iparent.payment.PaymentModule_ProvideOnlinePaymentServiceFactory;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment_MembersInjector;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment_MembersInjector;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_ProvideCouponRecordServiceFactory;
import hk.com.solderia.iparent.sales.SalesModule_ProvideSalesRecordServiceFactory;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;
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
import hk.com.solderia.iparent.student.service.iParentStudentService;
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
import hk.com.solderia.iparent.system.StorageModule_ProvidePhotoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideProductServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentCalendarServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentInfoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideSubjectServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideiParentStudentServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideDebugUtilsFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger-generated component for the iParent application. The subcomponent implementations and
 * factories inject the fragments and activities from the application-level providers.
 */
/*
 * Dagger component implementation for the iParent application. The sub-component
 * implementations and factories below fill the fragments' fields from the
 * component's providers.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  // Wraps the exact Application passed to the Builder through InstanceFactory, so every get()
  // returns that same object. It is the root from which initialize derives the Context, the
  // database helper and the IParentApplication providers.
  private Provider<Application> applicationProvider;

  // Each subcomponent factory provider below is assigned in initialize to an anonymous Provider
  // that returns a new factory on each get(). These providers are the values of the class-keyed
  // injector maps. ImmutableMap rejects null values, so they must be assigned before any map is
  // built, and the constructor ensures that by running initialize first.
  private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;

  // Built through CalendarRepository's own factory rather than a module, taking only the database
  // provider. It is unscoped, and the same provider object feeds both the calendar service and
  // DbHelper.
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

  private Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory> photoCornerFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory> photoParamEditorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory> photoViewerActivitySubcomponentFactoryProvider;

  // Scoped outstanding-payment cache service, created without a module instance from the backend
  // communication service alone. In this class only the online payment service receives it.
  private Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> privideOutstandingPaymentServiceProvider;

  // Unscoped repository built from the database and the language service through
  // ProductRepository's own factory. It feeds both the product service and DbHelper.
  private Provider<ProductRepository> productRepositoryProvider;

  // Last-update-time repository. Besides the database it takes the shared account-status subject,
  // which no other repository here does. It is unscoped and is read by the update-local-data
  // services and by DbHelper.
  private Provider<LastUpdateTimeRepository> proviceLastUpdateTimeRepositoryProvider;

  // Scoped account service. Its factory takes eight providers: user info, settings, system info,
  // language, backend communication, center service, status subject and IParentApplication. The
  // first get() may therefore construct a large part of the graph.
  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

  // Scoped Subject shared as one instance by the center, account, iParent student,
  // attendance-nature, calendar, center-setting, product and subject services and by the
  // last-update-time repository. All of them observe the same status stream.
  private Provider<Subject<AccountService.Status>> provideAccountStatusSubjectProvider;

  // Scoped IParentApplication, derived by IParentApplicationModule from applicationProvider. It is
  // handed to the system info, account, Pdfium, Glide, class schedule, student handler and result
  // helper providers.
  private Provider<IParentApplication> provideApplicationProvider;

  // Nine Handler providers are declared in this class. Each is unscoped and takes the center
  // service; all except the center handler take one or two further providers. All nine end up in
  // setOfHandlerProvider.
  private Provider<Handler> provideAttendanceNatureHandlerProvider;

  private Provider<AttendanceNatureService<CenterRecord>> provideAttendanceNatureServiceProvider;

  // Scoped backend communication service built from the scoped OkHttpClient and Gson. It is passed
  // to many services and injected directly into several activities and fragments, and all of them
  // get this one instance.
  private Provider<BackendServerHttpCommunicationService> provideBackendServerHttpCommunicationServiceProvider;

  private Provider<Handler> provideCalendarHandlerProvider;

  private Provider<CalendarService<CenterRecord>> provideCalendarServiceProvider;

  private Provider<CenterBGImageService<CenterRecord>> provideCenterBGImageServiceProvider;

  private Provider<Handler> provideCenterHandlerProvider;

  private Provider<CenterPolicyDisclaimerService<CenterRecord>> provideCenterPolicyDisclaimerServiceProvider;

  private Provider<iParentCenterRepository> provideCenterRepositoryProvider;

  // Scoped Subject carrying lists of CenterRecord, produced by the storage module from the center
  // service. In this class only the online payment service receives it.
  private Provider<Subject<List<CenterRecord>>> provideCenterSelectSubjectProvider;

  // Scoped center service built from an unscoped center repository, the language service and the
  // status subject. Many injection targets and every handler receive it.
  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  private Provider<Handler> provideCenterSettingHandlerProvider;

  private Provider<CenterSettingRepository> provideCenterSettingRepositoryProvider;

  private Provider<CenterSettingService<CenterRecord>> provideCenterSettingServiceProvider;

  private Provider<ClassScheduleService> provideClassScheduleServiceProvider;

  // Not scoped, so the module's context method runs on each get(). In this class only the
  // SQLiteOpenHelper provider reads it, and that provider is scoped, so in practice the context is
  // fetched once.
  private Provider<Context> provideContextProvider;

  private Provider<CountryCodeRecordRepository> provideCountryCodeRecordRepositoryProvider;

  private Provider<CountryCodeService<CenterRecord>> provideCountryCodeServiceProvider;

  private Provider<CouponRecordService> provideCouponRecordServiceProvider;

  // Scoped SQLiteDatabase obtained from the helper held in provideSQLiteDatabaseProvider. Every
  // repository provider in this class, and settingRepository(), takes this provider, so they all
  // share one database object.
  private Provider<SQLiteDatabase> provideDatabaseProvider;

  // Scoped DbHelper built from ten repository providers. Only IParentApplication receives it.
  private Provider<DbHelper> provideDbHelperProvider;

  // Scoped debug utilities built in initialize2 from the system info service. Only
  // CameraScanCodeFragment receives them.
  private Provider<DebugUtils> provideDebugUtilsProvider;

  private Provider<EnrollmentServices> provideEnrollmentServicesProvider;

  // Scoped Glide service built from IParentApplication, PdfiumCore and the shared OkHttpClient.
  // Only IParentApplication receives it.
  private Provider<GlideService<IParentApplication>> provideGlideServiceProvider;

  // Scoped Gson built from the runtime type adapter factories. The same instance is used by the
  // OkHttpClient, the backend communication service and the online payment service, and it is
  // injected into WebViewFragment.
  private Provider<Gson> provideGsonProvider;

  // Scoped array of RuntimeTypeAdapterFactory from BackendUpdateModule. It is assigned inside the
  // Gson provider expression, and Gson is its only consumer here.
  private Provider<RuntimeTypeAdapterFactory[]> provideGsonRuntimeTypeAdapterFactoriesProvider;

  // Scoped ILocalization built from the language and center services. It is created near the end
  // of initialize, after both of those exist, and before the online payment service that needs it.
  private Provider<ILocalization> provideILocalizationProvider;

  // Scoped update-local-data services, injected into IParentApplication and passed to the result
  // helper. Its factory takes eight providers, the last being the whole handler set.
  private Provider<iParentUpdateLocalDataServices> provideIParentUpdateLocalDataServicesProvider;

  private Provider<ImageSliderService> provideImageSliderServiceProvider;

  // Scoped image upload service that depends only on backend communication. It feeds the student
  // info service.
  private Provider<ImageUploadService> provideImageUploadServiceProvider;

  // Scoped inbox service. The combined iParent message service wraps it, and
  // NavigationDrawerFragment receives it directly.
  private Provider<InboxMessageService<CenterRecord>> provideInBoxMessageServiceProvider;

  private Provider<Handler> provideInstructorHandlerProvider;

  // Unscoped instructor repository from iParentDatabaseModule. Only the instructor service reads
  // it.
  private Provider<InstructorRepository> provideInstructorRepositoryProvider;

  private Provider<InstructorService<CenterRecord>> provideInstructorServiceProvider;

  // Scoped language service built from Application, the title repository, settings, system info
  // and backend communication. It is created before the center service because that service's
  // factory takes it.
  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<LeaveNatureRepository> provideLeaveNatureRepositoryProvider;

  // Scoped notification service built in initialize2 from seven providers, including the image
  // slider service created just before it. Only NotificationsCenterFragment receives it.
  private Provider<NotificationService> provideNotificationServiceProvider;

  // Scoped client built from Gson and the user info service. The same client backs the backend
  // communication service and Glide, and it is also injected into MainActivity and several
  // message, photo and notification screens.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Scoped online payment service with eleven dependencies, including the center-select subject
  // and the outstanding-payment cache. It is shared by MainActivity, the GCM service and the four
  // payment fragments.
  private Provider<OnlinePaymentService> provideOnlinePaymentServiceProvider;

  private Provider<OutboxMessageService<CenterRecord>> provideOutboxMessageServiceProvider;

  // Unscoped parent-student record repository. It is read by the iParent student service and by
  // DbHelper.
  private Provider<iParentParentStudentRecordRepository> provideParentStudentRecordParentStudentRecordRepositoryProvider;

  // Scoped system info service built from IParentApplication and the setting repository provider.
  // It must be created before the user info service, whose factory takes it.
  private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

  // Scoped PdfiumCore built from IParentApplication. It is shared by Glide and the outbox message
  // service.
  private Provider<PdfiumCore> providePdfiumCoreProvider;

  private Provider<PhotoService<CenterRecord>> providePhotoServiceProvider;

  private Provider<Handler> provideProductHandlerProvider;

  // Scoped product service. It is injected into IParentApplication, MainActivity and
  // SalesRecordsFragment, and passed to the product handler and to the online payment and sales
  // record services.
  private Provider<ProductService<CenterRecord>> provideProductServiceProvider;

  // Despite its name, this field holds the SQLiteOpenHelper. It is scoped, and
  // provideDatabaseProvider obtains the SQLiteDatabase from it.
  private Provider<SQLiteOpenHelper> provideSQLiteDatabaseProvider;

  private Provider<SalesRecordService> provideSalesRecordServiceProvider;

  private Provider<SelfMakeupServerService> provideSelfMakeupServiceProvider;

  // Unscoped setting repository provider, passed to many services. settingRepository() does not
  // use it; that method calls the module method directly with the shared database.
  private Provider<SettingRepository> provideSettingRepositoryProvider;

  // Scoped list cache of ParentStudentRecord, built by CacheModule from backend communication. It
  // feeds the iParent student service.
  private Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> provideStudentCacheServiceProvider;

  // Scoped student calendar service built in initialize2 from the center, calendar, class schedule
  // and backend services. It is injected into CenterCalendarFragment and ClassScheduleFragment.
  private Provider<StudentCalendarService> provideStudentCalendarServiceProvider;

  private Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> provideStudentInfoServiceProvider;

  // Scoped StudentService that the storage module builds from
  // provideiParentStudentServiceProvider. Most screens receive this one, but StudentListFragment,
  // StudentInformationFragment and StudentInformationUpdateFragment receive the iParent student
  // service directly.
  private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

  private Provider<Handler> provideStudntHandlerProvider;

  private Provider<Handler> provideSubjectHandlerProvider;

  private Provider<iParentSubjectRecordRepository> provideSubjectRecordRepositoryProvider;

  private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;

  private Provider<Handler> provideTitleHandlerProvider;

  private Provider<TitleRepository> provideTitleRepositoryProvider;

  // Scoped result helper typed over CenterRecord, the update event, SplashScreenActivity and the
  // update response. It is built from the language, update-local-data, account, center and
  // IParentApplication providers, and MainActivity and many fragments share it.
  private Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> provideUpdateLocalDataResultHelperProvider;

  private Provider<UserInfoService> provideUserInfoServiceProvider;

  private Provider<iParentMessageService> provideiParentMessageServiceProvider;

  // Scoped iParent student service combining the parent-student repository, the student info
  // service, the backend, the student cache and the status subject. The StudentService above is
  // derived from it.
  private Provider<iParentStudentService> provideiParentStudentServiceProvider;

  private Provider<SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory> salesRecordFilterFragmentSubcomponentFactoryProvider;

  private Provider<SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory> salesRecordsFragmentSubcomponentFactoryProvider;

  // Not scoped. Each get() assembles a new Set from the nine handler providers, and because those
  // providers are unscoped, the handler module methods run again each time.
  private Provider<Set<Handler>> setOfHandlerProvider;

  private Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory> studentInformationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory> studentInformationUpdateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory> studentListFragmentSubcomponentFactoryProvider;

  private Provider<PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

  // Kept as a field, unlike the other modules, because settingRepository() calls the module method
  // directly after construction. It is assigned in the constructor before initialize runs.
  private final DatabaseModule databaseModule;

  // Assigns databaseModule, then runs initialize and initialize2 in that order. initialize2 reads
  // providers such as the language, account, calendar and class schedule providers that initialize
  // assigns, so swapping the calls would pass null fields into its factories.
  private DaggerIParentApplicationComponent(CustomBackendApplicationModule customBackendApplicationModuleParam, IParentApplicationModule iParentApplicationModuleParam, BackendUpdateModule backendUpdateModuleParam, NetworkModule networkModuleParam, UpdateLocalModule updateLocalModuleParam, StorageModule storageModuleParam, iParentDatabaseModule iParentDatabaseModuleParam, DatabaseModule databaseModuleParam, CacheModule cacheModuleParam, iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam, SystemModule systemModuleParam, Application applicationParam) {
    this.databaseModule = databaseModuleParam;
    initialize(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
    initialize2(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
  }

  // Entry point for building the component. The returned Builder needs application(...) before
  // build().
  public static IParentApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Builds the application-wide injector map of 35 classes. The expected size 35 matches the
  // number of put calls, and ImmutableMap's build() throws IllegalArgumentException if a class is
  // put twice.
  private Map<Class<?>,
      Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The cast through Object turns each Provider of a specific subcomponent factory into the raw
    // Provider that the map type needs. Java generics are invariant, so a Provider of one factory
    // type is not a Provider<AndroidInjector.Factory<?>>. The class-level suppression covers these
    // casts.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(35).put(SplashScreenActivity.class, ((Provider) ((Object) splashScreenActivitySubcomponentFactoryProvider))).put(MainActivity.class, ((Provider) ((Object) mainActivitySubcomponentFactoryProvider))).put(MapViewActivity.class, ((Provider) ((Object) mapViewActivitySubcomponentFactoryProvider))).put(AttendanceActivity.class, ((Provider) ((Object) attendanceActivitySubcomponentFactoryProvider))).put(FullScreenImageViewerActivity.class, ((Provider) ((Object) fullScreenImageViewerActivitySubcomponentFactoryProvider))).put(PhotoViewerActivity.class, ((Provider) ((Object) photoViewerActivitySubcomponentFactoryProvider))).put(PhotoParamEditorActivity.class, ((Provider) ((Object) photoParamEditorActivitySubcomponentFactoryProvider))).put(StudentListFragment.class, ((Provider) ((Object) studentListFragmentSubcomponentFactoryProvider))).put(StudentInformationFragment.class, ((Provider) ((Object) studentInformationFragmentSubcomponentFactoryProvider))).put(StudentInformationUpdateFragment.class, ((Provider) ((Object) studentInformationUpdateFragmentSubcomponentFactoryProvider))).put(ApplicationSettingFragment.class, ((Provider) ((Object) applicationSettingFragmentSubcomponentFactoryProvider))).put(CenterCalendarFragment.class, ((Provider) ((Object) centerCalendarFragmentSubcomponentFactoryProvider))).put(NavigationDrawerFragment.class, ((Provider) ((Object) navigationDrawerFragmentSubcomponentFactoryProvider))).put(PhotoCornerFragment.class, ((Provider) ((Object) photoCornerFragmentSubcomponentFactoryProvider))).put(ContactInformationFragment.class, ((Provider) ((Object) contactInformationFragmentSubcomponentFactoryProvider))).put(CenterLocationFragment.class, ((Provider) ((Object) centerLocationFragmentSubcomponentFactoryProvider))).put(CenterInformationFragment.class, ((Provider) ((Object) centerInformationFragmentSubcomponentFactoryProvider))).put(iParentGCMService.class, ((Provider) ((Object) iParentGCMServiceSubcomponentFactoryProvider))).put(ClassScheduleFragment.class, ((Provider) ((Object) classScheduleFragmentSubcomponentFactoryProvider))).put(ClassScheduleFilterFragment.class, ((Provider) ((Object) classScheduleFilterFragmentSubcomponentFactoryProvider))).put(EnrollmentRecordsFragment.class, ((Provider) ((Object) enrollmentRecordsFragmentSubcomponentFactoryProvider))).put(EnrollmentRecordDetailViewFragment.class, ((Provider) ((Object) enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider))).put(EnrollmentRecordFilterFragment.class, ((Provider) ((Object) enrollmentRecordFilterFragmentSubcomponentFactoryProvider))).put(SalesRecordsFragment.class, ((Provider) ((Object) salesRecordsFragmentSubcomponentFactoryProvider))).put(SalesRecordFilterFragment.class, ((Provider) ((Object) salesRecordFilterFragmentSubcomponentFactoryProvider))).put(CouponRecordsFragment.class, ((Provider) ((Object) couponRecordsFragmentSubcomponentFactoryProvider))).put(ChangePasswordFragment.class, ((Provider) ((Object) changePasswordFragmentSubcomponentFactoryProvider))).put(MyAccountFragment.class, ((Provider) ((Object) myAccountFragmentSubcomponentFactoryProvider))).put(MessageContactCenterFragment.class, ((Provider) ((Object) messageContactCenterFragmentSubcomponentFactoryProvider))).put(MessageContactDetailFragment.class, ((Provider) ((Object) messageContactDetailFragmentSubcomponentFactoryProvider))).put(MessageContactDetailActivity.class, ((Provider) ((Object) messageContactDetailActivitySubcomponentFactoryProvider))).put(PaymentFragment.class, ((Provider) ((Object) paymentFragmentSubcomponentFactoryProvider))).put(PaymentRecyclerViewFragment.class, ((Provider) ((Object) paymentRecyclerViewFragmentSubcomponentFactoryProvider))).put(CheckoutFragment.class, ((Provider) ((Object) checkoutFragmentSubcomponentFactoryProvider))).put(WebViewFragment.class, ((Provider) ((Object) webViewFragmentSubcomponentFactoryProvider))).build();
  }

  // Creates a new DispatchingAndroidInjector on each call, from a newly built 35-entry map and an
  // empty string-keyed map. It serves IParentApplication and the activities whose subcomponents
  // add no fragment bindings: MapView, the two photo viewers, the photo editor and the message
  // detail activity.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Calls the module's setting repository method directly with the cached database on every call,
  // instead of going through provideSettingRepositoryProvider. In this class only MainActivity's
  // injection uses it.
  private SettingRepository settingRepository() {
    return DatabaseModule_ProvideSettingRepositoryFactory.provideSettingRepository(databaseModule, provideDatabaseProvider.get());
  }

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
    // Every anonymous provider in this run returns a new factory from get(). The factories are
    // inner classes, so each carries a reference to this component and reads its provider fields
    // at injection time. For example, a SplashScreenActivity lookup calls this provider, gets a
    // new SplashScreenActivitySubcomponentFactory, and its create builds the subcomponent.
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
    // From here on the providers are for fragments bound at application level. All four maps built
    // in this class include them, so any host activity's injector can dispatch to these classes.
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
    // The GCM service is an Android service rather than an activity or fragment, but it is
    // dispatched through the same class-keyed maps as the screens.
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
    // The assignment inside the argument list sets the type adapter factories field and uses it in
    // one expression, so the field exists before Gson's factory captures it. Both are scoped, so
    // one Gson is built over one factories array.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam, provideGsonRuntimeTypeAdapterFactoriesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory.create(backendUpdateModuleParam))));
    // One expression creates the chain Application instance, Context, SQLiteOpenHelper,
    // SQLiteDatabase and setting repository. Each inner assignment stores a field that later
    // statements reuse, and because the helper and database are scoped, every repository shares
    // them.
    this.provideSettingRepositoryProvider = DatabaseModule_ProvideSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDatabaseFactory.create(iParentDatabaseModuleParam, provideSQLiteDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideSQLiteDatabaseFactory.create(iParentDatabaseModuleParam, provideContextProvider = CustomBackendApplicationModule_ProvideContextFactory.create(customBackendApplicationModuleParam, applicationProvider = InstanceFactory.create(applicationParam)))))));
    // System info needs IParentApplication and settings, so provideApplicationProvider is assigned
    // here from the applicationProvider set in the previous statement.
    this.provideParentSystemInfoServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory.create(iParentSystemInfoServiceModuleParam, provideApplicationProvider = DoubleCheck.provider(IParentApplicationModule_ProvideApplicationFactory.create(iParentApplicationModuleParam, applicationProvider)), provideSettingRepositoryProvider));
    // The country code service is created now because the user info service in the next statement
    // takes it. Its repository provider is unscoped.
    this.provideCountryCodeServiceProvider = DoubleCheck.provider(StorageModule_ProvideCountryCodeServiceFactory.create(storageModuleParam, provideCountryCodeRecordRepositoryProvider = DatabaseModule_ProvideCountryCodeRecordRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider)));
    // User info must exist before the OkHttpClient, which takes it together with Gson.
    this.provideUserInfoServiceProvider = DoubleCheck.provider(SystemModule_ProvideUserInfoServiceFactory.create(systemModuleParam, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideCountryCodeServiceProvider));
    // The OkHttpClient is assigned inside the backend service's arguments, so both the client
    // field and the backend service are ready for the language service. The client and the service
    // share the one Gson.
    this.provideBackendServerHttpCommunicationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory.create(networkModuleParam, provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideGsonProvider, provideUserInfoServiceProvider)), provideGsonProvider));
    this.provideCenterRepositoryProvider = iParentDatabaseModule_ProvideCenterRepositoryFactory.create(
        iParentDatabaseModuleParam, provideDatabaseProvider);
    this.provideTitleRepositoryProvider = DatabaseModule_ProvideTitleRepositoryFactory.create(
        databaseModuleParam, provideDatabaseProvider);
    // The language service needs the title repository assigned just above and the backend service
    // created earlier, and the center, account and product providers below take it.
    this.provideLanguageServiceProvider = DoubleCheck.provider(StorageModule_ProvideLanguageServiceFactory.create(storageModuleParam, applicationProvider, provideTitleRepositoryProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    // The status subject has no dependencies and is created before the center service, the account
    // service and the repositories that take it.
    this.provideAccountStatusSubjectProvider = DoubleCheck.provider(SystemModule_ProvideAccountStatusSubjectFactory.create(systemModuleParam));
    // The center service depends on the language service and the status subject, so it follows
    // both. The account service next also needs it, as does every handler below.
    this.provideCenterServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterServiceFactory.create(storageModuleParam, provideCenterRepositoryProvider, provideLanguageServiceProvider, provideAccountStatusSubjectProvider));
    // The last-update-time repository, the update-local-data services and several feature services
    // below take this account service.
    this.provideAccountServiceProvider = DoubleCheck.provider(SystemModule_ProvideAccountServiceFactory.create(systemModuleParam, provideUserInfoServiceProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider, provideAccountStatusSubjectProvider, provideApplicationProvider));
    this.proviceLastUpdateTimeRepositoryProvider = DatabaseModule_ProviceLastUpdateTimeRepositoryFactory.create(
        databaseModuleParam, provideDatabaseProvider, provideAccountStatusSubjectProvider);
    // Unscoped, like the other repositories from iParentDatabaseModule. It must precede the
    // iParent student service and DbHelper, which take it.
    this.provideParentStudentRecordParentStudentRecordRepositoryProvider = iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
    this.provideImageUploadServiceProvider = DoubleCheck.provider(StorageModule_ProvideImageUploadServiceFactory.create(storageModuleParam, provideBackendServerHttpCommunicationServiceProvider));
    this.provideStudentInfoServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentInfoServiceFactory.create(storageModuleParam, provideImageUploadServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.provideStudentCacheServiceProvider = DoubleCheck.provider(CacheModule_ProvideStudentCacheServiceFactory.create(cacheModuleParam, provideBackendServerHttpCommunicationServiceProvider));
    // All five dependencies of the iParent student service are assigned just above or earlier, so
    // none is captured as null.
    this.provideiParentStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideiParentStudentServiceFactory.create(storageModuleParam, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideStudentInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideStudentCacheServiceProvider, provideAccountStatusSubjectProvider));
    this.provideLeaveNatureRepositoryProvider = DatabaseModule_ProvideLeaveNatureRepositoryFactory.create(
        databaseModuleParam, provideDatabaseProvider);
    this.provideAttendanceNatureServiceProvider = DoubleCheck.provider(StorageModule_ProvideAttendanceNatureServiceFactory.create(storageModuleParam, provideLeaveNatureRepositoryProvider, provideParentSystemInfoServiceProvider, provideAccountStatusSubjectProvider));
    // Each handler provider from here on is created right after the service it takes, so no
    // handler captures a null field.
    this.provideAttendanceNatureHandlerProvider = UpdateLocalModule_ProvideAttendanceNatureHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideAttendanceNatureServiceProvider);
    // Built from CalendarRepository's own factory, not a module, taking only the database.
    this.calendarRepositoryProvider = CalendarRepository_Factory.create(provideDatabaseProvider);
    this.provideCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideCalendarServiceFactory.create(storageModuleParam, calendarRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideCalendarHandlerProvider = UpdateLocalModule_ProvideCalendarHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCalendarServiceProvider);
    this.provideCenterHandlerProvider = UpdateLocalModule_ProvideCenterHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider);
    this.provideCenterSettingRepositoryProvider = DatabaseModule_ProvideCenterSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideCenterSettingServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterSettingServiceFactory.create(storageModuleParam, provideCenterSettingRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideCenterSettingHandlerProvider = UpdateLocalModule_ProvideCenterSettingHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCenterSettingServiceProvider);
    // Likewise built from ProductRepository's own factory, taking the database and the language
    // service.
    this.productRepositoryProvider = ProductRepository_Factory.create(provideDatabaseProvider, provideLanguageServiceProvider);
    this.provideProductServiceProvider = DoubleCheck.provider(StorageModule_ProvideProductServiceFactory.create(storageModuleParam, productRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideProductHandlerProvider = UpdateLocalModule_ProvideProductHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideProductServiceProvider);
    this.provideSubjectRecordRepositoryProvider = iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
    this.provideSubjectServiceProvider = DoubleCheck.provider(StorageModule_ProvideSubjectServiceFactory.create(storageModuleParam, provideSubjectRecordRepositoryProvider, provideAccountStatusSubjectProvider));
    this.provideSubjectHandlerProvider = UpdateLocalModule_ProvideSubjectHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideSubjectServiceProvider);
    this.provideTitleHandlerProvider = UpdateLocalModule_ProvideTitleHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider);
    // StudentService wraps the scoped iParent student service. The student handler that follows
    // needs this provider and IParentApplication.
    this.provideStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentServiceFactory.create(storageModuleParam, provideiParentStudentServiceProvider));
    this.provideStudntHandlerProvider = UpdateLocalModule_ProvideStudntHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideStudentServiceProvider, provideApplicationProvider);
    this.provideInstructorRepositoryProvider = iParentDatabaseModule_ProvideInstructorRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
    this.provideInstructorServiceProvider = DoubleCheck.provider(StorageModule_ProvideInstructorServiceFactory.create(storageModuleParam, provideInstructorRepositoryProvider, provideLanguageServiceProvider));
    this.provideInstructorHandlerProvider = UpdateLocalModule_ProvideInstructorHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideInstructorServiceProvider);
    // The builder is sized for nine single providers and zero collection providers, matching the
    // nine addProvider calls. Because the result is a Set, two handlers that compare equal would
    // collapse into one entry.
    this.setOfHandlerProvider = (SetFactory) SetFactory.builder(9, 0).addProvider(provideAttendanceNatureHandlerProvider).addProvider(provideCalendarHandlerProvider).addProvider(provideCenterHandlerProvider).addProvider(provideCenterSettingHandlerProvider).addProvider(provideProductHandlerProvider).addProvider(provideSubjectHandlerProvider).addProvider(provideTitleHandlerProvider).addProvider(provideStudntHandlerProvider).addProvider(provideInstructorHandlerProvider).build();
    // Placed after every handler, so all nine providers in the set exist. Its eight providers are
    // backend, system info, center, account, last-update-time repository, iParent student service,
    // settings and the handler set.
    this.provideIParentUpdateLocalDataServicesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory.create(backendUpdateModuleParam, provideBackendServerHttpCommunicationServiceProvider, provideParentSystemInfoServiceProvider, provideCenterServiceProvider, provideAccountServiceProvider, proviceLastUpdateTimeRepositoryProvider, provideiParentStudentServiceProvider, provideSettingRepositoryProvider, setOfHandlerProvider));
    // PdfiumCore is created before Glide and the outbox message service, both of which take it.
    this.providePdfiumCoreProvider = DoubleCheck.provider(SystemModule_ProvidePdfiumCoreFactory.create(systemModuleParam, provideApplicationProvider));
    this.provideGlideServiceProvider = DoubleCheck.provider(SystemModule_ProvideGlideServiceFactory.create(systemModuleParam, provideApplicationProvider, providePdfiumCoreProvider, provideOkHttpClientProvider));
    // DbHelper takes ten repository providers, all assigned earlier. Being scoped and read only by
    // IParentApplication injection, it is built on that first get().
    this.provideDbHelperProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDbHelperFactory.create(iParentDatabaseModuleParam, provideSettingRepositoryProvider, provideCenterSettingRepositoryProvider, calendarRepositoryProvider, provideCenterRepositoryProvider, provideTitleRepositoryProvider, productRepositoryProvider, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideSubjectRecordRepositoryProvider, proviceLastUpdateTimeRepositoryProvider, provideLeaveNatureRepositoryProvider));
    this.provideCenterPolicyDisclaimerServiceProvider = DoubleCheck.provider(SystemModule_ProvideCenterPolicyDisclaimerServiceFactory.create(systemModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideSettingRepositoryProvider));
    this.provideCenterBGImageServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory.create(iParentSystemInfoServiceModuleParam, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider));
    // The result helper needs the update-local-data services assigned just above, so it must
    // follow them.
    this.provideUpdateLocalDataResultHelperProvider = DoubleCheck.provider(BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory.create(backendUpdateModuleParam, provideLanguageServiceProvider, provideIParentUpdateLocalDataServicesProvider, provideAccountServiceProvider, provideCenterServiceProvider, provideApplicationProvider));
    this.provideILocalizationProvider = DoubleCheck.provider(StorageModule_ProvideILocalizationFactory.create(storageModuleParam, provideLanguageServiceProvider, provideCenterServiceProvider));
    // The center-select subject is derived from the center service. Together with the
    // outstanding-payment cache below, it must exist before the online payment service.
    this.provideCenterSelectSubjectProvider = DoubleCheck.provider(StorageModule_ProvideCenterSelectSubjectFactory.create(storageModuleParam, provideCenterServiceProvider));
    this.privideOutstandingPaymentServiceProvider = DoubleCheck.provider(PaymentModule_PrivideOutstandingPaymentServiceFactory.create(provideBackendServerHttpCommunicationServiceProvider));
    // The online payment service comes late because it needs localization, the center-select
    // subject and the outstanding-payment cache, which are assigned just before it.
    // PaymentModule's factories take no module instance.
    this.provideOnlinePaymentServiceProvider = DoubleCheck.provider(PaymentModule_ProvideOnlinePaymentServiceFactory.create(provideCenterServiceProvider, provideCenterSelectSubjectProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideSubjectServiceProvider, provideProductServiceProvider, provideILocalizationProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, privideOutstandingPaymentServiceProvider, provideGsonProvider));
    this.provideInBoxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideInBoxMessageServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.provideOutboxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideOutboxMessageServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideAccountServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, providePdfiumCoreProvider));
    // The message service combines the inbox and outbox services created in the two statements
    // above with seven more providers, including the instructor service.
    this.provideiParentMessageServiceProvider = DoubleCheck.provider(MessageModule_ProvideiParentMessageServiceFactory.create(provideCenterServiceProvider, provideParentSystemInfoServiceProvider, provideInBoxMessageServiceProvider, provideOutboxMessageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideAccountServiceProvider, provideInstructorServiceProvider, provideStudentServiceProvider, provideLanguageServiceProvider));
    // The class schedule service is assigned here because the student calendar service in
    // initialize2 takes it.
    this.provideClassScheduleServiceProvider = DoubleCheck.provider(StorageModule_ProvideClassScheduleServiceFactory.create(storageModuleParam, provideApplicationProvider, provideCenterServiceProvider, provideStudentServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    // EnrollmentModule's factory takes no module instance. The service combines the center,
    // subject, student, language and backend providers.
    this.provideEnrollmentServicesProvider = DoubleCheck.provider(EnrollmentModule_ProvideEnrollmentServicesFactory.create(provideCenterServiceProvider, provideSubjectServiceProvider, provideStudentServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
  }

  // Second half of provider setup. It only reads fields that initialize already assigned or that
  // this method assigns before use.
  private void initialize2(final CustomBackendApplicationModule customBackendApplicationModuleParam, final IParentApplicationModule iParentApplicationModuleParam, final BackendUpdateModule backendUpdateModuleParam, final NetworkModule networkModuleParam, final UpdateLocalModule updateLocalModuleParam, final StorageModule storageModuleParam, final iParentDatabaseModule iParentDatabaseModuleParam, final DatabaseModule databaseModuleParam, final CacheModule cacheModuleParam, final iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam, final SystemModule systemModuleParam, final Application applicationParam) {
    // The image slider service comes first because the notification service in the next statement
    // takes it.
    this.provideImageSliderServiceProvider = DoubleCheck.provider(NotificationModule_ProvideImageSliderServiceFactory.create(provideLanguageServiceProvider, provideCenterServiceProvider));
    this.provideNotificationServiceProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationServiceFactory.create(provideAccountServiceProvider, provideCenterServiceProvider, provideStudentServiceProvider, provideILocalizationProvider, provideBackendServerHttpCommunicationServiceProvider, provideSubjectServiceProvider, provideImageSliderServiceProvider));
    this.provideDebugUtilsProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideDebugUtilsFactory.create(iParentSystemInfoServiceModuleParam, provideParentSystemInfoServiceProvider));
    // The student calendar service needs the calendar and class schedule services assigned in
    // initialize.
    this.provideStudentCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentCalendarServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideCalendarServiceProvider, provideClassScheduleServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.providePhotoServiceProvider = DoubleCheck.provider(StorageModule_ProvidePhotoServiceFactory.create(storageModuleParam, provideAccountServiceProvider, provideCenterServiceProvider, provideILocalizationProvider, provideBackendServerHttpCommunicationServiceProvider));
    // ClassScheduleModule's self-makeup factory takes no module instance, only the center and
    // backend services.
    this.provideSelfMakeupServiceProvider = DoubleCheck.provider(ClassScheduleModule_ProvideSelfMakeupServiceFactory.create(provideCenterServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.provideSalesRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideSalesRecordServiceFactory.create(provideCenterServiceProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideProductServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    // The coupon record service is the last provider assigned. SalesModule's factories take no
    // module instance.
    this.provideCouponRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideCouponRecordServiceFactory.create(provideCenterServiceProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideILocalizationProvider));
  }

  // Fills the application object's fields. The constructor has already assigned every provider it
  // reads.
  @Override
  public void inject(IParentApplication iParentApplication) {
    injectIParentApplication(iParentApplication);
  }

  // The first get() on each scoped provider here builds that service and caches it. DoubleCheck
  // locks around creation, so concurrent first calls still yield one instance, and later screens
  // receive the same objects the application holds.
  private IParentApplication injectIParentApplication(IParentApplication instance) {
    // The application's injector is built from the 35-entry map. It can dispatch to
    // application-level bindings but not to fragments bound only inside the splash, main or
    // attendance subcomponents.
    CustomBackendApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // This get() constructs the update-local-data services and any of their scoped dependencies
    // not yet built.
    IParentApplication_MembersInjector.injectUpdateLocalDataServices(instance, provideIParentUpdateLocalDataServicesProvider.get());
    IParentApplication_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
    IParentApplication_MembersInjector.injectCalendarService(instance, provideCalendarServiceProvider.get());
    IParentApplication_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
    IParentApplication_MembersInjector.injectCenterSettingService(instance, provideCenterSettingServiceProvider.get());
    IParentApplication_MembersInjector.injectProductService(instance, provideProductServiceProvider.get());
    IParentApplication_MembersInjector.injectSubjectService(instance, provideSubjectServiceProvider.get());
    IParentApplication_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
    IParentApplication_MembersInjector.injectSystemInfoService(instance, provideParentSystemInfoServiceProvider.get());
    IParentApplication_MembersInjector.injectGlideService(instance, provideGlideServiceProvider.get());
    // DbHelper is requested only here, so its ten repositories are reached from this injection
    // alone.
    IParentApplication_MembersInjector.injectDbHelper(instance, provideDbHelperProvider.get());
    IParentApplication_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
    return instance;
  }

  // Collects the single required Application. build() creates all eleven modules with their
  // no-argument constructors, so this Builder offers no way to pass other module instances.
  private static final class Builder implements IParentApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails here with NullPointerException rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public IParentApplicationComponent build() {
      // Throws IllegalStateException when application(...) was never called, so a component is not
      // built without its root Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The module order must match the constructor's parameter order, and the Application is
      // passed last.
      return new DaggerIParentApplicationComponent(new CustomBackendApplicationModule(), new IParentApplicationModule(), new BackendUpdateModule(), new NetworkModule(), new UpdateLocalModule(), new StorageModule(), new iParentDatabaseModule(), new DatabaseModule(), new CacheModule(), new iParentSystemInfoServiceModule(), new SystemModule(), application);
    }
  }

  // Factory returned by the splash provider. create rejects a null activity and returns a new
  // subcomponent, so each injected activity gets its own set of fragment providers.
  private final class SplashScreenActivitySubcomponentFactory implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent create(SplashScreenActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashScreenActivitySubcomponentImpl(instance);
    }
  }

  // Subcomponent for SplashScreenActivity. It adds six fragment factories on top of the
  // application-wide map and reads all services from the enclosing component's scoped providers.
  private final class SplashScreenActivitySubcomponentImpl implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
    /**
     * The six provider fields are assigned by initialize, which the constructor calls, so they are
     * set before any map is built from them.
     */
    private Provider<
            SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment
                .CenterDeclaimerFragmentSubcomponent.Factory>
        centerDeclaimerFragmentSubcomponentFactoryProvider;

    private Provider<
            SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment
                .CenterSelectorFragmentSubcomponent.Factory>
        centerSelectorFragmentSubcomponentFactoryProvider;

    private Provider<
            SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment
                .CenterSplashScreenFragmentSubcomponent.Factory>
        centerSplashScreenFragmentSubcomponentFactoryProvider;

    private Provider<
            SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent
                .Factory>
        loginFragmentSubcomponentFactoryProvider;

    private Provider<
            SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment
                .ResetPasswordFragmentSubcomponent.Factory>
        resetPasswordFragmentSubcomponentFactoryProvider;

    private Provider<
            SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent
                .Factory>
        splashFragmentSubcomponentFactoryProvider;

    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity activity) {
      initialize(activity);
    }

    /**
     * Returns 41 entries: the 35 application-wide bindings, then six fragments reachable only
     * through this activity's injector. For example, a LoginFragment lookup maps to
     * loginFragmentSubcomponentFactoryProvider, and the application map has no such key.
     * Unqualified application-level fields resolve to the enclosing component.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(41)
          .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
          .put(AttendanceActivity.class, (Provider) attendanceActivitySubcomponentFactoryProvider)
          .put(FullScreenImageViewerActivity.class, (Provider) fullScreenImageViewerActivitySubcomponentFactoryProvider)
          .put(PhotoViewerActivity.class, (Provider) photoViewerActivitySubcomponentFactoryProvider)
          .put(PhotoParamEditorActivity.class, (Provider) photoParamEditorActivitySubcomponentFactoryProvider)
          .put(StudentListFragment.class, (Provider) studentListFragmentSubcomponentFactoryProvider)
          .put(StudentInformationFragment.class, (Provider) studentInformationFragmentSubcomponentFactoryProvider)
          .put(StudentInformationUpdateFragment.class, (Provider) studentInformationUpdateFragmentSubcomponentFactoryProvider)
          .put(ApplicationSettingFragment.class, (Provider) applicationSettingFragmentSubcomponentFactoryProvider)
          .put(CenterCalendarFragment.class, (Provider) centerCalendarFragmentSubcomponentFactoryProvider)
          .put(NavigationDrawerFragment.class, (Provider) navigationDrawerFragmentSubcomponentFactoryProvider)
          .put(PhotoCornerFragment.class, (Provider) photoCornerFragmentSubcomponentFactoryProvider)
          .put(ContactInformationFragment.class, (Provider) contactInformationFragmentSubcomponentFactoryProvider)
          .put(CenterLocationFragment.class, (Provider) centerLocationFragmentSubcomponentFactoryProvider)
          .put(CenterInformationFragment.class, (Provider) centerInformationFragmentSubcomponentFactoryProvider)
          .put(iParentGCMService.class, (Provider) iParentGCMServiceSubcomponentFactoryProvider)
          .put(ClassScheduleFragment.class, (Provider) classScheduleFragmentSubcomponentFactoryProvider)
          .put(ClassScheduleFilterFragment.class, (Provider) classScheduleFilterFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordsFragment.class, (Provider) enrollmentRecordsFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordDetailViewFragment.class, (Provider) enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordFilterFragment.class, (Provider) enrollmentRecordFilterFragmentSubcomponentFactoryProvider)
          .put(SalesRecordsFragment.class, (Provider) salesRecordsFragmentSubcomponentFactoryProvider)
          .put(SalesRecordFilterFragment.class, (Provider) salesRecordFilterFragmentSubcomponentFactoryProvider)
          .put(CouponRecordsFragment.class, (Provider) couponRecordsFragmentSubcomponentFactoryProvider)
          .put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentFactoryProvider)
          .put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentFactoryProvider)
          .put(MessageContactCenterFragment.class, (Provider) messageContactCenterFragmentSubcomponentFactoryProvider)
          .put(MessageContactDetailFragment.class, (Provider) messageContactDetailFragmentSubcomponentFactoryProvider)
          .put(MessageContactDetailActivity.class, (Provider) messageContactDetailActivitySubcomponentFactoryProvider)
          .put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider)
          .put(PaymentRecyclerViewFragment.class, (Provider) paymentRecyclerViewFragmentSubcomponentFactoryProvider)
          .put(CheckoutFragment.class, (Provider) checkoutFragmentSubcomponentFactoryProvider)
          .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider)
          .put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
          .put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentSubcomponentFactoryProvider)
          .put(CenterDeclaimerFragment.class, (Provider) centerDeclaimerFragmentSubcomponentFactoryProvider)
          .put(CenterSplashScreenFragment.class, (Provider) centerSplashScreenFragmentSubcomponentFactoryProvider)
          .put(CenterSelectorFragment.class, (Provider) centerSelectorFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new injector on each call. injectSplashScreenActivity calls it once, so each
     * injected activity keeps its own injector and map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provider returns a new factory. CenterDeclaimerFragment and CenterSelectorFragment use
     * factory classes distinct from MainActivity's, although their injections match.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashScreenActivity activity) {
      splashFragmentSubcomponentFactoryProvider = new Provider<SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory();
        }
      };
      loginFragmentSubcomponentFactoryProvider = new Provider<SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      resetPasswordFragmentSubcomponentFactoryProvider = new Provider<SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory>() {
        @Override
        public SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory get() {
          return new ResetPasswordFragmentSubcomponentFactory();
        }
      };
      centerDeclaimerFragmentSubcomponentFactoryProvider = new Provider<SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory>() {
        @Override
        public SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory get() {
          return new SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentFactory();
        }
      };
      centerSplashScreenFragmentSubcomponentFactoryProvider = new Provider<SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory>() {
        @Override
        public SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory get() {
          return new CenterSplashScreenFragmentSubcomponentFactory();
        }
      };
      centerSelectorFragmentSubcomponentFactoryProvider = new Provider<SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory>() {
        @Override
        public SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory get() {
          return new SSAFBM_BCSF_CenterSelectorFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Called after create. It delegates to the private method that fills the activity's fields.
     */
    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * Installs this subcomponent's injector first, then five services. All five come from scoped
     * providers, so they are the same objects IParentApplication and other screens hold.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // This is the 41-entry injector, the only map in this class holding LoginFragment,
      // ResetPasswordFragment, SplashFragment and CenterSplashScreenFragment.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SplashScreenActivity_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectDisclaimerService(instance, provideCenterPolicyDisclaimerServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectCommunicationService(instance, provideBackendServerHttpCommunicationServiceProvider.get());
      return instance;
    }

    /**
     * Like the other fragment factories, it null-checks the fragment and builds a subcomponent on
     * each create call.
     */
    private final class SplashFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent create(SplashFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SplashFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Returned by loginFragmentSubcomponentFactoryProvider. The subcomponent it builds holds no
     * state of its own.
     */
    private final class LoginFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent create(LoginFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LoginFragmentSubcomponentImpl(instance);
      }
    }

    private final class ResetPasswordFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent create(ResetPasswordFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ResetPasswordFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Splash-side factory for CenterDeclaimerFragment. MainActivity has a separate factory class
     * for the same fragment class.
     */
    private final class SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent create(CenterDeclaimerFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(instance);
      }
    }

    private final class CenterSplashScreenFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent create(CenterSplashScreenFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CenterSplashScreenFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Splash-side selector factory. A selector injected while hosted here is resolved through this
     * class, not MainActivity's.
     */
    private final class SSAFBM_BCSF_CenterSelectorFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent create(CenterSelectorFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * The login subcomponent keeps no state. Injection reads the enclosing component's providers
     * through the outer instance.
     */
    private final class LoginFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragment instance) {

      }

      @Override
      public void inject(LoginFragment instance) {
        injectLoginFragment(instance);
      }

      /**
       * Six services, all from scoped providers: center background image, system info, account,
       * backend, language and country code. The country code service is the same one the user info
       * service was built from.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectCenterBGImageService(instance, provideCenterBGImageServiceProvider.get());
        LoginFragment_MembersInjector.injectSystemInfoService(instance, provideParentSystemInfoServiceProvider.get());
        LoginFragment_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
        LoginFragment_MembersInjector.injectCommunicationService(instance, provideBackendServerHttpCommunicationServiceProvider.get());
        LoginFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
        LoginFragment_MembersInjector.injectCountryCodeService(instance, provideCountryCodeServiceProvider.get());
        return instance;
      }
    }

    /**
     * Same four injections as MainActivity's declaimer subcomponent: background image, center,
     * disclaimer and system info.
     */
    private final class SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent {
      private SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(CenterDeclaimerFragment instance) {

      }

      @Override
      public void inject(CenterDeclaimerFragment instance) {
        injectCenterDeclaimerFragment(instance);
      }

      private CenterDeclaimerFragment injectCenterDeclaimerFragment(CenterDeclaimerFragment instance) {
        CenterDeclaimerFragment_MembersInjector.injectCenterBGImageService(instance, provideCenterBGImageServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectDisclaimerService(instance, provideCenterPolicyDisclaimerServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectSystemInfoService(instance, provideParentSystemInfoServiceProvider.get());
        return instance;
      }
    }

    /**
     * The center splash screen subcomponent is reachable only through the splash injector.
     */
    private final class CenterSplashScreenFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent {
      private CenterSplashScreenFragmentSubcomponentImpl(CenterSplashScreenFragment instance) {

      }

      @Override
      public void inject(CenterSplashScreenFragment instance) {
        injectCenterSplashScreenFragment(instance);
      }

      /**
       * Gets the shared result helper, the center service and the StudentService wrapper rather
       * than the iParent student service.
       */
      private CenterSplashScreenFragment injectCenterSplashScreenFragment(CenterSplashScreenFragment instance) {
        CenterSplashScreenFragment_MembersInjector.injectResultHandler(instance, provideUpdateLocalDataResultHelperProvider.get());
        CenterSplashScreenFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        CenterSplashScreenFragment_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
        return instance;
      }
    }

    /**
     * The reset-password subcomponent needs only the background image and account services.
     */
    private final class ResetPasswordFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent {
      private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragment instance) {

      }

      @Override
      public void inject(ResetPasswordFragment instance) {
        injectResetPasswordFragment(instance);
      }

      private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
        ResetPasswordFragment_MembersInjector.injectCenterBGImageService(instance, provideCenterBGImageServiceProvider.get());
        ResetPasswordFragment_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
        return instance;
      }
    }

    /**
     * The splash fragment receives the account, system info and language services, all scoped.
     */
    private final class SplashFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment instance) {

      }

      @Override
      public void inject(SplashFragment instance) {
        injectSplashFragment(instance);
      }

      private SplashFragment injectSplashFragment(SplashFragment instance) {
        SplashFragment_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
        SplashFragment_MembersInjector.injectSystemInfoService(instance, provideParentSystemInfoServiceProvider.get());
        SplashFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
        return instance;
      }
    }

    /**
     * Splash-side selector subcomponent. MainActivity's version injects the same four services.
     */
    private final class SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent {
      private SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl(CenterSelectorFragment instance) {

      }

      @Override
      public void inject(CenterSelectorFragment instance) {
        injectCenterSelectorFragment(instance);
      }

      private CenterSelectorFragment injectCenterSelectorFragment(CenterSelectorFragment instance) {
        CenterSelectorFragment_MembersInjector.injectResultHelper(instance, provideUpdateLocalDataResultHelperProvider.get());
        CenterSelectorFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        CenterSelectorFragment_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
        CenterSelectorFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
        return instance;
      }
    }
  }

  // Factory for MainActivity. Each create call yields a new subcomponent with its own five
  // fragment providers.
  private final class MainActivitySubcomponentFactory
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for MainActivity. It adds five fragments to the application map, and two of them
  // also have splash-side bindings.
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private Provider<
            MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent
                .Factory>
        centerDeclaimerFragmentSubcomponentFactoryProvider;

    private Provider<
            MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory>
        centerPolicyFragmentSubcomponentFactoryProvider;

    private Provider<
            MainActivityModule_BindCenterPrivacyPolicyFragment
                .CenterPrivacyPolicyFragmentSubcomponent.Factory>
        centerPrivacyPolicyFragmentSubcomponentFactoryProvider;

    private Provider<
            MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory>
        centerSelectorFragmentSubcomponentFactoryProvider;

    private Provider<
            MainActivityModule_BindNotificationsCenterFragment
                .NotificationsCenterFragmentSubcomponent.Factory>
        notificationsCenterFragmentSubcomponentFactoryProvider;

    /**
     * The fragment providers are assigned here, before any injection can build the map.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    // Injector factories for the application-wide bindings plus the fragments scoped to MainActivity
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Size 40 is the 35 application-wide entries plus five. NotificationsCenterFragment,
      // CenterPolicyFragment and CenterPrivacyPolicyFragment appear in no other map in this class.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40)
          .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
          .put(AttendanceActivity.class, (Provider) attendanceActivitySubcomponentFactoryProvider)
          .put(FullScreenImageViewerActivity.class, (Provider) fullScreenImageViewerActivitySubcomponentFactoryProvider)
          .put(PhotoViewerActivity.class, (Provider) photoViewerActivitySubcomponentFactoryProvider)
          .put(PhotoParamEditorActivity.class, (Provider) photoParamEditorActivitySubcomponentFactoryProvider)
          .put(StudentListFragment.class, (Provider) studentListFragmentSubcomponentFactoryProvider)
          .put(StudentInformationFragment.class, (Provider) studentInformationFragmentSubcomponentFactoryProvider)
          .put(StudentInformationUpdateFragment.class, (Provider) studentInformationUpdateFragmentSubcomponentFactoryProvider)
          .put(ApplicationSettingFragment.class, (Provider) applicationSettingFragmentSubcomponentFactoryProvider)
          .put(CenterCalendarFragment.class, (Provider) centerCalendarFragmentSubcomponentFactoryProvider)
          .put(NavigationDrawerFragment.class, (Provider) navigationDrawerFragmentSubcomponentFactoryProvider)
          .put(PhotoCornerFragment.class, (Provider) photoCornerFragmentSubcomponentFactoryProvider)
          .put(ContactInformationFragment.class, (Provider) contactInformationFragmentSubcomponentFactoryProvider)
          .put(CenterLocationFragment.class, (Provider) centerLocationFragmentSubcomponentFactoryProvider)
          .put(CenterInformationFragment.class, (Provider) centerInformationFragmentSubcomponentFactoryProvider)
          .put(iParentGCMService.class, (Provider) iParentGCMServiceSubcomponentFactoryProvider)
          .put(ClassScheduleFragment.class, (Provider) classScheduleFragmentSubcomponentFactoryProvider)
          .put(ClassScheduleFilterFragment.class, (Provider) classScheduleFilterFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordsFragment.class, (Provider) enrollmentRecordsFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordDetailViewFragment.class, (Provider) enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordFilterFragment.class, (Provider) enrollmentRecordFilterFragmentSubcomponentFactoryProvider)
          .put(SalesRecordsFragment.class, (Provider) salesRecordsFragmentSubcomponentFactoryProvider)
          .put(SalesRecordFilterFragment.class, (Provider) salesRecordFilterFragmentSubcomponentFactoryProvider)
          .put(CouponRecordsFragment.class, (Provider) couponRecordsFragmentSubcomponentFactoryProvider)
          .put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentFactoryProvider)
          .put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentFactoryProvider)
          .put(MessageContactCenterFragment.class, (Provider) messageContactCenterFragmentSubcomponentFactoryProvider)
          .put(MessageContactDetailFragment.class, (Provider) messageContactDetailFragmentSubcomponentFactoryProvider)
          .put(MessageContactDetailActivity.class, (Provider) messageContactDetailActivitySubcomponentFactoryProvider)
          .put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider)
          .put(PaymentRecyclerViewFragment.class, (Provider) paymentRecyclerViewFragmentSubcomponentFactoryProvider)
          .put(CheckoutFragment.class, (Provider) checkoutFragmentSubcomponentFactoryProvider)
          .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider)
          .put(CenterSelectorFragment.class, (Provider) centerSelectorFragmentSubcomponentFactoryProvider)
          .put(CenterDeclaimerFragment.class, (Provider) centerDeclaimerFragmentSubcomponentFactoryProvider)
          .put(NotificationsCenterFragment.class, (Provider) notificationsCenterFragmentSubcomponentFactoryProvider)
          .put(CenterPolicyFragment.class, (Provider) centerPolicyFragmentSubcomponentFactoryProvider)
          .put(CenterPrivacyPolicyFragment.class, (Provider) centerPrivacyPolicyFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds the 40-entry injector anew on each call. Only injectMainActivity uses it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Five providers, each returning a new factory whose subcomponent holds no state.
     */
    private void initialize(final MainActivity activity) {
      this.centerSelectorFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent
                    .Factory
                get() {
              return new MAM_BCSF_CenterSelectorFragmentSubcomponentFactory();
            }
          };
      this.centerDeclaimerFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent
                    .Factory
                get() {
              return new MAM_BCDF_CenterDeclaimerFragmentSubcomponentFactory();
            }
          };
      this.notificationsCenterFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_BindNotificationsCenterFragment
                  .NotificationsCenterFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_BindNotificationsCenterFragment
                    .NotificationsCenterFragmentSubcomponent.Factory
                get() {
              return new NotificationsCenterFragmentSubcomponentFactory();
            }
          };
      this.centerPolicyFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent
                    .Factory
                get() {
              return new CenterPolicyFragmentSubcomponentFactory();
            }
          };
      this.centerPrivacyPolicyFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_BindCenterPrivacyPolicyFragment
                  .CenterPrivacyPolicyFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_BindCenterPrivacyPolicyFragment
                    .CenterPrivacyPolicyFragmentSubcomponent.Factory
                get() {
              return new CenterPrivacyPolicyFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fills fifteen services after the injector. All come from scoped providers except the setting
     * repository, which settingRepository() obtains by calling the module method again on each
     * injection.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity's injector is the 40-entry map, so fragments bound only to the splash or
      // attendance activities cannot be dispatched through it.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectLanguageService(
          instance, provideLanguageServiceProvider.get());
      MainActivity_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      MainActivity_MembersInjector.injectOnlinePaymentService(
          instance, provideOnlinePaymentServiceProvider.get());
      MainActivity_MembersInjector.injectMessageService(
          instance, provideiParentMessageServiceProvider.get());
      MainActivity_MembersInjector.injectResultHandler(
          instance, provideUpdateLocalDataResultHelperProvider.get());
      MainActivity_MembersInjector.injectProductService(
          instance, provideProductServiceProvider.get());
      MainActivity_MembersInjector.injectStudentService(
          instance, provideStudentServiceProvider.get());
      MainActivity_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      MainActivity_MembersInjector.injectClassScheduleService(
          instance, provideClassScheduleServiceProvider.get());
      MainActivity_MembersInjector.injectEnrollmentServices(
          instance, provideEnrollmentServicesProvider.get());
      MainActivity_MembersInjector.injectAccountService(
          instance, provideAccountServiceProvider.get());
      MainActivity_MembersInjector.injectSystemInfoService(
          instance, provideParentSystemInfoServiceProvider.get());
      // The qualification names the component's own method; this subcomponent declares no
      // settingRepository().
      MainActivity_MembersInjector.injectSettingRepository(
          instance, DaggerIParentApplicationComponent.this.settingRepository());
      MainActivity_MembersInjector.injectCommunicationService(
          instance, provideBackendServerHttpCommunicationServiceProvider.get());
      // The same scoped OkHttpClient that backs the backend communication service.
      MainActivity_MembersInjector.injectOkHttpClient(
          instance, provideOkHttpClientProvider.get());
      return instance;
    }

    /**
     * Main-side declaimer factory, a separate class from the splash-side one. create null-checks
     * the fragment.
     */
    private final class MAM_BCDF_CenterDeclaimerFragmentSubcomponentFactory
        implements MainActivityModule_BindCenterDeclaimerFragment
            .CenterDeclaimerFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent
          create(CenterDeclaimerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Four injections identical to the splash-side declaimer subcomponent.
     */
    private final class MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterDeclaimerFragment
            .CenterDeclaimerFragmentSubcomponent {
      private MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(
          CenterDeclaimerFragment fragment) {}

      @Override
      public void inject(CenterDeclaimerFragment fragment) {
        injectCenterDeclaimerFragment(fragment);
      }

      private CenterDeclaimerFragment injectCenterDeclaimerFragment(
          CenterDeclaimerFragment instance) {
        CenterDeclaimerFragment_MembersInjector.injectCenterBGImageService(
            instance, provideCenterBGImageServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectCenterService(
            instance, provideCenterServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectDisclaimerService(
            instance, provideCenterPolicyDisclaimerServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectSystemInfoService(
            instance, provideParentSystemInfoServiceProvider.get());
        return instance;
      }
    }

    /**
     * Main-side selector factory, returned by this subcomponent's
     * centerSelectorFragmentSubcomponentFactoryProvider.
     */
    private final class MAM_BCSF_CenterSelectorFragmentSubcomponentFactory
        implements MainActivityModule_BindCenterSelectorFragment
            .CenterSelectorFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent
          create(CenterSelectorFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MAM_BCSF_CenterSelectorFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent with no state that injects the result helper and the center, student and
     * language services.
     */
    private final class MAM_BCSF_CenterSelectorFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterSelectorFragment
            .CenterSelectorFragmentSubcomponent {
      private MAM_BCSF_CenterSelectorFragmentSubcomponentImpl(
          CenterSelectorFragment fragment) {}

      @Override
      public void inject(CenterSelectorFragment fragment) {
        injectCenterSelectorFragment(fragment);
      }

      private CenterSelectorFragment injectCenterSelectorFragment(
          CenterSelectorFragment instance) {
        CenterSelectorFragment_MembersInjector.injectResultHelper(
            instance, provideUpdateLocalDataResultHelperProvider.get());
        CenterSelectorFragment_MembersInjector.injectCenterService(
            instance, provideCenterServiceProvider.get());
        CenterSelectorFragment_MembersInjector.injectStudentService(
            instance, provideStudentServiceProvider.get());
        CenterSelectorFragment_MembersInjector.injectLanguageService(
            instance, provideLanguageServiceProvider.get());
        return instance;
      }
    }

    /**
     * Policy factory, bound only within MainActivity.
     */
    private final class CenterPolicyFragmentSubcomponentFactory
        implements MainActivityModule_BindCenterPolicyFragment
            .CenterPolicyFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent
          create(CenterPolicyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterPolicyFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects only the policy-disclaimer service, the same scoped object that the declaimer
     * fragments and SplashScreenActivity use.
     */
    private final class CenterPolicyFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterPolicyFragment
            .CenterPolicyFragmentSubcomponent {
      private CenterPolicyFragmentSubcomponentImpl(
          CenterPolicyFragment fragment) {}

      @Override
      public void inject(CenterPolicyFragment fragment) {
        injectCenterPolicyFragment(fragment);
      }

      private CenterPolicyFragment injectCenterPolicyFragment(
          CenterPolicyFragment instance) {
        CenterPolicyFragment_MembersInjector.injectPolicyService(
            instance, provideCenterPolicyDisclaimerServiceProvider.get());
        return instance;
      }
    }

    /**
     * Privacy policy factory. Like CenterPolicyFragment, it is only in MainActivity's map.
     */
    private final class CenterPrivacyPolicyFragmentSubcomponentFactory
        implements MainActivityModule_BindCenterPrivacyPolicyFragment
            .CenterPrivacyPolicyFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_BindCenterPrivacyPolicyFragment
              .CenterPrivacyPolicyFragmentSubcomponent
          create(CenterPrivacyPolicyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterPrivacyPolicyFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Also receives only the scoped policy-disclaimer service.
     */
    private final class CenterPrivacyPolicyFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterPrivacyPolicyFragment
            .CenterPrivacyPolicyFragmentSubcomponent {
      private CenterPrivacyPolicyFragmentSubcomponentImpl(
          CenterPrivacyPolicyFragment fragment) {}

      @Override
      public void inject(CenterPrivacyPolicyFragment fragment) {
        injectCenterPrivacyPolicyFragment(fragment);
      }

      private CenterPrivacyPolicyFragment injectCenterPrivacyPolicyFragment(
          CenterPrivacyPolicyFragment instance) {
        CenterPrivacyPolicyFragment_MembersInjector.injectPolicyService(
            instance, provideCenterPolicyDisclaimerServiceProvider.get());
        return instance;
      }
    }

    /**
     * Notifications center factory, bound only in MainActivity.
     */
    private final class NotificationsCenterFragmentSubcomponentFactory
        implements MainActivityModule_BindNotificationsCenterFragment
            .NotificationsCenterFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_BindNotificationsCenterFragment
              .NotificationsCenterFragmentSubcomponent
          create(NotificationsCenterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NotificationsCenterFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NotificationsCenterFragmentSubcomponentImpl
        implements MainActivityModule_BindNotificationsCenterFragment
            .NotificationsCenterFragmentSubcomponent {
      private NotificationsCenterFragmentSubcomponentImpl(
          NotificationsCenterFragment fragment) {}

      @Override
      public void inject(NotificationsCenterFragment fragment) {
        injectNotificationsCenterFragment(fragment);
      }

      /**
       * Seven services, including the notification and image slider services built in initialize2
       * and the shared OkHttpClient.
       */
      private NotificationsCenterFragment injectNotificationsCenterFragment(
          NotificationsCenterFragment instance) {
        NotificationsCenterFragment_MembersInjector.injectNotificationService(
            instance, provideNotificationServiceProvider.get());
        NotificationsCenterFragment_MembersInjector.injectResultHelper(
            instance, provideUpdateLocalDataResultHelperProvider.get());
        NotificationsCenterFragment_MembersInjector.injectCenterService(
            instance, provideCenterServiceProvider.get());
        NotificationsCenterFragment_MembersInjector.injectImageSliderService(
            instance, provideImageSliderServiceProvider.get());
        NotificationsCenterFragment_MembersInjector.injectMessageService(
            instance, provideiParentMessageServiceProvider.get());
        NotificationsCenterFragment_MembersInjector.injectLocalization(
            instance, provideILocalizationProvider.get());
        NotificationsCenterFragment_MembersInjector.injectOkHttpClient(
            instance, provideOkHttpClientProvider.get());
        return instance;
      }
    }
  }

  // Factory for MapViewActivity. Its subcomponent adds no fragment bindings.
  private final class MapViewActivitySubcomponentFactory
      implements ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent create(MapViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MapViewActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent with no state. Having no map of its own, its injector call resolves to the
  // component's application-wide method.
  private final class MapViewActivitySubcomponentImpl
      implements ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent {
    private MapViewActivitySubcomponentImpl(MapViewActivity activity) {
    }

    @Override
    public void inject(MapViewActivity activity) {
      injectMapViewActivity(activity);
    }

    private MapViewActivity injectMapViewActivity(MapViewActivity activity) {
      // The unqualified call resolves to the enclosing component's
      // dispatchingAndroidInjectorOfObject, giving the activity the 35-entry map.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
      MapViewActivity_MembersInjector.injectCenterService(activity, provideCenterServiceProvider.get());
      return activity;
    }
  }

  // Factory for AttendanceActivity. Each create builds a subcomponent with its own cached check-in
  // service.
  private final class AttendanceActivitySubcomponentFactory
      implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent create(AttendanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttendanceActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for AttendanceActivity, with two fragment bindings and one provider scoped to
  // this subcomponent instance.
  private final class AttendanceActivitySubcomponentImpl
      implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent {
    private Provider<AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory>
        cameraScanCodeFragmentSubcomponentFactoryProvider;

    private Provider<AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory>
        showAttendanceQRCodeFragmentSubcomponentFactoryProvider;

    /**
     * DoubleCheck here caches per subcomponent. Fragments injected through one AttendanceActivity
     * subcomponent share one check-in service, while another activity instance, which gets a new
     * subcomponent from create, gets another service.
     */
    private Provider<CheckInService<CenterRecord, ParentStudentRecord>> provideSelfCheckInServiceProvider;

    /**
     * initialize runs inside the constructor so this subcomponent's own provider fields are in
     * place before any inject call. The CameraScanCodeFragment injection dereferences
     * provideSelfCheckInServiceProvider and would throw a NullPointerException if it were still
     * null.
     */
    private AttendanceActivitySubcomponentImpl(AttendanceActivity activity) {
      initialize(activity);
    }

    // Maps every injectable Android class to the factory of its subcomponent.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Size 37 is the 35 application entries plus the QR code and camera scan fragments. The
      // builder is untyped and the result is cast to the raw Map, so no per-entry casts are
      // needed.
      return (Map) ImmutableMap.builderWithExpectedSize(37)
          .put(SplashScreenActivity.class, splashScreenActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, mainActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, mapViewActivitySubcomponentFactoryProvider)
          .put(AttendanceActivity.class, attendanceActivitySubcomponentFactoryProvider)
          .put(FullScreenImageViewerActivity.class, fullScreenImageViewerActivitySubcomponentFactoryProvider)
          .put(PhotoViewerActivity.class, photoViewerActivitySubcomponentFactoryProvider)
          .put(PhotoParamEditorActivity.class, photoParamEditorActivitySubcomponentFactoryProvider)
          .put(StudentListFragment.class, studentListFragmentSubcomponentFactoryProvider)
          .put(StudentInformationFragment.class, studentInformationFragmentSubcomponentFactoryProvider)
          .put(StudentInformationUpdateFragment.class, studentInformationUpdateFragmentSubcomponentFactoryProvider)
          .put(ApplicationSettingFragment.class, applicationSettingFragmentSubcomponentFactoryProvider)
          .put(CenterCalendarFragment.class, centerCalendarFragmentSubcomponentFactoryProvider)
          .put(NavigationDrawerFragment.class, navigationDrawerFragmentSubcomponentFactoryProvider)
          .put(PhotoCornerFragment.class, photoCornerFragmentSubcomponentFactoryProvider)
          .put(ContactInformationFragment.class, contactInformationFragmentSubcomponentFactoryProvider)
          .put(CenterLocationFragment.class, centerLocationFragmentSubcomponentFactoryProvider)
          .put(CenterInformationFragment.class, centerInformationFragmentSubcomponentFactoryProvider)
          .put(iParentGCMService.class, iParentGCMServiceSubcomponentFactoryProvider)
          .put(ClassScheduleFragment.class, classScheduleFragmentSubcomponentFactoryProvider)
          .put(ClassScheduleFilterFragment.class, classScheduleFilterFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordsFragment.class, enrollmentRecordsFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordDetailViewFragment.class, enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider)
          .put(EnrollmentRecordFilterFragment.class, enrollmentRecordFilterFragmentSubcomponentFactoryProvider)
          .put(SalesRecordsFragment.class, salesRecordsFragmentSubcomponentFactoryProvider)
          .put(SalesRecordFilterFragment.class, salesRecordFilterFragmentSubcomponentFactoryProvider)
          .put(CouponRecordsFragment.class, couponRecordsFragmentSubcomponentFactoryProvider)
          .put(ChangePasswordFragment.class, changePasswordFragmentSubcomponentFactoryProvider)
          .put(MyAccountFragment.class, myAccountFragmentSubcomponentFactoryProvider)
          .put(MessageContactCenterFragment.class, messageContactCenterFragmentSubcomponentFactoryProvider)
          .put(MessageContactDetailFragment.class, messageContactDetailFragmentSubcomponentFactoryProvider)
          .put(MessageContactDetailActivity.class, messageContactDetailActivitySubcomponentFactoryProvider)
          .put(PaymentFragment.class, paymentFragmentSubcomponentFactoryProvider)
          .put(PaymentRecyclerViewFragment.class, paymentRecyclerViewFragmentSubcomponentFactoryProvider)
          .put(CheckoutFragment.class, checkoutFragmentSubcomponentFactoryProvider)
          .put(WebViewFragment.class, webViewFragmentSubcomponentFactoryProvider)
          .put(ShowAttendanceQRCodeFragment.class, showAttendanceQRCodeFragmentSubcomponentFactoryProvider)
          .put(CameraScanCodeFragment.class, cameraScanCodeFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new 37-entry injector on each call. Only injectAttendanceActivity calls it.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>of());
    }

    /**
     * Assigns the two fragment factory providers first, then the check-in provider.
     * AttendanceActivityFragmentBindingModule's factory takes no module instance.
     */
    private void initialize(AttendanceActivity activity) {
      showAttendanceQRCodeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory>() {
        @Override
        public AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory get() {
          return new ShowAttendanceQRCodeFragmentSubcomponentFactory();
        }
      };
      cameraScanCodeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory>() {
        @Override
        public AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory get() {
          return new CameraScanCodeFragmentSubcomponentFactory();
        }
      };
      // The check-in service takes the center, student, backend, account and system info
      // providers, which the enclosing component assigns before any subcomponent can be created.
      provideSelfCheckInServiceProvider =
          DoubleCheck.provider(
              AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory.create(
                  provideCenterServiceProvider,
                  provideStudentServiceProvider,
                  provideBackendServerHttpCommunicationServiceProvider,
                  provideAccountServiceProvider,
                  provideParentSystemInfoServiceProvider));
    }

    @Override
    public void inject(AttendanceActivity activity) {
      injectAttendanceActivity(activity);
    }

    /**
     * The activity receives the 37-entry injector plus the language, localization and student
     * services.
     */
    private AttendanceActivity injectAttendanceActivity(AttendanceActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AttendanceActivity_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      AttendanceActivity_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      AttendanceActivity_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
      return instance;
    }

    /**
     * The camera scan subcomponent is an inner class of the attendance subcomponent, so it can
     * read provideSelfCheckInServiceProvider.
     */
    private final class CameraScanCodeFragmentSubcomponentImpl implements AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent {
      private CameraScanCodeFragmentSubcomponentImpl(CameraScanCodeFragment fragment) {
      }

      @Override
      public void inject(CameraScanCodeFragment fragment) {
        injectCameraScanCodeFragment(fragment);
      }

      /**
       * Seven injections. All except the check-in service come from application-wide scoped
       * providers, including the debug utilities that no other screen receives.
       */
      private CameraScanCodeFragment injectCameraScanCodeFragment(CameraScanCodeFragment instance) {
        CameraScanCodeFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
        CameraScanCodeFragment_MembersInjector.injectSubjectService(instance, provideSubjectServiceProvider.get());
        CameraScanCodeFragment_MembersInjector.injectCommunicationService(instance, provideBackendServerHttpCommunicationServiceProvider.get());
        CameraScanCodeFragment_MembersInjector.injectDebugUtils(instance, provideDebugUtilsProvider.get());
        CameraScanCodeFragment_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
        CameraScanCodeFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        // The qualification takes this activity subcomponent's cached check-in service rather than
        // any application-level binding.
        CameraScanCodeFragment_MembersInjector.injectCheckInService(instance, AttendanceActivitySubcomponentImpl.this.provideSelfCheckInServiceProvider.get());
        return instance;
      }
    }

    /**
     * Returned by cameraScanCodeFragmentSubcomponentFactoryProvider. It null-checks and wraps the
     * fragment.
     */
    private final class CameraScanCodeFragmentSubcomponentFactory implements AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory {
      @Override
      public AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent create(CameraScanCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CameraScanCodeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The QR code subcomponent receives only the language and student services.
     */
    private final class ShowAttendanceQRCodeFragmentSubcomponentImpl
        implements AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent {
      private ShowAttendanceQRCodeFragmentSubcomponentImpl(ShowAttendanceQRCodeFragment fragment) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public void inject(ShowAttendanceQRCodeFragment fragment) {
        injectShowAttendanceQRCodeFragment(fragment);
      }

      private ShowAttendanceQRCodeFragment injectShowAttendanceQRCodeFragment(ShowAttendanceQRCodeFragment fragment) {
        ShowAttendanceQRCodeFragment_MembersInjector.injectLanguageService(fragment, provideLanguageServiceProvider.get());
        ShowAttendanceQRCodeFragment_MembersInjector.injectStudentService(fragment, provideStudentServiceProvider.get());
        return fragment;
      }
    }

    /**
     * Factory for the QR code fragment, reachable only through the attendance injector.
     */
    private final class ShowAttendanceQRCodeFragmentSubcomponentFactory
        implements AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory {
      @Override
      public AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent create(ShowAttendanceQRCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ShowAttendanceQRCodeFragmentSubcomponentImpl(fragment);
      }
    }
  }

  // Factory for the full-screen image viewer. Its subcomponent adds no bindings.
  private final class FullScreenImageViewerActivitySubcomponentFactory implements ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindFullScreenImageViewerActivity
            .FullScreenImageViewerActivitySubcomponent
        create(FullScreenImageViewerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FullScreenImageViewerActivitySubcomponentImpl(activity);
    }
  }

  // Holds no state. The activity gets an injector and no services.
  private final class FullScreenImageViewerActivitySubcomponentImpl implements ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent {

    private FullScreenImageViewerActivitySubcomponentImpl(FullScreenImageViewerActivity activity) {
    }

    @Override
    public void inject(FullScreenImageViewerActivity activity) {
      injectFullScreenImageViewerActivity(activity);
    }

    private FullScreenImageViewerActivity injectFullScreenImageViewerActivity(
        FullScreenImageViewerActivity instance) {
      // Uses the component's 35-entry injector, qualified explicitly because this subcomponent has
      // no injector method of its own.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerIParentApplicationComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory for PhotoViewerActivity, handled the same way as the full-screen viewer.
  private final class PhotoViewerActivitySubcomponentFactory implements ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent create(
        PhotoViewerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoViewerActivitySubcomponentImpl(activity);
    }
  }

  private final class PhotoViewerActivitySubcomponentImpl implements ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent {

    private PhotoViewerActivitySubcomponentImpl(PhotoViewerActivity activity) {
    }

    @Override
    public void inject(PhotoViewerActivity activity) {
      injectPhotoViewerActivity(activity);
    }

    /**
     * PhotoViewerActivity receives only the application-wide injector.
     */
    private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerIParentApplicationComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory for PhotoParamEditorActivity. create null-checks the activity.
  private final class PhotoParamEditorActivitySubcomponentFactory implements ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent
        create(PhotoParamEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoParamEditorActivitySubcomponentImpl(activity);
    }
  }

  private final class PhotoParamEditorActivitySubcomponentImpl implements ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent {

    private PhotoParamEditorActivitySubcomponentImpl(PhotoParamEditorActivity activity) {
    }

    @Override
    public void inject(PhotoParamEditorActivity activity) {
      injectPhotoParamEditorActivity(activity);
    }

    /**
     * The photo editor activity also receives only the application-wide injector.
     */
    private PhotoParamEditorActivity injectPhotoParamEditorActivity(
        PhotoParamEditorActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerIParentApplicationComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Application-level fragment factory. It is present in all four maps built here, so any host
  // activity's injector can dispatch to it.
  private final class StudentListFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent create(
        StudentListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StudentListFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent {

    private StudentListFragmentSubcomponentImpl(StudentListFragment fragment) {
    }

    @Override
    public void inject(StudentListFragment fragment) {
      injectStudentListFragment(fragment);
    }

    /**
     * Receives the iParent student service itself rather than the StudentService wrapper that most
     * screens get. It also gets the result helper, backend, center and account services, all
     * scoped.
     */
    private StudentListFragment injectStudentListFragment(StudentListFragment instance) {
      StudentListFragment_MembersInjector.injectResultHelper(
          instance,
          DaggerIParentApplicationComponent.this.provideUpdateLocalDataResultHelperProvider.get());
      StudentListFragment_MembersInjector.injectCommunicationService(
          instance,
          DaggerIParentApplicationComponent.this.provideBackendServerHttpCommunicationServiceProvider
              .get());
      StudentListFragment_MembersInjector.injectCenterService(
          instance, DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      StudentListFragment_MembersInjector.injectAccountService(
          instance, DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      StudentListFragment_MembersInjector.injectStudentService(
          instance, DaggerIParentApplicationComponent.this.provideiParentStudentServiceProvider.get());
      return instance;
    }
  }

  private final class StudentInformationFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent create(
        StudentInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentInformationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StudentInformationFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent {

    private StudentInformationFragmentSubcomponentImpl(StudentInformationFragment fragment) {
    }

    @Override
    public void inject(StudentInformationFragment fragment) {
      injectStudentInformationFragment(fragment);
    }

    /**
     * Five services, with the iParent student service in the student slot, as in
     * StudentListFragment.
     */
    private StudentInformationFragment injectStudentInformationFragment(
        StudentInformationFragment instance) {
      StudentInformationFragment_MembersInjector.injectLanguageService(
          instance, DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectCenterService(
          instance, DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectStudentService(
          instance, DaggerIParentApplicationComponent.this.provideiParentStudentServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectSubjectService(
          instance, DaggerIParentApplicationComponent.this.provideSubjectServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectResultHelper(
          instance,
          DaggerIParentApplicationComponent.this.provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  private final class StudentInformationUpdateFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent create(
        StudentInformationUpdateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentInformationUpdateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StudentInformationUpdateFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent {

    private StudentInformationUpdateFragmentSubcomponentImpl(StudentInformationUpdateFragment fragment) {
    }

    @Override
    public void inject(StudentInformationUpdateFragment fragment) {
      injectStudentInformationUpdateFragment(fragment);
    }

    /**
     * Takes the center setting service, which elsewhere is injected only into IParentApplication,
     * and the iParent student service through injectParentStudentService.
     */
    private StudentInformationUpdateFragment injectStudentInformationUpdateFragment(
        StudentInformationUpdateFragment instance) {
      StudentInformationUpdateFragment_MembersInjector.injectAccountService(
          instance, DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterService(
          instance, DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterSettingService(
          instance, DaggerIParentApplicationComponent.this.provideCenterSettingServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectParentStudentService(
          instance, DaggerIParentApplicationComponent.this.provideiParentStudentServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectLanguageService(
          instance, DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      return instance;
    }
  }

  private final class ApplicationSettingFragmentSubcomponentFactory implements FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent create(
        ApplicationSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ApplicationSettingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ApplicationSettingFragmentSubcomponentImpl implements FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent {

    private ApplicationSettingFragmentSubcomponentImpl(ApplicationSettingFragment fragment) {
    }

    @Override
    public void inject(ApplicationSettingFragment fragment) {
      injectApplicationSettingFragment(fragment);
    }

    /**
     * Language, localization, system info and account services, all scoped.
     */
    private ApplicationSettingFragment injectApplicationSettingFragment(
        ApplicationSettingFragment instance) {
      ApplicationSettingFragment_MembersInjector.injectLanguageService(
          instance, DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectLocalization(
          instance, DaggerIParentApplicationComponent.this.provideILocalizationProvider.get());
      ApplicationSettingFragment_MembersInjector.injectSystemInfoService(
          instance, DaggerIParentApplicationComponent.this.provideParentSystemInfoServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectAccountService(
          instance, DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      return instance;
    }
  }

  private final class CenterCalendarFragmentSubcomponentFactory
      implements FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent create(
        CenterCalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CenterCalendarFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent {
    private CenterCalendarFragmentSubcomponentImpl(CenterCalendarFragment fragment) {
    }

    @Override
    public void inject(CenterCalendarFragment fragment) {
      injectCenterCalendarFragment(fragment);
    }

    /**
     * Gets the student calendar service built in initialize2, plus the language, center and system
     * info services.
     */
    private CenterCalendarFragment injectCenterCalendarFragment(CenterCalendarFragment fragment) {
      CenterCalendarFragment_MembersInjector.injectStudentCalendarService(fragment,
          DaggerIParentApplicationComponent.this.provideStudentCalendarServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectLanguageService(fragment,
          DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectSystemInfoService(fragment,
          DaggerIParentApplicationComponent.this.provideParentSystemInfoServiceProvider.get());
      return fragment;
    }
  }

  private final class NavigationDrawerFragmentSubcomponentFactory
      implements FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent create(
        NavigationDrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationDrawerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NavigationDrawerFragmentSubcomponentImpl
      implements FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent {
    private NavigationDrawerFragmentSubcomponentImpl(NavigationDrawerFragment fragment) {
    }

    @Override
    public void inject(NavigationDrawerFragment fragment) {
      injectNavigationDrawerFragment(fragment);
    }

    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment fragment) {
      // Receives the inbox message service directly, not the combined iParent message service that
      // the message screens use.
      NavigationDrawerFragment_MembersInjector.injectMessageService(fragment,
          DaggerIParentApplicationComponent.this.provideInBoxMessageServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectLanguageService(fragment,
          DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectLocalization(fragment,
          DaggerIParentApplicationComponent.this.provideILocalizationProvider.get());
      NavigationDrawerFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      return fragment;
    }
  }

  private final class PhotoCornerFragmentSubcomponentFactory
      implements FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent create(
        PhotoCornerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoCornerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PhotoCornerFragmentSubcomponentImpl
      implements FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent {
    private PhotoCornerFragmentSubcomponentImpl(PhotoCornerFragment fragment) {
    }

    @Override
    public void inject(PhotoCornerFragment fragment) {
      injectPhotoCornerFragment(fragment);
    }

    /**
     * The photo service from initialize2, plus language, center, result helper, localization and
     * the shared OkHttpClient.
     */
    private PhotoCornerFragment injectPhotoCornerFragment(PhotoCornerFragment fragment) {
      PhotoCornerFragment_MembersInjector.injectLanguageService(fragment,
          DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectPhotoService(fragment,
          DaggerIParentApplicationComponent.this.providePhotoServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectResultHelper(fragment,
          DaggerIParentApplicationComponent.this.provideUpdateLocalDataResultHelperProvider.get());
      PhotoCornerFragment_MembersInjector.injectLocalization(fragment,
          DaggerIParentApplicationComponent.this.provideILocalizationProvider.get());
      PhotoCornerFragment_MembersInjector.injectOkHttpClient(fragment,
          DaggerIParentApplicationComponent.this.provideOkHttpClientProvider.get());
      return fragment;
    }
  }

  private final class ContactInformationFragmentSubcomponentFactory
      implements FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent create(
        ContactInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactInformationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ContactInformationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent {
    private ContactInformationFragmentSubcomponentImpl(ContactInformationFragment fragment) {
    }

    @Override
    public void inject(ContactInformationFragment fragment) {
      injectContactInformationFragment(fragment);
    }

    /**
     * Center, language and account services, all scoped.
     */
    private ContactInformationFragment injectContactInformationFragment(
        ContactInformationFragment fragment) {
      ContactInformationFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      ContactInformationFragment_MembersInjector.injectLanguageService(fragment,
          DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      ContactInformationFragment_MembersInjector.injectAccountService(fragment,
          DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      return fragment;
    }
  }

  private final class CenterLocationFragmentSubcomponentFactory
      implements FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent create(
        CenterLocationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterLocationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CenterLocationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent {
    private CenterLocationFragmentSubcomponentImpl(CenterLocationFragment fragment) {
    }

    @Override
    public void inject(CenterLocationFragment fragment) {
      injectCenterLocationFragment(fragment);
    }

    /**
     * Only the center service is injected.
     */
    private CenterLocationFragment injectCenterLocationFragment(CenterLocationFragment fragment) {
      CenterLocationFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      return fragment;
    }
  }

  private final class CenterInformationFragmentSubcomponentFactory
      implements FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent create(
        CenterInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterInformationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CenterInformationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent {
    private CenterInformationFragmentSubcomponentImpl(CenterInformationFragment fragment) {
    }

    @Override
    public void inject(CenterInformationFragment fragment) {
      injectCenterInformationFragment(fragment);
    }

    /**
     * Localization, center service and result helper.
     */
    private CenterInformationFragment injectCenterInformationFragment(
        CenterInformationFragment fragment) {
      CenterInformationFragment_MembersInjector.injectLocalization(fragment,
          DaggerIParentApplicationComponent.this.provideILocalizationProvider.get());
      CenterInformationFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      CenterInformationFragment_MembersInjector.injectResultHelper(fragment,
          DaggerIParentApplicationComponent.this.provideUpdateLocalDataResultHelperProvider.get());
      return fragment;
    }
  }

  // Factory for the GCM service. Its entry exists in all four maps, so any of them can dispatch
  // it.
  private final class iParentGCMServiceSubcomponentFactory
      implements ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent create(
        iParentGCMService service) {
      Preconditions.checkNotNull(service);
      return new iParentGCMServiceSubcomponentImpl(service);
    }
  }

  private final class iParentGCMServiceSubcomponentImpl
      implements ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent {
    private iParentGCMServiceSubcomponentImpl(iParentGCMService service) {
    }

    @Override
    public void inject(iParentGCMService service) {
      injectiParentGCMService(service);
    }

    /**
     * The service gets the message, center and online payment services, the same instances
     * MainActivity receives.
     */
    private iParentGCMService injectiParentGCMService(iParentGCMService service) {
      iParentGCMService_MembersInjector.injectMessageService(service,
          DaggerIParentApplicationComponent.this.provideiParentMessageServiceProvider.get());
      iParentGCMService_MembersInjector.injectCenterService(service,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      iParentGCMService_MembersInjector.injectOnlinePaymentService(service,
          DaggerIParentApplicationComponent.this.provideOnlinePaymentServiceProvider.get());
      return service;
    }
  }

  private final class ClassScheduleFragmentSubcomponentFactory
      implements ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory {
    @Override
    public ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent create(
        ClassScheduleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ClassScheduleFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ClassScheduleFragmentSubcomponentImpl
      implements ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent {
    private ClassScheduleFragmentSubcomponentImpl(ClassScheduleFragment fragment) {
    }

    @Override
    public void inject(ClassScheduleFragment fragment) {
      injectClassScheduleFragment(fragment);
    }

    /**
     * Twelve injections, more than any other fragment here. This is the only screen that receives
     * the attendance nature service and the self-makeup service.
     */
    private ClassScheduleFragment injectClassScheduleFragment(ClassScheduleFragment fragment) {
      ClassScheduleFragment_MembersInjector.injectCalendarService(fragment,
          DaggerIParentApplicationComponent.this.provideCalendarServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectStudentCalendarService(fragment,
          DaggerIParentApplicationComponent.this.provideStudentCalendarServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSubjectService(fragment,
          DaggerIParentApplicationComponent.this.provideSubjectServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectResultHelper(fragment,
          DaggerIParentApplicationComponent.this.provideUpdateLocalDataResultHelperProvider.get());
      ClassScheduleFragment_MembersInjector.injectClassScheduleService(fragment,
          DaggerIParentApplicationComponent.this.provideClassScheduleServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectStudentService(fragment,
          DaggerIParentApplicationComponent.this.provideStudentServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectAttendanceNatureService(fragment,
          DaggerIParentApplicationComponent.this.provideAttendanceNatureServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSelfMakeupServerService(fragment,
          DaggerIParentApplicationComponent.this.provideSelfMakeupServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectCommunicationService(fragment,
          DaggerIParentApplicationComponent.this.provideBackendServerHttpCommunicationServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSystemInfoService(fragment,
          DaggerIParentApplicationComponent.this.provideParentSystemInfoServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectLocalization(fragment,
          DaggerIParentApplicationComponent.this.provideILocalizationProvider.get());
      return fragment;
    }
  }

  private final class ClassScheduleFilterFragmentSubcomponentFactory
      implements ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory {
    @Override
    public ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent create(
        ClassScheduleFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ClassScheduleFilterFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ClassScheduleFilterFragmentSubcomponentImpl
      implements ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent {
    private ClassScheduleFilterFragmentSubcomponentImpl(ClassScheduleFilterFragment fragment) {
    }

    @Override
    public void inject(ClassScheduleFilterFragment fragment) {
      injectClassScheduleFilterFragment(fragment);
    }

    /**
     * Center, language, student and class schedule services. The class schedule service is the
     * same one ClassScheduleFragment and MainActivity get.
     */
    private ClassScheduleFilterFragment injectClassScheduleFilterFragment(
        ClassScheduleFilterFragment fragment) {
      ClassScheduleFilterFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectLanguageService(fragment,
          DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectStudentService(fragment,
          DaggerIParentApplicationComponent.this.provideStudentServiceProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectClassScheduleService(fragment,
          DaggerIParentApplicationComponent.this.provideClassScheduleServiceProvider.get());
      return fragment;
    }
  }

  private final class EnrollmentRecordsFragmentSubcomponentFactory
      implements EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory {
    @Override
    public EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent create(
        EnrollmentRecordsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnrollmentRecordsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EnrollmentRecordsFragmentSubcomponentImpl
      implements EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent {
    private EnrollmentRecordsFragmentSubcomponentImpl(EnrollmentRecordsFragment fragment) {}

    @Override
    public void inject(EnrollmentRecordsFragment fragment) {
      injectEnrollmentRecordsFragment(fragment);
    }

    /**
     * Six injections. The enrollment services object is the scoped one that MainActivity, the
     * detail and filter fragments and PaymentRecyclerViewFragment also get.
     */
    private EnrollmentRecordsFragment injectEnrollmentRecordsFragment(
        EnrollmentRecordsFragment instance) {
      EnrollmentRecordsFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectLanguageService(
          instance, provideLanguageServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectEnrollmentServices(
          instance, provideEnrollmentServicesProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectSubjectService(
          instance, provideSubjectServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectStudentService(
          instance, provideStudentServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectResultHelper(
          instance, provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  private final class EnrollmentRecordDetailViewFragmentSubcomponentFactory
      implements EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory {
    @Override
    public EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent create(
        EnrollmentRecordDetailViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnrollmentRecordDetailViewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EnrollmentRecordDetailViewFragmentSubcomponentImpl
      implements EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent {
    private EnrollmentRecordDetailViewFragmentSubcomponentImpl(
        EnrollmentRecordDetailViewFragment fragment) {}

    @Override
    public void inject(EnrollmentRecordDetailViewFragment fragment) {
      injectEnrollmentRecordDetailViewFragment(fragment);
    }

    /**
     * Only the enrollment services.
     */
    private EnrollmentRecordDetailViewFragment injectEnrollmentRecordDetailViewFragment(
        EnrollmentRecordDetailViewFragment instance) {
      EnrollmentRecordDetailViewFragment_MembersInjector.injectEnrollmentServices(
          instance, provideEnrollmentServicesProvider.get());
      return instance;
    }
  }

  private final class EnrollmentRecordFilterFragmentSubcomponentFactory
      implements EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory {
    @Override
    public EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent create(
        EnrollmentRecordFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnrollmentRecordFilterFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EnrollmentRecordFilterFragmentSubcomponentImpl
      implements EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent {
    private EnrollmentRecordFilterFragmentSubcomponentImpl(EnrollmentRecordFilterFragment fragment) {}

    @Override
    public void inject(EnrollmentRecordFilterFragment fragment) {
      injectEnrollmentRecordFilterFragment(fragment);
    }

    /**
     * Center and enrollment services.
     */
    private EnrollmentRecordFilterFragment injectEnrollmentRecordFilterFragment(
        EnrollmentRecordFilterFragment instance) {
      EnrollmentRecordFilterFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      EnrollmentRecordFilterFragment_MembersInjector.injectEnrollmentServices(
          instance, provideEnrollmentServicesProvider.get());
      return instance;
    }
  }

  private final class SalesRecordsFragmentSubcomponentFactory
      implements SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory {
    @Override
    public SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent create(
        SalesRecordsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SalesRecordsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SalesRecordsFragmentSubcomponentImpl
      implements SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent {
    private SalesRecordsFragmentSubcomponentImpl(SalesRecordsFragment fragment) {}

    @Override
    public void inject(SalesRecordsFragment fragment) {
      injectSalesRecordsFragment(fragment);
    }

    /**
     * The sales record service from initialize2, with localization, center, student, product and
     * result helper.
     */
    private SalesRecordsFragment injectSalesRecordsFragment(SalesRecordsFragment instance) {
      SalesRecordsFragment_MembersInjector.injectLocalization(
          instance, provideILocalizationProvider.get());
      SalesRecordsFragment_MembersInjector.injectSalesRecordService(
          instance, provideSalesRecordServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectStudentService(
          instance, provideStudentServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectProductService(
          instance, provideProductServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectResultHelper(
          instance, provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  private final class SalesRecordFilterFragmentSubcomponentFactory
      implements SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory {
    @Override
    public SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent create(
        SalesRecordFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SalesRecordFilterFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SalesRecordFilterFragmentSubcomponentImpl
      implements SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent {
    private SalesRecordFilterFragmentSubcomponentImpl(SalesRecordFilterFragment fragment) {}

    @Override
    public void inject(SalesRecordFilterFragment fragment) {
      injectSalesRecordFilterFragment(fragment);
    }

    /**
     * Shares the sales record service with SalesRecordsFragment, CouponRecordsFragment and
     * PaymentRecyclerViewFragment.
     */
    private SalesRecordFilterFragment injectSalesRecordFilterFragment(
        SalesRecordFilterFragment instance) {
      SalesRecordFilterFragment_MembersInjector.injectSalesRecordService(
          instance, provideSalesRecordServiceProvider.get());
      SalesRecordFilterFragment_MembersInjector.injectLanguageService(
          instance, provideLanguageServiceProvider.get());
      return instance;
    }
  }

  private final class CouponRecordsFragmentSubcomponentFactory
      implements SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory {
    @Override
    public SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent create(
        CouponRecordsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CouponRecordsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CouponRecordsFragmentSubcomponentImpl
      implements SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent {
    private CouponRecordsFragmentSubcomponentImpl(CouponRecordsFragment fragment) {}

    @Override
    public void inject(CouponRecordsFragment fragment) {
      injectCouponRecordsFragment(fragment);
    }

    /**
     * Receives both the sales record and coupon record services. The coupon service is injected
     * nowhere else.
     */
    private CouponRecordsFragment injectCouponRecordsFragment(CouponRecordsFragment instance) {
      CouponRecordsFragment_MembersInjector.injectLocalization(
          instance, provideILocalizationProvider.get());
      CouponRecordsFragment_MembersInjector.injectSalesRecordService(
          instance, provideSalesRecordServiceProvider.get());
      CouponRecordsFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      CouponRecordsFragment_MembersInjector.injectCouponRecordService(
          instance, provideCouponRecordServiceProvider.get());
      CouponRecordsFragment_MembersInjector.injectResultHelper(
          instance, provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  private final class ChangePasswordFragmentSubcomponentFactory
      implements MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
    @Override
    public MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent create(
        ChangePasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChangePasswordFragmentSubcomponentImpl
      implements MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment fragment) {}

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    /**
     * Account, language and center services.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectAccountService(
          instance, provideAccountServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectLanguageService(
          instance, provideLanguageServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      return instance;
    }
  }

  private final class MyAccountFragmentSubcomponentFactory
      implements MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory {
    @Override
    public MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent create(
        MyAccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyAccountFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MyAccountFragmentSubcomponentImpl
      implements MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent {
    private MyAccountFragmentSubcomponentImpl(MyAccountFragment fragment) {}

    @Override
    public void inject(MyAccountFragment fragment) {
      injectMyAccountFragment(fragment);
    }

    /**
     * Result helper, localization, account, language and center services.
     */
    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
      MyAccountFragment_MembersInjector.injectResultHelper(
          instance, provideUpdateLocalDataResultHelperProvider.get());
      MyAccountFragment_MembersInjector.injectLocalization(
          instance, provideILocalizationProvider.get());
      MyAccountFragment_MembersInjector.injectAccountService(
          instance, provideAccountServiceProvider.get());
      MyAccountFragment_MembersInjector.injectLanguageService(
          instance, provideLanguageServiceProvider.get());
      MyAccountFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      return instance;
    }
  }

  private final class MessageContactCenterFragmentSubcomponentFactory
      implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory {
    @Override
    public MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent create(
        MessageContactCenterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MessageContactCenterFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MessageContactCenterFragmentSubcomponentImpl
      implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent {
    private MessageContactCenterFragmentSubcomponentImpl(MessageContactCenterFragment fragment) {}

    @Override
    public void inject(MessageContactCenterFragment fragment) {
      injectMessageContactCenterFragment(fragment);
    }

    /**
     * The message center fragment gets the combined message service, not the inbox service given
     * to NavigationDrawerFragment.
     */
    private MessageContactCenterFragment injectMessageContactCenterFragment(
        MessageContactCenterFragment instance) {
      MessageContactCenterFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectMessageService(
          instance, provideiParentMessageServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectLanguageService(
          instance, provideLanguageServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectResultHelper(
          instance, provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  private final class MessageContactDetailFragmentSubcomponentFactory implements MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory {
    @Override
    public MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent create(MessageContactDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MessageContactDetailFragmentSubcomponentImpl(instance);
    }
  }

  private final class MessageContactDetailFragmentSubcomponentImpl implements MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent {
    private MessageContactDetailFragmentSubcomponentImpl(MessageContactDetailFragment messageContactDetailFragmentParam) {
    }

    @Override
    public void inject(MessageContactDetailFragment messageContactDetailFragment) {
      injectMessageContactDetailFragment(messageContactDetailFragment);
    }

    /**
     * Adds the shared OkHttpClient and the StudentService wrapper to the message, center and
     * language services.
     */
    private MessageContactDetailFragment injectMessageContactDetailFragment(
        MessageContactDetailFragment instance) {
      MessageContactDetailFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectMessageService(instance, provideiParentMessageServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      MessageContactDetailFragment_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
      return instance;
    }
  }

  private final class MessageContactDetailActivitySubcomponentFactory implements MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory {
    @Override
    public MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent create(MessageContactDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MessageContactDetailActivitySubcomponentImpl(instance);
    }
  }

  private final class MessageContactDetailActivitySubcomponentImpl implements MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent {
    private MessageContactDetailActivitySubcomponentImpl(MessageContactDetailActivity messageContactDetailActivityParam) {
    }

    @Override
    public void inject(MessageContactDetailActivity messageContactDetailActivity) {
      injectMessageContactDetailActivity(messageContactDetailActivity);
    }

    /**
     * The detail activity's injector is the application-wide one, which includes
     * MessageContactDetailFragment's factory.
     */
    private MessageContactDetailActivity injectMessageContactDetailActivity(
        MessageContactDetailActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MessageContactDetailActivity_MembersInjector.injectMessageService(instance, provideiParentMessageServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }
  }

  private final class PaymentFragmentSubcomponentFactory implements PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentFragmentSubcomponentImpl(instance);
    }
  }

  private final class PaymentFragmentSubcomponentImpl implements PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent {
    private PaymentFragmentSubcomponentImpl(PaymentFragment paymentFragmentParam) {
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    /**
     * Online payment, localization and center services.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectOnlinePaymentService(instance, provideOnlinePaymentServiceProvider.get());
      PaymentFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      PaymentFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      return instance;
    }
  }

  private final class PaymentRecyclerViewFragmentSubcomponentFactory implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent create(PaymentRecyclerViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentRecyclerViewFragmentSubcomponentImpl(instance);
    }
  }

  private final class PaymentRecyclerViewFragmentSubcomponentImpl implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent {
    private PaymentRecyclerViewFragmentSubcomponentImpl(PaymentRecyclerViewFragment paymentRecyclerViewFragmentParam) {
    }

    @Override
    public void inject(PaymentRecyclerViewFragment paymentRecyclerViewFragment) {
      injectPaymentRecyclerViewFragment(paymentRecyclerViewFragment);
    }

    /**
     * Six injections, including the enrollment and sales record services alongside the payment
     * service.
     */
    private PaymentRecyclerViewFragment injectPaymentRecyclerViewFragment(PaymentRecyclerViewFragment instance) {
      PaymentRecyclerViewFragment_MembersInjector.injectPaymentService(instance, provideOnlinePaymentServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectEnrollmentServices(instance, provideEnrollmentServicesProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectSalesRecordService(instance, provideSalesRecordServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      return instance;
    }
  }

  private final class CheckoutFragmentSubcomponentFactory implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent create(CheckoutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CheckoutFragmentSubcomponentImpl(instance);
    }
  }

  private final class CheckoutFragmentSubcomponentImpl implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent {
    private CheckoutFragmentSubcomponentImpl(CheckoutFragment checkoutFragmentParam) {
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment(checkoutFragment);
    }

    /**
     * Center, payment and localization services.
     */
    private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      CheckoutFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      CheckoutFragment_MembersInjector.injectPaymentService(instance, provideOnlinePaymentServiceProvider.get());
      CheckoutFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      return instance;
    }
  }

  private final class WebViewFragmentSubcomponentFactory implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent create(WebViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewFragmentSubcomponentImpl(instance);
    }
  }

  private final class WebViewFragmentSubcomponentImpl implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragment webViewFragmentParam) {
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectPaymentService(instance, provideOnlinePaymentServiceProvider.get());
      // WebViewFragment is the only screen that receives Gson directly. It is the same scoped Gson
      // used to build the HTTP client.
      WebViewFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }
}
