/*
 * Declares the injector subcomponent for LoginFragment and adds its factory, keyed by
 * LoginFragment's class, to the map that dispatching injection consults.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.LoginFragment;

@Module(subcomponents = SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.class)
public abstract class SplashScreenActivityFragmentBindingModule_BindLoginFragment {
  private SplashScreenActivityFragmentBindingModule_BindLoginFragment() {
  }

  /**
   * A missing entry here means injecting a LoginFragment finds no factory and fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
  }
}
