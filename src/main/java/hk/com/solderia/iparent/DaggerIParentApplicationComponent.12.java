package hk.com.solderia.iparent;

import android.app.Application;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.LoginFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.fragment.SplashFragment_MembersInjector;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment_MembersInjector;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

/**
 * Root component of the parent app. It holds one provider per shared backend service, and every
 * fragment subcomponent nested below reads these providers directly rather than keeping its own
 * copies.
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  /**
   * Every fragment injector below calls get() on these fields at the moment of injection, so all
   * of them must be assigned before any fragment is injected.
   */
  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> provideUpdateLocalDataResultHelperProvider;

  private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

  private Provider<CountryCodeService<CenterRecord>> provideCountryCodeServiceProvider;

  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  private Provider<CenterBGImageService<CenterRecord>> provideCenterBGImageServiceProvider;

  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

  private Provider<BackendServerHttpCommunicationService> provideBackendServerHttpCommunicationServiceProvider;

  private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

  private Provider<CenterPolicyDisclaimerService<CenterRecord>> provideCenterPolicyDisclaimerServiceProvider;

  /**
   * Builds the activity-level subcomponent for one splash screen activity instance. A null
   * activity is rejected with a NullPointerException before any subcomponent exists.
   */
  private final class SplashScreenActivitySubcomponentFactory implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent create(SplashScreenActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashScreenActivitySubcomponentImpl(instance);
    }
  }

  /**
   * The application is the only value a caller supplies. Every module is created with its
   * no-argument constructor when build() runs.
   */
  private static final class Builder implements IParentApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected here, at the call that passes it, rather than later inside
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public IParentApplicationComponent build() {
      // Throws IllegalStateException if application() was never called, so a component cannot
      // exist without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The argument order must match the component constructor's parameter order exactly. A fresh
      // set of module instances is created on each build() call.
      return new DaggerIParentApplicationComponent(new CustomBackendApplicationModule(), new IParentApplicationModule(), new BackendUpdateModule(), new NetworkModule(), new UpdateLocalModule(), new StorageModule(), new iParentDatabaseModule(), new DatabaseModule(), new CacheModule(), new iParentSystemInfoServiceModule(), new SystemModule(), application);
    }
  }

  private final class SplashScreenActivitySubcomponentImpl implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity instance) {

    }

    @Override
    public void inject(SplashScreenActivity activity) {
    }

    /**
     * One factory per fragment type bound under the splash screen activity. Each one rejects a
     * null fragment before creating that fragment's subcomponent.
     */
    private final class SplashFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent create(SplashFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SplashFragmentSubcomponentImpl(instance);
      }
    }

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
     * Same contract as the other fragment factories: non-null fragment in, new subcomponent out.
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
     * Same contract as the other fragment factories: non-null fragment in, new subcomponent out.
     */
    private final class SSAFBM_BCSF_CenterSelectorFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory {
      @Override
      public SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent create(CenterSelectorFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl(instance);
      }
    }

    private final class LoginFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragment instance) {

      }

      /**
       * The fragment returned by the helper is ignored here. The call only fills the fragment's
       * fields in place.
       */
      @Override
      public void inject(LoginFragment instance) {
        injectLoginFragment(instance);
      }

      /**
       * Fills six service fields from the root providers. Values are fetched at injection time, so
       * a recreated fragment instance must be injected again to receive them. The instance is
       * returned only so the call can be chained.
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

    private final class SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent {
      private SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(CenterDeclaimerFragment instance) {

      }

      @Override
      public void inject(CenterDeclaimerFragment instance) {
        injectCenterDeclaimerFragment(instance);
      }

      /**
       * Sets the background image, center, disclaimer and system info services. The disclaimer
       * service is the only one of these that no other fragment here receives.
       */
      private CenterDeclaimerFragment injectCenterDeclaimerFragment(CenterDeclaimerFragment instance) {
        CenterDeclaimerFragment_MembersInjector.injectCenterBGImageService(instance, provideCenterBGImageServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectDisclaimerService(instance, provideCenterPolicyDisclaimerServiceProvider.get());
        CenterDeclaimerFragment_MembersInjector.injectSystemInfoService(instance, provideParentSystemInfoServiceProvider.get());
        return instance;
      }
    }

    private final class CenterSplashScreenFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent {
      private CenterSplashScreenFragmentSubcomponentImpl(CenterSplashScreenFragment instance) {

      }

      @Override
      public void inject(CenterSplashScreenFragment instance) {
        injectCenterSplashScreenFragment(instance);
      }

      /**
       * Receives the same update-local result helper type as the center selector. The helper is
       * typed to SplashScreenActivity, so this fragment is expected to live under that activity.
       */
      private CenterSplashScreenFragment injectCenterSplashScreenFragment(CenterSplashScreenFragment instance) {
        CenterSplashScreenFragment_MembersInjector.injectResultHandler(instance, provideUpdateLocalDataResultHelperProvider.get());
        CenterSplashScreenFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        CenterSplashScreenFragment_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
        return instance;
      }
    }

    private final class ResetPasswordFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent {
      private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragment instance) {

      }

      @Override
      public void inject(ResetPasswordFragment instance) {
        injectResetPasswordFragment(instance);
      }

      /**
       * Sets only the background image and account services. Nothing else is written, so any other
       * field the fragment declares keeps its default value.
       */
      private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
        ResetPasswordFragment_MembersInjector.injectCenterBGImageService(instance, provideCenterBGImageServiceProvider.get());
        ResetPasswordFragment_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
        return instance;
      }
    }

    private final class SplashFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment instance) {

      }

      @Override
      public void inject(SplashFragment instance) {
        injectSplashFragment(instance);
      }

      /**
       * Sets the account, system info and language services, each taken from the root providers
       * when inject runs.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        SplashFragment_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
        SplashFragment_MembersInjector.injectSystemInfoService(instance, provideParentSystemInfoServiceProvider.get());
        SplashFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
        return instance;
      }
    }

    private final class SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent {
      private SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl(CenterSelectorFragment instance) {

      }

      @Override
      public void inject(CenterSelectorFragment instance) {
        injectCenterSelectorFragment(instance);
      }

      /**
       * Receives the result helper, center, student and language services. The first three match
       * what the center splash screen fragment gets, so both fragments work against the same
       * center and student service types.
       */
      private CenterSelectorFragment injectCenterSelectorFragment(CenterSelectorFragment instance) {
        CenterSelectorFragment_MembersInjector.injectResultHelper(instance, provideUpdateLocalDataResultHelperProvider.get());
        CenterSelectorFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        CenterSelectorFragment_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
        CenterSelectorFragment_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
        return instance;
      }
    }
  }
}
