/*
 * Fills WebViewFragment's two injected fields. injectMembers takes a value from each provider on
 * every call and writes it through the static setters. Those setters assign the fields directly,
 * so the fields must stay visible within the package. create only wraps the two providers.
 */
package hk.com.solderia.iparent.payment;

import dagger.MembersInjector;

import com.google.gson.Gson;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<OnlinePaymentService> paymentServiceProvider;

  private final Provider<Gson> gsonProvider;

  public WebViewFragment_MembersInjector(
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<Gson> gsonProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<Gson> gsonProvider) {
    return new WebViewFragment_MembersInjector(paymentServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // The payment service is set before Gson, but neither setter reads the other field, so their
    // order has no effect.
    injectPaymentService(instance, paymentServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectPaymentService(WebViewFragment instance, OnlinePaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectGson(WebViewFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
