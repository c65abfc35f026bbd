/*
 * Makes CenterCalendarFragment injectable. The CenterCalendarFragment class key in the
 * injector-factory map leads to a subcomponent factory, and each subcomponent it builds injects
 * one fragment instance.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterCalendarFragment;

@Module(subcomponents = FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindCenterCalendarFragment {
  private FragmentBindingModule_BindCenterCalendarFragment() {
  }

  /**
   * Binds the factory into the map; a second entry under the same class key would be rejected as a
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(CenterCalendarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterCalendarFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterCalendarFragmentSubcomponent extends AndroidInjector<CenterCalendarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterCalendarFragment> {
    }
  }
}
