/*
 * Makes ContactInformationFragment injectable. The injector-factory map maps its class to a
 * subcomponent factory, and each subcomponent created injects a single ContactInformationFragment.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ContactInformationFragment;

@Module(subcomponents = FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindContactInformationFragment {
  private FragmentBindingModule_BindContactInformationFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContactInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactInformationFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent its one inject method for
   * ContactInformationFragment.
   */
  @Subcomponent
  public interface ContactInformationFragmentSubcomponent extends AndroidInjector<ContactInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactInformationFragment> {
    }
  }
}
