/*
 * Registers a subcomponent that injects CenterDeclaimerFragment. Its factory is bound into
 * Dagger's multibound map under the fragment's class, and the dispatching injector looks it up by
 * the fragment's runtime class to fill the fragment's fields.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;

@Module(subcomponents = MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.class)
public abstract class MainActivityModule_BindCenterDeclaimerFragment {
  /**
   * The private constructor keeps this module holder from being instantiated.
   */
  private MainActivityModule_BindCenterDeclaimerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CenterDeclaimerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterDeclaimerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterDeclaimerFragmentSubcomponent extends AndroidInjector<CenterDeclaimerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterDeclaimerFragment> {
    }
  }
}
