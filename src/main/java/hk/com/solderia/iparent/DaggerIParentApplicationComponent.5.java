package hk.com.solderia.iparent;

import dagger.internal.Preconditions;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

/*
 * Dagger component implementation for the iParent application. The sub-component
 * implementations and factories below fill the fragments' fields from the
 * component's providers.
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  /**
   * Providers for every service handed to the fragments below. None is final or assigned in this
   * class body, so each must be set before the first inject call. A field still null makes its
   * get() throw NullPointerException partway through filling a fragment.
   */
  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;
  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;
  private Provider<CouponRecordService> provideCouponRecordServiceProvider;
  private Provider<EnrollmentServices> provideEnrollmentServicesProvider;
  private Provider<ILocalization> provideILocalizationProvider;
  private Provider<LanguageService> provideLanguageServiceProvider;
  private Provider<ProductService<CenterRecord>> provideProductServiceProvider;
  private Provider<SalesRecordService> provideSalesRecordServiceProvider;
  private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;
  private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;
  /**
   * These type arguments must match the result-helper parameter of every members injector that
   * receives this provider, or the inject calls below stop compiling.
   */
  private Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> provideUpdateLocalDataResultHelperProvider;
  private Provider<iParentMessageService> provideiParentMessageServiceProvider;

  /**
   * Builds the subcomponent for one MessageContactCenterFragment. The other factories in this
   * class follow the same shape for their own fragment types.
   */
  private final class MessageContactCenterFragmentSubcomponentFactory
      implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory {
    @Override
    public MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent create(
        MessageContactCenterFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent is created
      // or any provider is read.
      Preconditions.checkNotNull(fragment);
      return new MessageContactCenterFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Has no state of its own. Everything it hands out comes from the enclosing component's provider
   * fields, so it lives only as long as that component.
   */
  private final class MessageContactCenterFragmentSubcomponentImpl
      implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent {
    /**
     * The fragment is only null-checked by the factory and never stored. inject takes the fragment
     * to fill as its own argument, so it need not be the instance passed to create.
     */
    private MessageContactCenterFragmentSubcomponentImpl(MessageContactCenterFragment fragment) {}

    @Override
    public void inject(MessageContactCenterFragment fragment) {
      // Each call reads the providers again. Injecting the same fragment twice replaces its fields
      // with whatever the providers return the second time.
      injectMessageContactCenterFragment(fragment);
    }

    private MessageContactCenterFragment injectMessageContactCenterFragment(
        MessageContactCenterFragment instance) {
      // Fields are set one after another. If a later get() throws, the fields already set stay
      // assigned and the remaining ones keep their earlier values.
      MessageContactCenterFragment_MembersInjector.injectCenterService(
          instance, provideCenterServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectMessageService(
          instance, provideiParentMessageServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectLanguageService(
          instance, provideLanguageServiceProvider.get());
      // Only the message, account, coupon, sales-records and enrollment-records fragments receive
      // the result helper. The filter, detail-view and change-password fragments do not.
      MessageContactCenterFragment_MembersInjector.injectResultHelper(
          instance, provideUpdateLocalDataResultHelperProvider.get());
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
     * Five services come from the shared providers. Whether this fragment gets the same instances
     * as other fragments depends on how each provider is built, not on this subcomponent.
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
     * Gets the account, language and center services only. No localization or result helper is
     * injected, so this fragment cannot rely on either.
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
     * Also receives the sales record service, not just the coupon service. Removing either
     * provider breaks this injector as well as the sales fragments.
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
     * Only two services are injected: sales records and language. No center service is set, so
     * center data must reach this fragment some other way.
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
     * Takes the widest set of any sales fragment, six providers including the student and product
     * services. Each must be assigned before this fragment is shown.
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
     * Center and enrollment services only. Adding a field to the fragment's members injector means
     * adding the matching call here.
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
     * Only the enrollment services are injected. Every other dependency this fragment uses has to
     * come from elsewhere.
     */
    private EnrollmentRecordDetailViewFragment injectEnrollmentRecordDetailViewFragment(
        EnrollmentRecordDetailViewFragment instance) {
      EnrollmentRecordDetailViewFragment_MembersInjector.injectEnrollmentServices(
          instance, provideEnrollmentServicesProvider.get());
      return instance;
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
     * Six providers, including the only use of the subject service in this component. That
     * provider field is read nowhere else.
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

  private final class ClassScheduleFilterFragmentSubcomponentImpl
      implements ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent {
    private ClassScheduleFilterFragmentSubcomponentImpl(ClassScheduleFilterFragment fragment) {}

    @Override
    public void inject(ClassScheduleFilterFragment fragment) {
      injectClassScheduleFilterFragment(fragment);
    }
  }
}
