package hk.com.solderia.iparent;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterDeclaimerFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterSelectorFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindNotificationsCenterFragment;
import hk.com.solderia.iparent.activity.MainActivity_MembersInjector;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment_MembersInjector;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment_MembersInjector;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  /**
   * Every provider field is non-final and starts out null. Each inject method below calls get() on
   * these fields, so they must be assigned before any activity or fragment is injected, or that
   * call throws a NullPointerException.
   */
  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

  private Provider<BackendServerHttpCommunicationService>
      provideBackendServerHttpCommunicationServiceProvider;

  private Provider<CenterBGImageService<CenterRecord>> provideCenterBGImageServiceProvider;

  private Provider<CenterPolicyDisclaimerService<CenterRecord>>
      provideCenterPolicyDisclaimerServiceProvider;

  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  private Provider<ClassScheduleService> provideClassScheduleServiceProvider;

  private Provider<EnrollmentServices> provideEnrollmentServicesProvider;

  private Provider<ILocalization> provideILocalizationProvider;

  private Provider<ImageSliderService> provideImageSliderServiceProvider;

  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<NotificationService> provideNotificationServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OnlinePaymentService> provideOnlinePaymentServiceProvider;

  private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

  private Provider<ProductService<CenterRecord>> provideProductServiceProvider;

  private Provider<StudentService<ParentStudentRecord, CenterRecord>>
      provideStudentServiceProvider;

  /**
   * Both MainActivity and its fragments receive this result helper, and its type is parameterised
   * on SplashScreenActivity. Changing the type arguments here changes what every one of those
   * injection targets receives.
   */
  private Provider<
          UpdateLocalDataResultHelper<
              CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity,
              UpdateLocalDataRequestResponse>>
      provideUpdateLocalDataResultHelperProvider;

  private Provider<iParentMessageService> provideiParentMessageServiceProvider;

  /**
   * This is an inner class, not a static one, so the subcomponents it creates can read the
   * enclosing component's provider fields directly.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This holds one provider per fragment factory bound under MainActivity. It reads all service
   * bindings from the enclosing component rather than keeping its own copies.
   */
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
     * The activity is passed only to initialize, and initialize does not store it. A later inject
     * call works on whatever activity it receives.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    /**
     * Each call builds a new DispatchingAndroidInjector, so every MainActivity injection gets its
     * own injector. The second map is empty, so there are no string-keyed injector factories and
     * lookups go by class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provider's get() returns a new factory instead of a cached one, so every fragment
     * injection starts from a fresh factory. The assignments only create anonymous classes and do
     * not depend on one another, so their order does not matter.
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

    /**
     * The activity passed here is the one that gets injected. The activity given to the factory is
     * not kept.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The base-class member, the dispatching injector, is set before MainActivity's own fields.
     * Each get() is called once per injection. Whether repeated injections share an instance
     * depends on how each provider field was assigned, not on this method.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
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
      // The setting repository comes from a method on the enclosing component, not from a provider
      // field. The qualified this reaches it from this inner class, and the method runs again on
      // every injection.
      MainActivity_MembersInjector.injectSettingRepository(
          instance, DaggerIParentApplicationComponent.this.settingRepository());
      MainActivity_MembersInjector.injectCommunicationService(
          instance, provideBackendServerHttpCommunicationServiceProvider.get());
      MainActivity_MembersInjector.injectOkHttpClient(
          instance, provideOkHttpClientProvider.get());
      return instance;
    }

    /**
     * Through the enclosing activity subcomponent, this factory reaches the application
     * component's providers. A new subcomponent is returned on every create call.
     */
    private final class MAM_BCDF_CenterDeclaimerFragmentSubcomponentFactory
        implements MainActivityModule_BindCenterDeclaimerFragment
            .CenterDeclaimerFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent
          create(CenterDeclaimerFragment fragment) {
        // A null fragment fails here before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterDeclaimerFragment
            .CenterDeclaimerFragmentSubcomponent {
      /**
       * The fragment argument is ignored and no state is kept, so inject acts only on the fragment
       * passed to it.
       */
      private MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(
          CenterDeclaimerFragment fragment) {}

      @Override
      public void inject(CenterDeclaimerFragment fragment) {
        injectCenterDeclaimerFragment(fragment);
      }

      /**
       * Four services are set, and the disclaimer service comes from the same provider that the
       * two policy fragments use.
       */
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

    private final class MAM_BCSF_CenterSelectorFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterSelectorFragment
            .CenterSelectorFragmentSubcomponent {
      /**
       * No state is kept, so a single subcomponent instance could inject any
       * CenterSelectorFragment passed to inject.
       */
      private MAM_BCSF_CenterSelectorFragmentSubcomponentImpl(
          CenterSelectorFragment fragment) {}

      @Override
      public void inject(CenterSelectorFragment fragment) {
        injectCenterSelectorFragment(fragment);
      }

      /**
       * The result helper, center service and student service come from the same providers used
       * for MainActivity, so sharing depends on those providers, not on this fragment.
       */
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

    private final class CenterPolicyFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterPolicyFragment
            .CenterPolicyFragmentSubcomponent {
      /**
       * The fragment argument is ignored, and injection uses only the instance given to inject.
       */
      private CenterPolicyFragmentSubcomponentImpl(
          CenterPolicyFragment fragment) {}

      @Override
      public void inject(CenterPolicyFragment fragment) {
        injectCenterPolicyFragment(fragment);
      }

      /**
       * Only the policy service is set here. Any other member of CenterPolicyFragment is left as
       * the fragment's own code initialises it.
       */
      private CenterPolicyFragment injectCenterPolicyFragment(
          CenterPolicyFragment instance) {
        CenterPolicyFragment_MembersInjector.injectPolicyService(
            instance, provideCenterPolicyDisclaimerServiceProvider.get());
        return instance;
      }
    }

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

    private final class CenterPrivacyPolicyFragmentSubcomponentImpl
        implements MainActivityModule_BindCenterPrivacyPolicyFragment
            .CenterPrivacyPolicyFragmentSubcomponent {
      /**
       * The fragment argument is ignored, and injection uses only the instance given to inject.
       */
      private CenterPrivacyPolicyFragmentSubcomponentImpl(
          CenterPrivacyPolicyFragment fragment) {}

      @Override
      public void inject(CenterPrivacyPolicyFragment fragment) {
        injectCenterPrivacyPolicyFragment(fragment);
      }

      /**
       * This reads the same provider as CenterPolicyFragment and CenterDeclaimerFragment, so all
       * three get their policy service from one binding.
       */
      private CenterPrivacyPolicyFragment injectCenterPrivacyPolicyFragment(
          CenterPrivacyPolicyFragment instance) {
        CenterPrivacyPolicyFragment_MembersInjector.injectPolicyService(
            instance, provideCenterPolicyDisclaimerServiceProvider.get());
        return instance;
      }
    }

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
      /**
       * The fragment argument is ignored, and injection uses only the instance given to inject.
       */
      private NotificationsCenterFragmentSubcomponentImpl(
          NotificationsCenterFragment fragment) {}

      @Override
      public void inject(NotificationsCenterFragment fragment) {
        injectNotificationsCenterFragment(fragment);
      }

      /**
       * Seven members are set, each from a get() call on an application-level provider. The
       * OkHttpClient and message service come from the same providers that MainActivity uses.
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

  /**
   * This holds one provider per fragment factory bound for the splash screen activity. Its factory
   * types come from a separate binding module, so a fragment class bound under both activities,
   * such as CenterDeclaimerFragment, resolves through a different factory type here.
   */
  private final class SplashScreenActivitySubcomponentImpl
      implements ActivityBindingModule_BindSplashScreenActivity
          .SplashScreenActivitySubcomponent {
    /**
     * This field and the other factory provider fields below start null. Each must be assigned
     * before its fragment type is injected under this activity.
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

  }
}
