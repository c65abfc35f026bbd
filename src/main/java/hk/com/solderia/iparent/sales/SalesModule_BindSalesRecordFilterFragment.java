/*
 * Makes SalesRecordFilterFragment injectable through the class-keyed map of injector factories.
 * Under SalesRecordFilterFragment.class, the binding stores the factory of a subcomponent whose
 * only target is that fragment, so an inject request for an instance of that class is routed to
 * it.
 */
package hk.com.solderia.iparent.sales;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;

@Module(subcomponents = SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.class)
public abstract class SalesModule_BindSalesRecordFilterFragment {
  private SalesModule_BindSalesRecordFilterFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SalesRecordFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SalesRecordFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SalesRecordFilterFragmentSubcomponent extends AndroidInjector<SalesRecordFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SalesRecordFilterFragment> {
    }
  }
}
