/*
 * Makes PaymentRecyclerViewFragment injectable. The subcomponent declared here injects that one
 * fragment type, and the binding adds the subcomponent's factory to the multibound map of injector
 * factories under PaymentRecyclerViewFragment.class. An injection request for an instance of that
 * class is then routed to this factory.
 */
package hk.com.solderia.iparent.payment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.class)
public abstract class PaymentModule_BindPaymentRecyclerViewFragment {
  private PaymentModule_BindPaymentRecyclerViewFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PaymentRecyclerViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentRecyclerViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentRecyclerViewFragmentSubcomponent extends AndroidInjector<PaymentRecyclerViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentRecyclerViewFragment> {
    }
  }
}
