/*
 * Injects PaymentFragment's three dependencies by assigning its fields from providers.
 * injectMembers asks each provider once, in a fixed order, and the static inject methods let a
 * single field be set on its own.
 */
package hk.com.solderia.iparent.payment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  /**
   * The providers are kept and asked again on each injectMembers call, so each call gets whatever
   * instance its provider returns then.
   */
  private final Provider<OnlinePaymentService> onlinePaymentServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public PaymentFragment_MembersInjector(
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.onlinePaymentServiceProvider = onlinePaymentServiceProvider;
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PaymentFragment> create(
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new PaymentFragment_MembersInjector(onlinePaymentServiceProvider, localizationProvider, centerServiceProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Direct assignment needs the target fields to be visible from this package, so they can't be
    // private.
    injectOnlinePaymentService(instance, onlinePaymentServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
  }

  public static void injectOnlinePaymentService(PaymentFragment instance, OnlinePaymentService onlinePaymentService) {
    instance.onlinePaymentService = onlinePaymentService;
  }

  public static void injectLocalization(PaymentFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(PaymentFragment instance, CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}
