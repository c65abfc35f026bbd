/*
 * Lets PaymentFragment be injected. It declares a subcomponent that injects only PaymentFragment
 * and binds that subcomponent's factory into the map of injector factories keyed by
 * PaymentFragment.class, where the fragment's inject call finds it.
 */
package hk.com.solderia.iparent.payment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.class)
public abstract class PaymentModule_BindPaymentFragment {
  private PaymentModule_BindPaymentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentFragment> {
    }
  }
}
