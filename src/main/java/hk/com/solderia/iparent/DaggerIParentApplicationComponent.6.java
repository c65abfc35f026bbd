package hk.com.solderia.iparent;

import dagger.internal.Preconditions;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment_MembersInjector;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService_MembersInjector;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component that owns one Provider per service binding. Every fragment and service
 * subcomponent below reads these fields through DaggerIParentApplicationComponent.this, so all of
 * them draw from the same providers. Each field must hold a provider before any inject call that
 * reads it; get() on a null field throws NullPointerException.
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  /**
   * Used only by the GCM service. The navigation drawer reads the separate InboxMessageService
   * provider, so the two message services are not interchangeable.
   */
  private Provider<iParentMessageService> provideiParentMessageServiceProvider;
  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;
  private Provider<OnlinePaymentService> provideOnlinePaymentServiceProvider;
  /**
   * Only PhotoCornerFragment receives the OkHttpClient directly. Other network access among these
   * consumers goes through the communication service.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<InboxMessageService<CenterRecord>> provideInBoxMessageServiceProvider;
  private Provider<LanguageService> provideLanguageServiceProvider;
  private Provider<ILocalization> provideILocalizationProvider;
  private Provider<StudentService<ParentStudentRecord, CenterRecord>>
      provideStudentServiceProvider;
  private Provider<ClassScheduleService> provideClassScheduleServiceProvider;
  private Provider<CalendarService<CenterRecord>> provideCalendarServiceProvider;
  private Provider<StudentCalendarService> provideStudentCalendarServiceProvider;
  private Provider<SubjectService<iParentSubjectRecord, CenterRecord>>
      provideSubjectServiceProvider;
  /**
   * The result helper is typed to SplashScreenActivity and UpdateLocalDataRequestResponse. It is
   * injected into ClassScheduleFragment, CenterInformationFragment and PhotoCornerFragment alike.
   * Changing its type arguments affects all three.
   */
  private Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent,
      SplashScreenActivity, UpdateLocalDataRequestResponse>>
      provideUpdateLocalDataResultHelperProvider;
  private Provider<AttendanceNatureService<CenterRecord>> provideAttendanceNatureServiceProvider;
  private Provider<SelfMakeupServerService> provideSelfMakeupServiceProvider;
  private Provider<BackendServerHttpCommunicationService>
      provideBackendServerHttpCommunicationServiceProvider;
  private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;
  private Provider<PhotoService<CenterRecord>> providePhotoServiceProvider;
  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

  /**
   * Builds the filter fragment's subcomponent. Each create call returns a new subcomponent
   * instance.
   */
  private final class ClassScheduleFilterFragmentSubcomponentFactory
      implements ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory {
    @Override
    public ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent create(
        ClassScheduleFilterFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent exists. The
      // subcomponent constructor does not keep the fragment, so this check is the only use of the
      // argument.
      Preconditions.checkNotNull(fragment);
      return new ClassScheduleFilterFragmentSubcomponentImpl(fragment);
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

  /**
   * Same pattern as the fragment factories, but bound through ServiceBindingModule because
   * iParentGCMService is a service rather than a fragment.
   */
  private final class iParentGCMServiceSubcomponentFactory
      implements ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent create(
        iParentGCMService service) {
      Preconditions.checkNotNull(service);
      return new iParentGCMServiceSubcomponentImpl(service);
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

  private final class CenterLocationFragmentSubcomponentFactory
      implements FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent create(
        CenterLocationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterLocationFragmentSubcomponentImpl(fragment);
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

  private final class PhotoCornerFragmentSubcomponentFactory
      implements FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent create(
        PhotoCornerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoCornerFragmentSubcomponentImpl(fragment);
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

  private final class CenterCalendarFragmentSubcomponentFactory
      implements FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent create(
        CenterCalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injection is delegated to injectApplicationSettingFragment. No provider field of this class is
   * read inside this subcomponent.
   */
  private final class ApplicationSettingFragmentSubcomponentImpl
      implements FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent {
    /**
     * The fragment passed here is discarded. inject acts only on the instance given to inject,
     * which need not be the one passed to create.
     */
    private ApplicationSettingFragmentSubcomponentImpl(ApplicationSettingFragment fragment) {
    }

    @Override
    public void inject(ApplicationSettingFragment fragment) {
      injectApplicationSettingFragment(fragment);
    }
  }

  /**
   * Subcomponent for the schedule filter. It sets four members from the shared providers.
   */
  private final class ClassScheduleFilterFragmentSubcomponentImpl
      implements ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent {
    private ClassScheduleFilterFragmentSubcomponentImpl(ClassScheduleFilterFragment fragment) {
    }

    @Override
    public void inject(ClassScheduleFilterFragment fragment) {
      // The returned fragment is the same instance that was passed in, so the return value is
      // ignored here.
      injectClassScheduleFilterFragment(fragment);
    }

    /**
     * Each get() runs at injection time. Two fragments receive the same service object only if the
     * provider returns a cached instance; that caching is not decided in this class.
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

  /**
   * Subcomponent with the widest dependency set. It needs twelve providers, and every one must be
   * ready before inject runs.
   */
  private final class ClassScheduleFragmentSubcomponentImpl
      implements ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent {
    private ClassScheduleFragmentSubcomponentImpl(ClassScheduleFragment fragment) {
    }

    @Override
    public void inject(ClassScheduleFragment fragment) {
      injectClassScheduleFragment(fragment);
    }

    /**
     * Members are assigned one after another, and all of them are set only once this method
     * returns. Code in the fragment that reads them earlier sees unset fields. If any provider
     * throws, the members before it stay set and the later ones do not.
     */
    private ClassScheduleFragment injectClassScheduleFragment(ClassScheduleFragment fragment) {
      ClassScheduleFragment_MembersInjector.injectCalendarService(fragment,
          DaggerIParentApplicationComponent.this.provideCalendarServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectStudentCalendarService(fragment,
          DaggerIParentApplicationComponent.this.provideStudentCalendarServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSubjectService(fragment,
          DaggerIParentApplicationComponent.this.provideSubjectServiceProvider.get());
      // Shares the result helper with the center information and photo corner fragments.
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
      // This is the only consumer of the backend HTTP communication service shown in this class.
      ClassScheduleFragment_MembersInjector.injectCommunicationService(fragment,
          DaggerIParentApplicationComponent.this.provideBackendServerHttpCommunicationServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSystemInfoService(fragment,
          DaggerIParentApplicationComponent.this.provideParentSystemInfoServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectLocalization(fragment,
          DaggerIParentApplicationComponent.this.provideILocalizationProvider.get());
      return fragment;
    }
  }

  /**
   * Subcomponent for the GCM service. It needs the message, center and online payment services.
   */
  private final class iParentGCMServiceSubcomponentImpl
      implements ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent {
    private iParentGCMServiceSubcomponentImpl(iParentGCMService service) {
    }

    @Override
    public void inject(iParentGCMService service) {
      injectiParentGCMService(service);
    }

    /**
     * The online payment service is injected only here, not into any fragment.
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

  /**
   * Subcomponent for center information. It sets localization, center service and the shared
   * result helper.
   */
  private final class CenterInformationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent {
    private CenterInformationFragmentSubcomponentImpl(CenterInformationFragment fragment) {
    }

    @Override
    public void inject(CenterInformationFragment fragment) {
      injectCenterInformationFragment(fragment);
    }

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

  /**
   * Subcomponent for center location. Its only member is the center service.
   */
  private final class CenterLocationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent {
    private CenterLocationFragmentSubcomponentImpl(CenterLocationFragment fragment) {
    }

    @Override
    public void inject(CenterLocationFragment fragment) {
      injectCenterLocationFragment(fragment);
    }

    private CenterLocationFragment injectCenterLocationFragment(CenterLocationFragment fragment) {
      CenterLocationFragment_MembersInjector.injectCenterService(fragment,
          DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      return fragment;
    }
  }

  /**
   * The account service is injected only into this fragment.
   */
  private final class ContactInformationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent {
    private ContactInformationFragmentSubcomponentImpl(ContactInformationFragment fragment) {
    }

    @Override
    public void inject(ContactInformationFragment fragment) {
      injectContactInformationFragment(fragment);
    }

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

  /**
   * Subcomponent for the photo corner. It is the only consumer of both the photo service and the
   * OkHttpClient.
   */
  private final class PhotoCornerFragmentSubcomponentImpl
      implements FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent {
    private PhotoCornerFragmentSubcomponentImpl(PhotoCornerFragment fragment) {
    }

    @Override
    public void inject(PhotoCornerFragment fragment) {
      injectPhotoCornerFragment(fragment);
    }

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

  /**
   * Subcomponent for the navigation drawer. It reads the inbox message service, not
   * iParentMessageService.
   */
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

  /**
   * Subcomponent for the center calendar. It shares the student calendar service with
   * ClassScheduleFragment.
   */
  private final class CenterCalendarFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent {
    private CenterCalendarFragmentSubcomponentImpl(CenterCalendarFragment fragment) {
    }

    @Override
    public void inject(CenterCalendarFragment fragment) {
      injectCenterCalendarFragment(fragment);
    }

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

}
