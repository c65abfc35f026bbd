package hk.com.solderia.iparent;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector for the app. The provider fields here are shared by every subcomponent, and the
 * non-static inner subcomponents read them directly.
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;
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
  /**
   * Typed to CenterRecord so SplashScreenActivity can take it without a cast. Every get() call
   * goes through this provider.
   */
  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  /**
   * Inner, non-static class, so the class-to-factory map can mix this subcomponent's own six
   * fragment providers with the outer component's providers. It is built for one
   * SplashScreenActivity instance.
   */
  private final class SplashScreenActivitySubcomponentImpl implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
    /**
     * initialize must run here, before inject can be called. The map built during injection reads
     * the six fragment provider fields, and they would still be null if that map were built first.
     */
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity activity) {
      initialize(activity);
    }

    /**
     * Maps each injectable class to the factory that builds its injector. Lookup is by the exact
     * runtime class, so a subclass of a listed type does not match its parent's entry. An object
     * whose class is missing here cannot be injected through this injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // 41 is only a capacity hint and matches the 41 entries below. Adding entries without
      // raising it still works. Guava's build() rejects duplicate keys, so each class may be
      // listed only once.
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
     * Builds a new map and a new injector on every call. It is called once per
     * injectSplashScreenActivity, so each activity instance gets its own injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map holds string-keyed factories. It is empty, so only the class keys above are
      // looked up.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashScreenActivity activity) {
      // These six providers belong to this subcomponent, not the outer one. Their fragments can
      // only be injected while hosted under this SplashScreenActivity's injector.
      splashFragmentSubcomponentFactoryProvider = new Provider<SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory get() {
          // Each get() returns a new factory, and nothing is cached between calls.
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
          // The factory's class name prefix differs from its neighbours. Keep the names exactly as
          // they stand when editing, or the reference will not resolve.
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
     * Entry point from the injector framework for this activity. The injected instance returned by
     * the helper is not used here.
     */
    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * The base-class field is set before the SplashScreenActivity fields. All services are fetched
     * through their providers at the moment of injection, not when the subcomponent is built.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // The injector built here is what the activity's fragments are injected through. This
      // includes the six fragment types bound in initialize.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SplashScreenActivity_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectDisclaimerService(instance, provideCenterPolicyDisclaimerServiceProvider.get());
      // The center service comes from the outer component's field, while the other four services
      // come from providers of the enclosing component.
      SplashScreenActivity_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectCommunicationService(instance, provideBackendServerHttpCommunicationServiceProvider.get());
      return instance;
    }

    /**
     * Injects CenterSelectorFragment for fragments hosted by this activity. It is reached through
     * the factory bound in centerSelectorFragmentSubcomponentFactoryProvider.
     */
    private final class SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent {
      /**
       * The fragment passed in is not stored. The instance to inject is the one given to inject.
       */
      private SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl(CenterSelectorFragment fragment) {
      }

      @Override
      public void inject(CenterSelectorFragment fragment) {
        injectCenterSelectorFragment(fragment);
      }
    }
  }
}
