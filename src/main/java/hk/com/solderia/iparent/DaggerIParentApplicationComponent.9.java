package hk.com.solderia.iparent;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterDeclaimerFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterSelectorFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindNotificationsCenterFragment;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.MapViewActivity_MembersInjector;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment;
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
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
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
 * Root injector. It keeps one provider per binding, and the nested subcomponents read those
 * providers directly rather than taking copies, so every fragment or activity subcomponent draws
 * its services from the same source.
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

  /**
   * These three providers are the service sources that the fragment and activity member injectors
   * call get() on each time something is injected.
   */
  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

  /**
   * Scope for AttendanceActivity. Its own inject sets no fields, and it exists to create the
   * QR-code fragment subcomponent nested inside it.
   */
  private final class AttendanceActivitySubcomponentImpl
      implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent {
    /**
     * The activity argument is not stored, so the subcomponent holds no reference to the instance
     * it was built for.
     */
    private AttendanceActivitySubcomponentImpl(AttendanceActivity activity) {
    }

    /**
     * Leaves the activity untouched. An AttendanceActivity passed here gets no services injected.
     */
    @Override
    public void inject(AttendanceActivity activity) {
    }

    /**
     * Fragment subcomponent nested under the attendance activity scope. It still reads services
     * from the outer component's providers.
     */
    private final class ShowAttendanceQRCodeFragmentSubcomponentImpl
        implements AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent {
      private ShowAttendanceQRCodeFragmentSubcomponentImpl(ShowAttendanceQRCodeFragment fragment) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public void inject(ShowAttendanceQRCodeFragment fragment) {
        // The returned reference is dropped because injection works on the fragment in place.
        injectShowAttendanceQRCodeFragment(fragment);
      }

      /**
       * The language service is set before the student service. Each call asks the providers again
       * with get(), so a second inject on the same fragment overwrites both fields. The returned
       * fragment is the same object that was passed in.
       */
      private ShowAttendanceQRCodeFragment injectShowAttendanceQRCodeFragment(ShowAttendanceQRCodeFragment fragment) {
        // These providers belong to the outer component, so this fragment shares its service
        // source with every other injector in the graph.
        ShowAttendanceQRCodeFragment_MembersInjector.injectLanguageService(fragment, provideLanguageServiceProvider.get());
        ShowAttendanceQRCodeFragment_MembersInjector.injectStudentService(fragment, provideStudentServiceProvider.get());
        return fragment;
      }
    }

    private final class ShowAttendanceQRCodeFragmentSubcomponentFactory
        implements AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory {
      @Override
      public AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent create(ShowAttendanceQRCodeFragment fragment) {
        // The Impl constructor ignores its argument, so this check is the only point where a null
        // fragment is rejected. It throws NullPointerException before any subcomponent exists.
        Preconditions.checkNotNull(fragment);
        return new ShowAttendanceQRCodeFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class AttendanceActivitySubcomponentFactory
      implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent create(AttendanceActivity activity) {
      // Same rule as the fragment factory: a null activity fails here with NullPointerException,
      // not later inside inject.
      Preconditions.checkNotNull(activity);
      return new AttendanceActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Scope for MapViewActivity. It injects both the base-activity field and the center service.
   */
  private final class MapViewActivitySubcomponentImpl
      implements ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent {
    private MapViewActivitySubcomponentImpl(MapViewActivity activity) {
    }

    @Override
    public void inject(MapViewActivity activity) {
      injectMapViewActivity(activity);
    }

    private MapViewActivity injectMapViewActivity(MapViewActivity activity) {
      // The base-class field is set before the MapViewActivity field, so the dispatching injector
      // is already in place whatever uses the center service.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
      MapViewActivity_MembersInjector.injectCenterService(activity, provideCenterServiceProvider.get());
      return activity;
    }
  }

  private final class MapViewActivitySubcomponentFactory
      implements ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent create(MapViewActivity activity) {
      // A null MapViewActivity fails here with NullPointerException, because the Impl constructor
      // never looks at its argument.
      Preconditions.checkNotNull(activity);
      return new MapViewActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Scope for MainActivity. Besides the application-wide bindings, it owns five fragment factory
   * providers, so those fragments can be resolved only through this subcomponent.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * This field and the four below are set by initialize and read by the injector map. They stay
     * null until the constructor has run.
     */
    private Provider<MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory> centerDeclaimerFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory> centerPolicyFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.Factory> centerPrivacyPolicyFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory> centerSelectorFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.Factory> notificationsCenterFragmentSubcomponentFactoryProvider;

    /**
     * The activity is passed to initialize, which builds this subcomponent's own fragment factory
     * providers.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      // This must run before the map method is called, because the map reads the five fragment
      // provider fields this sets. Any field still null at that point makes ImmutableMap throw
      // NullPointerException.
      initialize(activity);
    }

    /**
     * Sets no fields, so a MainActivity gets nothing injected through this call.
     */
    @Override
    public void inject(MainActivity activity) {
    }

    // Injector factories for the application-wide bindings plus the fragments scoped to MainActivity
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 40 entries are the 35 application-wide keys plus the 5 MainActivity fragments. The
      // size is only a capacity hint, so adding keys does not need this number changed. A class
      // key that appears twice makes build() throw IllegalArgumentException, and a null provider
      // makes put() throw NullPointerException.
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
  }
}
