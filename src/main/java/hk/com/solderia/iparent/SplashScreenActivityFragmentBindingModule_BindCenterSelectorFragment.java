/*
 * Declares the injector subcomponent for CenterSelectorFragment and registers its factory in the
 * class-keyed map that dispatching injection uses to find the fragment's injector.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;

@Module(subcomponents = SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.class)
public abstract class SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment {
  private SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CenterSelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterSelectorFragmentSubcomponent.Factory builder);

  /**
   * The nested Factory takes the fragment instance and returns this subcomponent, which then
   * injects that same instance.
   */
  @Subcomponent
  public interface CenterSelectorFragmentSubcomponent extends AndroidInjector<CenterSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterSelectorFragment> {
    }
  }
}
