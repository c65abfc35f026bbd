/*
 * Builds the OnlinePaymentService for injection from eleven dependencies: centers, a subject of
 * center lists, accounts, students, subjects, products, localization, system info, server
 * communication, the outstanding-payment cache and Gson. Each dependency is held as a provider,
 * and get resolves all eleven at the time of the call before passing them to
 * PaymentModule.provideOnlinePaymentService. The static create builds the factory from the same
 * providers, and the static provideOnlinePaymentService makes the module call directly from ready
 * values. The constructor, create and both module calls take the parameters in the same order.
 */
package hk.com.solderia.iparent.payment;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Provider;

public final class PaymentModule_ProvideOnlinePaymentServiceFactory implements Factory<OnlinePaymentService> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Supplies an RxJava Subject carrying lists of CenterRecord; a Subject is both observer and
   * observable, so the payment service receives something it can both push center lists into and
   * listen to.
   */
  private final Provider<Subject<List<CenterRecord>>> centerSubjectProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * Supplies a cache service typed by PaymentCommunicationService and
   * RetrieveParentOutstandingPaymentResponse, the same type that
   * PaymentModule_PrivideOutstandingPaymentServiceFactory builds.
   */
  private final Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> cacheServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so building the factory creates no
   * dependency.
   */
  public PaymentModule_ProvideOnlinePaymentServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<List<CenterRecord>>> centerSubjectProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> cacheServiceProvider,
      Provider<Gson> gsonProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.centerSubjectProvider = centerSubjectProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.localizationProvider = localizationProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnlinePaymentService get() {
    // All eleven providers are asked in argument order on every call, so a provider that builds a
    // new object each time gives each new OnlinePaymentService its own dependency. An exception
    // thrown by any provider ends the call before the module method runs.
    return provideOnlinePaymentService(centerServiceProvider.get(), centerSubjectProvider.get(), accountServiceProvider.get(), studentServiceProvider.get(), subjectServiceProvider.get(), productServiceProvider.get(), localizationProvider.get(), systemInfoServiceProvider.get(), communicationServiceProvider.get(), cacheServiceProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry that only wraps the providers in a new factory, in the constructor's argument
   * order.
   */
  public static PaymentModule_ProvideOnlinePaymentServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<List<CenterRecord>>> centerSubjectProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> cacheServiceProvider,
      Provider<Gson> gsonProvider) {
    return new PaymentModule_ProvideOnlinePaymentServiceFactory(centerServiceProvider, centerSubjectProvider, accountServiceProvider, studentServiceProvider, subjectServiceProvider, productServiceProvider, localizationProvider, systemInfoServiceProvider, communicationServiceProvider, cacheServiceProvider, gsonProvider);
  }

  /**
   * Calls the module method with already-resolved values, for callers that hold instances rather
   * than providers.
   */
  public static OnlinePaymentService provideOnlinePaymentService(
      CenterService<CenterRecord> centerService, Subject<List<CenterRecord>> centerSubject,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
      ProductService<CenterRecord> productService, ILocalization localization,
      SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService,
      CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> cacheService,
      Gson gson) {
    // A null result from PaymentModule.provideOnlinePaymentService is rejected with an exception
    // rather than returned, so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(PaymentModule.provideOnlinePaymentService(centerService, centerSubject, accountService, studentService, subjectService, productService, localization, systemInfoService, communicationService, cacheService, gson));
  }
}
