/*
 * Makes CenterLocationFragment injectable. A map entry keyed by CenterLocationFragment.class holds
 * the factory of a subcomponent, and that subcomponent injects the fields of one
 * CenterLocationFragment.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterLocationFragment;

@Module(subcomponents = FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindCenterLocationFragment {
  private FragmentBindingModule_BindCenterLocationFragment() {
  }

  /**
   * The entry is looked up by the fragment's exact class, so a subclass would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(CenterLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterLocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterLocationFragmentSubcomponent extends AndroidInjector<CenterLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterLocationFragment> {
    }
  }
}
