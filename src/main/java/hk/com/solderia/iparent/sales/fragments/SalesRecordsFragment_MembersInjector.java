/*
 * Sets the six injected fields of a SalesRecordsFragment from Dagger providers. The constructor,
 * or the static create, keeps one Provider per field. injectMembers asks each provider for a value
 * once, in field order, and passes it to the matching static inject method, which assigns the
 * fragment's field directly. Each static inject method can also set its single field alone. This
 * fragment receives the same SalesRecordService binding as the filter screen, and the sales
 * records and hidden sets live in that service, so whether the two screens see one filter depends
 * on the binding's scope.
 */
package hk.com.solderia.iparent.sales.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class SalesRecordsFragment_MembersInjector implements MembersInjector<SalesRecordsFragment> {
  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * The type arguments must match the bound StudentService exactly; a different parameterization
   * is a different Dagger key.
   */
  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SalesRecordService> salesRecordServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  /**
   * Uses the same helper type that BackendUpdateModule provides as a singleton.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  public SalesRecordsFragment_MembersInjector(
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.salesRecordServiceProvider = salesRecordServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Builds the same injector as the constructor; the six providers must arrive in the
   * constructor's order.
   */
  public static MembersInjector<SalesRecordsFragment> create(
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new SalesRecordsFragment_MembersInjector(localizationProvider, centerServiceProvider, studentServiceProvider, salesRecordServiceProvider, productServiceProvider, resultHelperProvider);
  }

  @Override
  public void injectMembers(SalesRecordsFragment instance) {
    // Each get() runs once per injection, so a provider without a scope hands this fragment its
    // own instance.
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSalesRecordService(instance, salesRecordServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  public static void injectLocalization(SalesRecordsFragment instance, ILocalization localization) {
    // Plain assignment without checks; a null value leaves the field null.
    instance.localization = localization;
  }

  public static void injectCenterService(SalesRecordsFragment instance, CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(SalesRecordsFragment instance, StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSalesRecordService(SalesRecordsFragment instance, SalesRecordService salesRecordService) {
    instance.salesRecordService = salesRecordService;
  }

  public static void injectProductService(SalesRecordsFragment instance, ProductService<CenterRecord> productService) {
    instance.productService = productService;
  }

  public static void injectResultHelper(SalesRecordsFragment instance, UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}
