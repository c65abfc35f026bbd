/*
 * Builds the cache service of outstanding-payment responses for injection. get pulls a
 * BackendServerHttpCommunicationService from its provider and hands it to
 * PaymentModule.privideOutstandingPaymentService. create and the static method let the same work
 * run with or without a factory object.
 */
package hk.com.solderia.iparent.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;

import javax.inject.Provider;

public final class PaymentModule_PrivideOutstandingPaymentServiceFactory implements Factory<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> {
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public PaymentModule_PrivideOutstandingPaymentServiceFactory(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> get() {
    // This factory keeps no instance, so every call asks the provider again and runs the module
    // method again.
    return privideOutstandingPaymentService(communicationServiceProvider.get());
  }

  public static PaymentModule_PrivideOutstandingPaymentServiceFactory create(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new PaymentModule_PrivideOutstandingPaymentServiceFactory(communicationServiceProvider);
  }

  public static CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> privideOutstandingPaymentService(
      BackendServerHttpCommunicationService communicationService) {
    // A null return from the module method is turned into an exception here instead of being
    // injected, so the module method must never return null.
    return Preconditions.checkNotNullFromProvides(PaymentModule.privideOutstandingPaymentService(communicationService));
  }
}
