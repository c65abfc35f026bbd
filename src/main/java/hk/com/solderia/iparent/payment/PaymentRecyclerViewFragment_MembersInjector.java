/*
 * Dagger members injector that fills the payment fragment's six @Inject fields. It keeps one
 * Provider per field and resolves none of them until injectMembers runs. injectMembers then calls
 * get() on each provider in field order and passes the result to a static setter that writes the
 * package-private field directly. Whether get() returns a shared or a new instance depends on how
 * each binding is scoped in the component.
 */
package hk.com.solderia.iparent.payment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class PaymentRecyclerViewFragment_MembersInjector implements MembersInjector<PaymentRecyclerViewFragment> {
  /**
   * Providers are kept unresolved, so every injectMembers call fetches instances anew under each
   * binding's scope.
   */
  private final Provider<OnlinePaymentService> paymentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  private final Provider<SalesRecordService> salesRecordServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  public PaymentRecyclerViewFragment_MembersInjector(
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<ILocalization> localizationProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.enrollmentServicesProvider = enrollmentServicesProvider;
    this.salesRecordServiceProvider = salesRecordServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  /**
   * Static factory that the component uses to build this injector from its six providers, passed
   * in the same order as the constructor's parameters.
   */
  public static MembersInjector<PaymentRecyclerViewFragment> create(
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<ILocalization> localizationProvider) {
    return new PaymentRecyclerViewFragment_MembersInjector(paymentServiceProvider, languageServiceProvider, centerServiceProvider, enrollmentServicesProvider, salesRecordServiceProvider, localizationProvider);
  }

  /**
   * Assigns fields in a fixed order; a provider that throws stops injection partway, leaving the
   * fields after it unset.
   */
  @Override
  public void injectMembers(PaymentRecyclerViewFragment instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
    injectSalesRecordService(instance, salesRecordServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
  }

  /**
   * Each static setter writes a single field directly, which requires the fragment's fields to be
   * non-private and in this package.
   */
  public static void injectPaymentService(PaymentRecyclerViewFragment instance,
      OnlinePaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectLanguageService(PaymentRecyclerViewFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectCenterService(PaymentRecyclerViewFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectEnrollmentServices(PaymentRecyclerViewFragment instance,
      EnrollmentServices enrollmentServices) {
    instance.enrollmentServices = enrollmentServices;
  }

  public static void injectSalesRecordService(PaymentRecyclerViewFragment instance,
      SalesRecordService salesRecordService) {
    instance.salesRecordService = salesRecordService;
  }

  public static void injectLocalization(PaymentRecyclerViewFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }
}
