/*
 * Registers a subcomponent that injects CenterPolicyFragment. Its factory goes into Dagger's
 * class-keyed injector map, where the dispatching injector finds it by the fragment's runtime
 * class and uses it to inject the fragment.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterPolicyFragment;

@Module(subcomponents = MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.class)
public abstract class MainActivityModule_BindCenterPolicyFragment {
  private MainActivityModule_BindCenterPolicyFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CenterPolicyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterPolicyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterPolicyFragmentSubcomponent extends AndroidInjector<CenterPolicyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterPolicyFragment> {
    }
  }
}
