/*
 * Registers SplashScreenActivity's injector. The subcomponent includes the splash screen's
 * fragment binding module, and its factory is mapped under the activity class.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import hk.com.solderia.iparent.SplashScreenActivityFragmentBindingModule;

@Module(subcomponents = ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindSplashScreenActivity {
  private ActivityBindingModule_BindSplashScreenActivity() {
  }

  /**
   * Injecting a SplashScreenActivity looks up this factory by the activity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashScreenActivitySubcomponent.Factory builder);

  /**
   * Bindings from SplashScreenActivityFragmentBindingModule are visible only inside this
   * subcomponent.
   */
  @Subcomponent(modules = SplashScreenActivityFragmentBindingModule.class)
  public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {
    }
  }
}
