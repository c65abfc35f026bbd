/*
 * Supplies the injector that WebViewFragment's onAttach reaches through
 * AndroidSupportInjection.inject. The binding files this subcomponent's factory in the map of
 * injector factories under WebViewFragment.class, and the subcomponent fills the fragment's
 * payment service and Gson fields.
 */
package hk.com.solderia.iparent.payment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.class)
public abstract class PaymentModule_BindWebViewFragment {
  private PaymentModule_BindWebViewFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(WebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewFragment> {
    }
  }
}
