/*
 * Registers EnrollmentRecordsFragment with Dagger's Android injection. The @Binds method maps the
 * fragment's class to the factory of a subcomponent declared for that fragment alone.
 */
package hk.com.solderia.iparent.enrollment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;

@Module(subcomponents = EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.class)
public abstract class EnrollmentModule_BindEnrollmentRecordsFragment {
  /**
   * The private constructor keeps the class a pure module declaration, never instantiated.
   */
  private EnrollmentModule_BindEnrollmentRecordsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(EnrollmentRecordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnrollmentRecordsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EnrollmentRecordsFragmentSubcomponent extends AndroidInjector<EnrollmentRecordsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnrollmentRecordsFragment> {
    }
  }
}
