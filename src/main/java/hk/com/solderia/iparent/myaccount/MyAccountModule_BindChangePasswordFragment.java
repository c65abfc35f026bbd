/*
 * Maps ChangePasswordFragment's class to its subcomponent factory in the dagger.android injector
 * map, as MyAccountModule's bindChangePasswordFragment declares.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class MyAccountModule_BindChangePasswordFragment {
  private MyAccountModule_BindChangePasswordFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordFragmentSubcomponent.Factory builder);

  /**
   * Being an AndroidInjector, this subcomponent is created through its Factory for the one
   * ChangePasswordFragment instance being injected.
   */
  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
    }
  }
}
