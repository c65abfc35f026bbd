/*
 * Declares the injector subcomponent for ResetPasswordFragment and binds its factory into the
 * class-keyed map, so injection of that fragment can look up this subcomponent by class.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ResetPasswordFragment;

@Module(subcomponents = SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.class)
public abstract class SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment {
  private SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment() {
  }

  /**
   * The key is the exact class: a subclass of ResetPasswordFragment does not match this entry
   * through this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResetPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetPasswordFragment> {
    }
  }
}
