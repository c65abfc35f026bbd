package hk.com.solderia.iparent;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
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
 * Holds one provider per subcomponent factory. The attendance subcomponent reads these fields to
 * build its injector map, so each must be assigned before an AttendanceActivity is injected.
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory>
      applicationSettingFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory>
      attendanceActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory>
      centerCalendarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory>
      centerInformationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory>
      centerLocationFragmentSubcomponentFactoryProvider;

  private Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>
      changePasswordFragmentSubcomponentFactoryProvider;

  private Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory>
      checkoutFragmentSubcomponentFactoryProvider;

  private Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory>
      classScheduleFilterFragmentSubcomponentFactoryProvider;

  private Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory>
      classScheduleFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory>
      contactInformationFragmentSubcomponentFactoryProvider;

  private Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory>
      couponRecordsFragmentSubcomponentFactoryProvider;

  private Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory>
      enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider;

  private Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory>
      enrollmentRecordFilterFragmentSubcomponentFactoryProvider;

  private Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory>
      enrollmentRecordsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory>
      fullScreenImageViewerActivitySubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory>
      iParentGCMServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory>
      mapViewActivitySubcomponentFactoryProvider;

  private Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory>
      messageContactCenterFragmentSubcomponentFactoryProvider;

  private Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory>
      messageContactDetailActivitySubcomponentFactoryProvider;

  private Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory>
      messageContactDetailFragmentSubcomponentFactoryProvider;

  private Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory>
      myAccountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory>
      navigationDrawerFragmentSubcomponentFactoryProvider;

  private Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory>
      paymentFragmentSubcomponentFactoryProvider;

  private Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory>
      paymentRecyclerViewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory>
      photoCornerFragmentSubcomponentFactoryProvider;

  /**
   * Shared by the attendance subcomponent: it is passed to the check-in service factory and
   * injected into CameraScanCodeFragment.
   */
  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  /**
   * A non-static inner class, so it reads the enclosing component's providers directly. It adds
   * three bindings of its own: the two attendance fragment factories and the check-in service.
   */
  private final class AttendanceActivitySubcomponentImpl
      implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent {

    // Maps every injectable Android class to the factory of its subcomponent.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint of 37 matches the entries below: 35 from the outer component plus the two
      // attendance fragments held by this subcomponent. Going over the hint only costs a resize. A
      // class key added twice makes build() throw IllegalArgumentException, so each class may
      // appear only once. The map is rebuilt on every call.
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

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is always empty, so lookups go only by class. Each call builds a new
      // injector that covers the outer bindings plus ShowAttendanceQRCodeFragment and
      // CameraScanCodeFragment.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>of());
    }

    /**
     * Must run before inject(). Until it does, the two fragment factory providers and the check-in
     * provider are null. ImmutableMap rejects null values, so building the injector map would
     * throw a NullPointerException. The activity argument is not read here.
     */
    private void initialize(AttendanceActivity activity) {
      // Each get() returns a new factory object. The factory holds no state, so nothing is lost by
      // not caching it.
      showAttendanceQRCodeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory>() {
        @Override
        public AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory get() {
          return new ShowAttendanceQRCodeFragmentSubcomponentFactory();
        }
      };
      // Same pattern as above: a fresh CameraScanCodeFragment factory on every get(), tied to this
      // activity subcomponent.
      cameraScanCodeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory>() {
        @Override
        public AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory get() {
          return new CameraScanCodeFragmentSubcomponentFactory();
        }
      };
      // Wraps the check-in factory in DoubleCheck so it is built at most once per
      // AttendanceActivitySubcomponentImpl. Every CameraScanCodeFragment injected through this
      // subcomponent gets that same instance. The five outer providers it takes are captured here,
      // so they must already be assigned when this runs, or a later get() fails.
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
     * Fills the base-class field first, then the three AttendanceActivity fields, and returns the
     * same instance it was given.
     */
    private AttendanceActivity injectAttendanceActivity(AttendanceActivity instance) {
      // The base-class field is set before the AttendanceActivity fields. Because of it, fragments
      // attached to this activity resolve through this subcomponent's map and can reach the two
      // attendance fragment factories.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AttendanceActivity_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      AttendanceActivity_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
      AttendanceActivity_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
      return instance;
    }

    /**
     * Built per fragment by CameraScanCodeFragmentSubcomponentFactory. It holds no fields, so each
     * instance differs only by the activity subcomponent that encloses it.
     */
    private final class CameraScanCodeFragmentSubcomponentImpl implements AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The fragment is only used when inject() is called with
       * it.
       */
      private CameraScanCodeFragmentSubcomponentImpl(CameraScanCodeFragment fragment) {
      }

      @Override
      public void inject(CameraScanCodeFragment fragment) {
        injectCameraScanCodeFragment(fragment);
      }

      /**
       * Seven fields are set. Only the check-in service comes from this activity's subcomponent;
       * the rest come from the enclosing component's providers.
       */
      private CameraScanCodeFragment injectCameraScanCodeFragment(CameraScanCodeFragment instance) {
        CameraScanCodeFragment_MembersInjector.injectLocalization(instance, provideILocalizationProvider.get());
        CameraScanCodeFragment_MembersInjector.injectSubjectService(instance, provideSubjectServiceProvider.get());
        CameraScanCodeFragment_MembersInjector.injectCommunicationService(instance, provideBackendServerHttpCommunicationServiceProvider.get());
        CameraScanCodeFragment_MembersInjector.injectDebugUtils(instance, provideDebugUtilsProvider.get());
        CameraScanCodeFragment_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
        CameraScanCodeFragment_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
        // Reaches the activity-level provider through the enclosing instance, so fragments in one
        // AttendanceActivity share one check-in service rather than one each.
        CameraScanCodeFragment_MembersInjector.injectCheckInService(instance, AttendanceActivitySubcomponentImpl.this.provideSelfCheckInServiceProvider.get());
        return instance;
      }
    }

    private final class CameraScanCodeFragmentSubcomponentFactory implements AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory {
      @Override
      public AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent create(CameraScanCodeFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(fragment);
        return new CameraScanCodeFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
