/*
 * Lets Dagger's Android injection produce a member injector for
 * EnrollmentRecordDetailViewFragment. The module names one subcomponent for that fragment, and
 * binds that subcomponent's factory into the injector-factory map, keyed by the fragment's class.
 */
package hk.com.solderia.iparent.enrollment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;

@Module(subcomponents = EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.class)
public abstract class EnrollmentModule_BindEnrollmentRecordDetailViewFragment {
  private EnrollmentModule_BindEnrollmentRecordDetailViewFragment() {
  }

  /**
   * Contributes the factory under the fragment's class key. Dagger rejects a second contribution
   * with the same key in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(EnrollmentRecordDetailViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnrollmentRecordDetailViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EnrollmentRecordDetailViewFragmentSubcomponent extends AndroidInjector<EnrollmentRecordDetailViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnrollmentRecordDetailViewFragment> {
    }
  }
}
