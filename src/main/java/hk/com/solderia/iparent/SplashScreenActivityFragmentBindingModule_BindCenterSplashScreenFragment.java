/*
 * Declares the injector subcomponent for CenterSplashScreenFragment and puts its factory in the
 * class-keyed injector map, so the fragment's fields can be injected through dispatching
 * injection.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;

@Module(subcomponents = SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.class)
public abstract class SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment {
  private SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment() {
  }

  /**
   * Widens the concrete factory to the wildcard type so that it fits in one map alongside the
   * factories for the other fragment classes.
   */
  @Binds
  @IntoMap
  @ClassKey(CenterSplashScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterSplashScreenFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterSplashScreenFragmentSubcomponent extends AndroidInjector<CenterSplashScreenFragment> {
    /**
     * The factory's create method comes from AndroidInjector.Factory; it declares nothing of its
     * own.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterSplashScreenFragment> {
    }
  }
}
