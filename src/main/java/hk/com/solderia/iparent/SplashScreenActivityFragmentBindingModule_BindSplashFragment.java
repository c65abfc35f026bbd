/*
 * Declares the injector subcomponent for SplashFragment and places its factory in the class-keyed
 * injector map, so the fragment can be injected through dispatching injection.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.SplashFragment;

@Module(subcomponents = SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.class)
public abstract class SplashScreenActivityFragmentBindingModule_BindSplashFragment {
  private SplashScreenActivityFragmentBindingModule_BindSplashFragment() {
  }

  /**
   * Binds the factory into the map under SplashFragment.class; each fragment listed in
   * SplashScreenActivityFragmentBindingModule has a module of this shape.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {
    }
  }
}
