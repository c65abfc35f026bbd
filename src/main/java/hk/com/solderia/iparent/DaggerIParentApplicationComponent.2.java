package hk.com.solderia.iparent;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideSettingRepositoryFactory;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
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
 * Needed for the raw Provider casts in the injector map. Without it, every entry there raises an
 * unchecked or rawtypes warning.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  // One factory provider per injectable class. The map below hands out these same provider
  // objects, so each class always uses the same factory source.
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
  // Feeds settingRepository(). It is read on each call, not captured once.
  private Provider<SQLiteDatabase> provideDatabaseProvider;

  private Map<Class<?>,
      Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Each injectable activity, fragment and service class maps to the provider of its own
    // injector factory. The dispatching injector looks up the exact runtime class of the object
    // being injected, so a class without an entry here cannot be injected, and a subclass needs
    // its own entry. Each provider is cast through Object to a raw Provider because Provider of a
    // specific subcomponent factory is not assignable to Provider<AndroidInjector.Factory<?>>
    // under Java's invariant generics. The expected size of 35 matches the 35 entries below. It
    // only sizes the builder, so adding an entry still works, but keeping it equal avoids a
    // resize. A duplicate key makes build() throw, so each class may appear only once. A fresh map
    // is built on every call, while the providers it holds are the shared fields of this
    // component.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(35).put(SplashScreenActivity.class, ((Provider) ((Object) splashScreenActivitySubcomponentFactoryProvider))).put(MainActivity.class, ((Provider) ((Object) mainActivitySubcomponentFactoryProvider))).put(MapViewActivity.class, ((Provider) ((Object) mapViewActivitySubcomponentFactoryProvider))).put(AttendanceActivity.class, ((Provider) ((Object) attendanceActivitySubcomponentFactoryProvider))).put(FullScreenImageViewerActivity.class, ((Provider) ((Object) fullScreenImageViewerActivitySubcomponentFactoryProvider))).put(PhotoViewerActivity.class, ((Provider) ((Object) photoViewerActivitySubcomponentFactoryProvider))).put(PhotoParamEditorActivity.class, ((Provider) ((Object) photoParamEditorActivitySubcomponentFactoryProvider))).put(StudentListFragment.class, ((Provider) ((Object) studentListFragmentSubcomponentFactoryProvider))).put(StudentInformationFragment.class, ((Provider) ((Object) studentInformationFragmentSubcomponentFactoryProvider))).put(StudentInformationUpdateFragment.class, ((Provider) ((Object) studentInformationUpdateFragmentSubcomponentFactoryProvider))).put(ApplicationSettingFragment.class, ((Provider) ((Object) applicationSettingFragmentSubcomponentFactoryProvider))).put(CenterCalendarFragment.class, ((Provider) ((Object) centerCalendarFragmentSubcomponentFactoryProvider))).put(NavigationDrawerFragment.class, ((Provider) ((Object) navigationDrawerFragmentSubcomponentFactoryProvider))).put(PhotoCornerFragment.class, ((Provider) ((Object) photoCornerFragmentSubcomponentFactoryProvider))).put(ContactInformationFragment.class, ((Provider) ((Object) contactInformationFragmentSubcomponentFactoryProvider))).put(CenterLocationFragment.class, ((Provider) ((Object) centerLocationFragmentSubcomponentFactoryProvider))).put(CenterInformationFragment.class, ((Provider) ((Object) centerInformationFragmentSubcomponentFactoryProvider))).put(iParentGCMService.class, ((Provider) ((Object) iParentGCMServiceSubcomponentFactoryProvider))).put(ClassScheduleFragment.class, ((Provider) ((Object) classScheduleFragmentSubcomponentFactoryProvider))).put(ClassScheduleFilterFragment.class, ((Provider) ((Object) classScheduleFilterFragmentSubcomponentFactoryProvider))).put(EnrollmentRecordsFragment.class, ((Provider) ((Object) enrollmentRecordsFragmentSubcomponentFactoryProvider))).put(EnrollmentRecordDetailViewFragment.class, ((Provider) ((Object) enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider))).put(EnrollmentRecordFilterFragment.class, ((Provider) ((Object) enrollmentRecordFilterFragmentSubcomponentFactoryProvider))).put(SalesRecordsFragment.class, ((Provider) ((Object) salesRecordsFragmentSubcomponentFactoryProvider))).put(SalesRecordFilterFragment.class, ((Provider) ((Object) salesRecordFilterFragmentSubcomponentFactoryProvider))).put(CouponRecordsFragment.class, ((Provider) ((Object) couponRecordsFragmentSubcomponentFactoryProvider))).put(ChangePasswordFragment.class, ((Provider) ((Object) changePasswordFragmentSubcomponentFactoryProvider))).put(MyAccountFragment.class, ((Provider) ((Object) myAccountFragmentSubcomponentFactoryProvider))).put(MessageContactCenterFragment.class, ((Provider) ((Object) messageContactCenterFragmentSubcomponentFactoryProvider))).put(MessageContactDetailFragment.class, ((Provider) ((Object) messageContactDetailFragmentSubcomponentFactoryProvider))).put(MessageContactDetailActivity.class, ((Provider) ((Object) messageContactDetailActivitySubcomponentFactoryProvider))).put(PaymentFragment.class, ((Provider) ((Object) paymentFragmentSubcomponentFactoryProvider))).put(PaymentRecyclerViewFragment.class, ((Provider) ((Object) paymentRecyclerViewFragmentSubcomponentFactoryProvider))).put(CheckoutFragment.class, ((Provider) ((Object) checkoutFragmentSubcomponentFactoryProvider))).put(WebViewFragment.class, ((Provider) ((Object) webViewFragmentSubcomponentFactoryProvider))).build();
  }

  // Builds a new dispatcher on each call. Its lookup table is the class-keyed map above, which is
  // rebuilt every time.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map is empty, so only the class-keyed entries above can resolve an injector. Any
    // class missing from that map finds no factory at all.
    return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Each call goes through the module's provide method with the database the provider returns at
  // that moment. Nothing here caches the repository, so two calls may yield separate instances
  // unless the module itself reuses one.
  private SettingRepository settingRepository() {
    // The database is fetched before the module method runs. A failure in the database provider
    // therefore surfaces here, before any repository is created.
    return DatabaseModule_ProvideSettingRepositoryFactory.provideSettingRepository(databaseModule, provideDatabaseProvider.get());
  }

}
