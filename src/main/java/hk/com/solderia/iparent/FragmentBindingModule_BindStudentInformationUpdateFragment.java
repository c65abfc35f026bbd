/*
 * Makes StudentInformationUpdateFragment injectable. The injector-factory map keys its
 * subcomponent factory by StudentInformationUpdateFragment.class, and each subcomponent created
 * injects the members of one fragment instance.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;

@Module(subcomponents = FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindStudentInformationUpdateFragment {
  private FragmentBindingModule_BindStudentInformationUpdateFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(StudentInformationUpdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StudentInformationUpdateFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's graph extends the parent component, so the fragment can receive any binding
   * the parent provides.
   */
  @Subcomponent
  public interface StudentInformationUpdateFragmentSubcomponent extends AndroidInjector<StudentInformationUpdateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StudentInformationUpdateFragment> {
    }
  }
}
