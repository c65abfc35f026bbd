/*
 * Makes NavigationDrawerFragment injectable. A class-keyed map entry points at a subcomponent
 * factory, and the subcomponent it creates injects members into one NavigationDrawerFragment.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;

@Module(subcomponents = FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindNavigationDrawerFragment {
  private FragmentBindingModule_BindNavigationDrawerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(NavigationDrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavigationDrawerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NavigationDrawerFragmentSubcomponent extends AndroidInjector<NavigationDrawerFragment> {
    /**
     * The factory takes the fragment instance and returns a subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationDrawerFragment> {
    }
  }
}
