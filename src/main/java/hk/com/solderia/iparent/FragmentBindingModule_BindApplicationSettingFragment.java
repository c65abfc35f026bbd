/*
 * Makes ApplicationSettingFragment injectable. A map entry keyed by the fragment's class leads to
 * the factory of a subcomponent that injects members into one ApplicationSettingFragment at a
 * time.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;

@Module(subcomponents = FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindApplicationSettingFragment {
  /**
   * The private constructor keeps the class from being instantiated; only its annotations are
   * read.
   */
  private FragmentBindingModule_BindApplicationSettingFragment() {
  }

  /**
   * Puts the subcomponent factory into the class-keyed map that the dispatching injector searches
   * by the runtime class of the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ApplicationSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ApplicationSettingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ApplicationSettingFragmentSubcomponent extends AndroidInjector<ApplicationSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApplicationSettingFragment> {
    }
  }
}
