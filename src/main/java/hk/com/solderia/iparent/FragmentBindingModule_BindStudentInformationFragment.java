/*
 * Makes StudentInformationFragment injectable. A map entry keyed by the fragment class leads to a
 * subcomponent factory, and each subcomponent it builds injects a single
 * StudentInformationFragment instance.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.StudentInformationFragment;

@Module(subcomponents = FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindStudentInformationFragment {
  private FragmentBindingModule_BindStudentInformationFragment() {
  }

  /**
   * Adds this factory to the map that the dispatching injector consults whenever a fragment asks
   * to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(StudentInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StudentInformationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StudentInformationFragmentSubcomponent extends AndroidInjector<StudentInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StudentInformationFragment> {
    }
  }
}
