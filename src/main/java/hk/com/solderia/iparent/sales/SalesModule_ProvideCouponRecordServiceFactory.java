/*
 * Adapts the module's coupon-record provider method to Dagger's Factory interface. It holds one
 * Provider per dependency. Each get() pulls a value from every provider and passes them to
 * SalesModule.provideCouponRecordService. Nothing here caches the result, so each get() builds a
 * new CouponRecordService.
 */
package hk.com.solderia.iparent.sales;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.service.CouponRecordService;

import javax.inject.Provider;

/**
 * The type parameter ties this factory to the single binding it serves.
 */
public final class SalesModule_ProvideCouponRecordServiceFactory implements Factory<CouponRecordService> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  /**
   * The parameter order follows the module method's parameters and must stay aligned with them.
   */
  public SalesModule_ProvideCouponRecordServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<ILocalization> localizationProvider) {
    // The constructor only stores the providers and resolves none of them.
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public CouponRecordService get() {
    // Dependencies are fetched in parameter order. A provider that throws stops creation before
    // the module method is called.
    return provideCouponRecordService(centerServiceProvider.get(), accountServiceProvider.get(), studentServiceProvider.get(), communicationServiceProvider.get(), localizationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SalesModule_ProvideCouponRecordServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<ILocalization> localizationProvider) {
    return new SalesModule_ProvideCouponRecordServiceFactory(centerServiceProvider, accountServiceProvider, studentServiceProvider, communicationServiceProvider, localizationProvider);
  }

  /**
   * Builds the service from values that are already resolved, without Provider wrappers.
   */
  public static CouponRecordService provideCouponRecordService(
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      BackendServerHttpCommunicationService communicationService, ILocalization localization) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(SalesModule.provideCouponRecordService(centerService, accountService, studentService, communicationService, localization));
  }
}
