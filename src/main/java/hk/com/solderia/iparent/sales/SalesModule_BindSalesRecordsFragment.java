/*
 * Adds SalesRecordsFragment to the class-keyed injector map. Its entry is the factory of the
 * subcomponent declared below, which injects SalesRecordsFragment instances and nothing else. The
 * private constructor keeps this holder of bindings from being instantiated or subclassed.
 */
package hk.com.solderia.iparent.sales;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;

@Module(subcomponents = SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.class)
public abstract class SalesModule_BindSalesRecordsFragment {
  private SalesModule_BindSalesRecordsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SalesRecordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SalesRecordsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SalesRecordsFragmentSubcomponent extends AndroidInjector<SalesRecordsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SalesRecordsFragment> {
    }
  }
}
