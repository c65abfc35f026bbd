/*
 * Makes CenterInformationFragment injectable. The fragment's class is the map key, and it selects
 * a subcomponent factory whose subcomponents inject members into one CenterInformationFragment.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterInformationFragment;

@Module(subcomponents = FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindCenterInformationFragment {
  private FragmentBindingModule_BindCenterInformationFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CenterInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterInformationFragmentSubcomponent.Factory builder);

  /**
   * Declared as a subcomponent, so its bindings come from the parent component as well as from
   * itself.
   */
  @Subcomponent
  public interface CenterInformationFragmentSubcomponent extends AndroidInjector<CenterInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterInformationFragment> {
    }
  }
}
