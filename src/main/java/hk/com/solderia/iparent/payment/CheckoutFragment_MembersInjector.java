/*
 * Fills the three injected fields of CheckoutFragment from providers. The constructor, or create,
 * stores one provider per field. injectMembers asks each provider for a value and assigns it
 * through the static setters, which write the fragment's package-visible fields directly.
 */
package hk.com.solderia.iparent.payment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {

    private final Provider<CenterService<CenterRecord>> centerServiceProvider;

    private final Provider<OnlinePaymentService> paymentServiceProvider;

    private final Provider<ILocalization> localizationProvider;

    public CheckoutFragment_MembersInjector(Provider<CenterService<CenterRecord>> centerServiceProvider, Provider<OnlinePaymentService> paymentServiceProvider, Provider<ILocalization> localizationProvider) {
        this.centerServiceProvider = centerServiceProvider;
        this.paymentServiceProvider = paymentServiceProvider;
        this.localizationProvider = localizationProvider;
    }

    /**
     * Same as calling the constructor with the three providers.
     */
    public static MembersInjector<CheckoutFragment> create(final Provider<CenterService<CenterRecord>> centerServiceProvider, final Provider<OnlinePaymentService> paymentServiceProvider, Provider<ILocalization> localizationProvider) {
        return new CheckoutFragment_MembersInjector(centerServiceProvider, paymentServiceProvider, localizationProvider);
    }

    @Override
    public void injectMembers(final CheckoutFragment instance) {
        injectCenterService(instance, this.centerServiceProvider.get());
        injectPaymentService(instance, this.paymentServiceProvider.get());
        injectLocalization(instance, this.localizationProvider.get());
    }

    /**
     * These direct assignments work because this class is in the same package as the fragment's
     * package-private fields. Each static setter can also be used alone to set one field without
     * touching the others.
     */
    public static void injectCenterService(final CheckoutFragment instance, final CenterService<CenterRecord> centerService) {
        instance.centerService = centerService;
    }

    public static void injectPaymentService(final CheckoutFragment instance, final OnlinePaymentService paymentService) {
        instance.paymentService = paymentService;
    }

    public static void injectLocalization(final CheckoutFragment instance, final ILocalization localization) {
        instance.localization = localization;
    }
}
