/*
 * Registers an injector subcomponent for StudentListFragment and puts its factory in the
 * class-keyed map that dagger.android reads, so field injection of that fragment can find its
 * injector by class.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.StudentListFragment;

@Module(subcomponents = FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindStudentListFragment {
  private FragmentBindingModule_BindStudentListFragment() {
  }

  /**
   * Binds the subcomponent factory under StudentListFragment's class key; without this entry,
   * dispatching injection of that fragment fails at runtime because no factory is found.
   */
  @Binds
  @IntoMap
  @ClassKey(StudentListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StudentListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StudentListFragmentSubcomponent extends AndroidInjector<StudentListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StudentListFragment> {
    }
  }
}
