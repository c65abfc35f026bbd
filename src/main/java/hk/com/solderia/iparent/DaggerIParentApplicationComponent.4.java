package hk.com.solderia.iparent;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.CustomBackendApplication_MembersInjector;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_ProvideSelfMakeupServiceFactory;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.messages.iParentMessageService;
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
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment_MembersInjector;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment_MembersInjector;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.SalesModule_ProvideCouponRecordServiceFactory;
import hk.com.solderia.iparent.sales.SalesModule_ProvideSalesRecordServiceFactory;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.StorageModule_ProvidePhotoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentCalendarServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideDebugUtilsFactory;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The provider fields and factory calls mix generic service types such as AccountService and
 * StudentService, so unchecked and raw type warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

  private Provider<BackendServerHttpCommunicationService> provideBackendServerHttpCommunicationServiceProvider;

  private Provider<CalendarService<CenterRecord>> provideCalendarServiceProvider;

  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  private Provider<CenterSettingService<CenterRecord>> provideCenterSettingServiceProvider;

  private Provider<ClassScheduleService> provideClassScheduleServiceProvider;

  private Provider<CouponRecordService> provideCouponRecordServiceProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<DebugUtils> provideDebugUtilsProvider;

  private Provider<EnrollmentServices> provideEnrollmentServicesProvider;

  private Provider<GlideService<IParentApplication>> provideGlideServiceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ILocalization> provideILocalizationProvider;

  private Provider<iParentUpdateLocalDataServices> provideIParentUpdateLocalDataServicesProvider;

  private Provider<ImageSliderService> provideImageSliderServiceProvider;

  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<NotificationService> provideNotificationServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OnlinePaymentService> provideOnlinePaymentServiceProvider;

  private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

  private Provider<PhotoService<CenterRecord>> providePhotoServiceProvider;

  private Provider<ProductService<CenterRecord>> provideProductServiceProvider;

  private Provider<SalesRecordService> provideSalesRecordServiceProvider;

  private Provider<SelfMakeupServerService> provideSelfMakeupServiceProvider;

  private Provider<StudentCalendarService> provideStudentCalendarServiceProvider;

  private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

  private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;

  private Provider<iParentMessageService> provideiParentMessageServiceProvider;

  // Each factory is wrapped in DoubleCheck.provider, which builds the value on the first get() and
  // returns that same instance on every later call, with locking so concurrent first calls still
  // yield one instance. Each service here is therefore shared for the life of this component.
  // Nothing is constructed in this method; construction waits until a consumer first asks.
  private void initialize2(final CustomBackendApplicationModule customBackendApplicationModuleParam, final IParentApplicationModule iParentApplicationModuleParam, final BackendUpdateModule backendUpdateModuleParam, final NetworkModule networkModuleParam, final UpdateLocalModule updateLocalModuleParam, final StorageModule storageModuleParam, final iParentDatabaseModule iParentDatabaseModuleParam, final DatabaseModule databaseModuleParam, final CacheModule cacheModuleParam, final iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam, final SystemModule systemModuleParam, final Application applicationParam) {
    // Each factory here captures the current values of the provider fields it is passed, not the
    // fields themselves. Every field read in this method must therefore already hold its provider
    // before this runs; a field still null at this point stays null inside the factory. The image
    // slider provider is assigned first because the notification factory on the next line takes it
    // as an argument.
    this.provideImageSliderServiceProvider = DoubleCheck.provider(NotificationModule_ProvideImageSliderServiceFactory.create(provideLanguageServiceProvider, provideCenterServiceProvider));
    // Must stay after the image slider assignment above. If moved earlier, the factory would
    // capture a null provider and fail only when a notification service is first requested.
    this.provideNotificationServiceProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationServiceFactory.create(provideAccountServiceProvider, provideCenterServiceProvider, provideStudentServiceProvider, provideILocalizationProvider, provideBackendServerHttpCommunicationServiceProvider, provideSubjectServiceProvider, provideImageSliderServiceProvider));
    // This factory takes the module instance itself as well as a provider, so the module parameter
    // must be non-null here and the system info provider must already be assigned.
    this.provideDebugUtilsProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideDebugUtilsFactory.create(iParentSystemInfoServiceModuleParam, provideParentSystemInfoServiceProvider));
    // The storage module instance is captured alongside the providers; the calendar and class
    // schedule providers must already be set when this line runs.
    this.provideStudentCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentCalendarServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideCalendarServiceProvider, provideClassScheduleServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.providePhotoServiceProvider = DoubleCheck.provider(StorageModule_ProvidePhotoServiceFactory.create(storageModuleParam, provideAccountServiceProvider, provideCenterServiceProvider, provideILocalizationProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.provideSelfMakeupServiceProvider = DoubleCheck.provider(ClassScheduleModule_ProvideSelfMakeupServiceFactory.create(provideCenterServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.provideSalesRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideSalesRecordServiceFactory.create(provideCenterServiceProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideProductServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    this.provideCouponRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideCouponRecordServiceFactory.create(provideCenterServiceProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideILocalizationProvider));
  }

  @Override
  public void inject(IParentApplication iParentApplication) {
    injectIParentApplication(iParentApplication);
  }

  // Fills the application's fields one at a time. Each get() may build its service on first use,
  // so the order of these lines is the order in which those services can first be created. Returns
  // the same instance it was given.
  private IParentApplication injectIParentApplication(IParentApplication instance) {
    CustomBackendApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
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
    IParentApplication_MembersInjector.injectDbHelper(instance, provideDbHelperProvider.get());
    IParentApplication_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
    return instance;
  }

  // Holds no state: the fragment passed to the constructor is dropped, and inject reads every
  // dependency from the enclosing component's provider fields. Any service behind a DoubleCheck
  // provider is the same instance the application and other screens receive.
  private final class WebViewFragmentSubcomponentImpl implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragment webViewFragmentParam) {
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectPaymentService(instance, provideOnlinePaymentServiceProvider.get());
      WebViewFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  private final class WebViewFragmentSubcomponentFactory implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent create(WebViewFragment instance) {
      // A null fragment is rejected with a NullPointerException before a subcomponent is built,
      // even though the subcomponent never keeps the instance.
      Preconditions.checkNotNull(instance);
      return new WebViewFragmentSubcomponentImpl(instance);
    }
  }

  private final class CheckoutFragmentSubcomponentImpl implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent {
    private CheckoutFragmentSubcomponentImpl(CheckoutFragment checkoutFragmentParam) {
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment(checkoutFragment);
    }

    private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      CheckoutFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      CheckoutFragment_MembersInjector.injectPaymentService(instance, provideOnlinePaymentServiceProvider.get());
      CheckoutFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      return instance;
    }
  }

  private final class CheckoutFragmentSubcomponentFactory implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent create(CheckoutFragment instance) {
      // A null fragment is rejected with a NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new CheckoutFragmentSubcomponentImpl(instance);
    }
  }

  private final class PaymentRecyclerViewFragmentSubcomponentImpl implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent {
    private PaymentRecyclerViewFragmentSubcomponentImpl(PaymentRecyclerViewFragment paymentRecyclerViewFragmentParam) {
    }

    @Override
    public void inject(PaymentRecyclerViewFragment paymentRecyclerViewFragment) {
      injectPaymentRecyclerViewFragment(paymentRecyclerViewFragment);
    }

    private PaymentRecyclerViewFragment injectPaymentRecyclerViewFragment(PaymentRecyclerViewFragment instance) {
      PaymentRecyclerViewFragment_MembersInjector.injectPaymentService(instance, provideOnlinePaymentServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectEnrollmentServices(instance, provideEnrollmentServicesProvider.get());
      // The sales record service comes from a DoubleCheck provider, so every payment list fragment
      // receives the one shared instance.
      PaymentRecyclerViewFragment_MembersInjector.injectSalesRecordService(instance, provideSalesRecordServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      return instance;
    }
  }

  private final class PaymentRecyclerViewFragmentSubcomponentFactory implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent create(PaymentRecyclerViewFragment instance) {
      // A null fragment is rejected with a NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new PaymentRecyclerViewFragmentSubcomponentImpl(instance);
    }
  }

  private final class PaymentFragmentSubcomponentImpl implements PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent {
    private PaymentFragmentSubcomponentImpl(PaymentFragment paymentFragmentParam) {
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectOnlinePaymentService(instance, provideOnlinePaymentServiceProvider.get());
      PaymentFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      PaymentFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      return instance;
    }
  }

  private final class PaymentFragmentSubcomponentFactory implements PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory {
    @Override
    public PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment instance) {
      // A null fragment is rejected with a NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new PaymentFragmentSubcomponentImpl(instance);
    }
  }

  private final class MessageContactDetailActivitySubcomponentImpl implements MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent {
    private MessageContactDetailActivitySubcomponentImpl(MessageContactDetailActivity messageContactDetailActivityParam) {
    }

    @Override
    public void inject(MessageContactDetailActivity messageContactDetailActivity) {
      injectMessageContactDetailActivity(messageContactDetailActivity);
    }

    private MessageContactDetailActivity injectMessageContactDetailActivity(
        MessageContactDetailActivity instance) {
      // The base activity's field is filled before the activity's own fields, so the dispatching
      // injector is in place before any subclass member is set.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The same message service provider feeds the contact detail fragment as well, so the
      // activity and its fragment are injected from one shared provider field.
      MessageContactDetailActivity_MembersInjector.injectMessageService(instance, provideiParentMessageServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }
  }

  private final class MessageContactDetailActivitySubcomponentFactory implements MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory {
    @Override
    public MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent create(MessageContactDetailActivity instance) {
      // A null activity is rejected with a NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new MessageContactDetailActivitySubcomponentImpl(instance);
    }
  }

  private final class MessageContactDetailFragmentSubcomponentImpl implements MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent {
    private MessageContactDetailFragmentSubcomponentImpl(MessageContactDetailFragment messageContactDetailFragmentParam) {
    }

    @Override
    public void inject(MessageContactDetailFragment messageContactDetailFragment) {
      injectMessageContactDetailFragment(messageContactDetailFragment);
    }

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

  private final class MessageContactDetailFragmentSubcomponentFactory implements MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory {
    @Override
    public MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent create(MessageContactDetailFragment instance) {
      // A null fragment is rejected with a NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new MessageContactDetailFragmentSubcomponentImpl(instance);
    }
  }

  // Like the other screen subcomponents, this keeps no reference to the fragment it was created
  // for and injects only from the enclosing component's providers.
  private final class MessageContactCenterFragmentSubcomponentImpl implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent {
    private MessageContactCenterFragmentSubcomponentImpl(
        MessageContactCenterFragment messageContactCenterFragmentParam) {
    }

    @Override
    public void inject(MessageContactCenterFragment messageContactCenterFragment) {
      injectMessageContactCenterFragment(messageContactCenterFragment);
    }
  }
}
