/*
 * Registers EnrollmentRecordFilterFragment with Dagger's Android injection. The subcomponent's
 * factory is bound into the map of injector factories keyed by class, so a fragment of that class
 * can find its injector there when it asks to be injected.
 */
package hk.com.solderia.iparent.enrollment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;

@Module(subcomponents = EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.class)
public abstract class EnrollmentModule_BindEnrollmentRecordFilterFragment {
  private EnrollmentModule_BindEnrollmentRecordFilterFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(EnrollmentRecordFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnrollmentRecordFilterFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's AndroidInjector carries out the member injection. Dagger-android calls its
   * Factory with each fragment instance it is asked to inject.
   */
  @Subcomponent
  public interface EnrollmentRecordFilterFragmentSubcomponent extends AndroidInjector<EnrollmentRecordFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnrollmentRecordFilterFragment> {
    }
  }
}
