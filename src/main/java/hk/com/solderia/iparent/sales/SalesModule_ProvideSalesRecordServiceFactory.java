/*
 * Builds the SalesRecordService for injection from five dependencies: the center, account, student
 * and product services and the backend HTTP communication service. Providers are held until get,
 * which resolves all five in that order at the time of the call and passes them to
 * SalesModule.provideSalesRecordService. The static create wraps the providers in a new factory,
 * and the static provideSalesRecordService makes the module call from ready values.
 */
package hk.com.solderia.iparent.sales;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class SalesModule_ProvideSalesRecordServiceFactory implements Factory<SalesRecordService> {
  /**
   * Providers rather than instances are kept, so each dependency is resolved only when get runs.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * Stores the providers only; no service is created until get is called.
   */
  public SalesModule_ProvideSalesRecordServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public SalesRecordService get() {
    // This factory keeps no instance, so each call asks every provider again and returns whatever
    // the module method builds that time.
    return provideSalesRecordService(centerServiceProvider.get(), accountServiceProvider.get(), studentServiceProvider.get(), productServiceProvider.get(), communicationServiceProvider.get());
  }

  /**
   * Static entry that wraps the providers without resolving any of them.
   */
  public static SalesModule_ProvideSalesRecordServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new SalesModule_ProvideSalesRecordServiceFactory(centerServiceProvider, accountServiceProvider, studentServiceProvider, productServiceProvider, communicationServiceProvider);
  }

  public static SalesRecordService provideSalesRecordService(
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      ProductService<CenterRecord> productService,
      BackendServerHttpCommunicationService communicationService) {
    // Rejects a null return from SalesModule.provideSalesRecordService with an exception, so the
    // module method must always return a service.
    return Preconditions.checkNotNullFromProvides(SalesModule.provideSalesRecordService(centerService, accountService, studentService, productService, communicationService));
  }
}
