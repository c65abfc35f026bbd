/*
 * Supplies the injector behind CouponRecordsFragment's call to AndroidSupportInjection.inject in
 * onAttach. It declares a subcomponent that injects only that fragment and adds the subcomponent's
 * factory to the map of injector factories under CouponRecordsFragment.class, which fills the
 * fragment's five injected fields.
 */
package hk.com.solderia.iparent.sales;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;

@Module(subcomponents = SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.class)
public abstract class SalesModule_BindCouponRecordsFragment {
  private SalesModule_BindCouponRecordsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CouponRecordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CouponRecordsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CouponRecordsFragmentSubcomponent extends AndroidInjector<CouponRecordsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponRecordsFragment> {
    }
  }
}
