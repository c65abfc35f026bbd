/*
 * Registers how CheckoutFragment gets its fields injected. The binding puts the factory of a
 * subcomponent into the map of injector factories under the key CheckoutFragment.class, and that
 * subcomponent's only job is to inject a CheckoutFragment.
 */
package hk.com.solderia.iparent.payment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.class)
public abstract class PaymentModule_BindCheckoutFragment {
  private PaymentModule_BindCheckoutFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CheckoutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CheckoutFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CheckoutFragmentSubcomponent extends AndroidInjector<CheckoutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckoutFragment> {
    }
  }
}
