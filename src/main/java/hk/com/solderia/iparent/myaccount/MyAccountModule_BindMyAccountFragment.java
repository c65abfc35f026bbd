/*
 * Entry for MyAccountFragment in the class-keyed injector map, backing the bindMyAccountFragment
 * declaration of MyAccountModule.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.class)
public abstract class MyAccountModule_BindMyAccountFragment {
  private MyAccountModule_BindMyAccountFragment() {
  }

  /**
   * The bound factory is the subcomponent's own Factory, so looking up MyAccountFragment.class in
   * the map yields a way to build its injector.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountFragment> {
    }
  }
}
