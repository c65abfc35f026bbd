/*
 * Registers the code page's injector factory, keyed by ShowAttendanceQRCodeFragment.class, in the
 * map that Dagger Android reads when it injects a fragment. The nested subcomponent and its
 * factory do the member injection.
 */
package hk.com.solderia.iparent.attendance.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;

@Module(subcomponents = AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.class)
public abstract class AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment {
  /**
   * Never instantiated; only the annotations are used.
   */
  private AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment() {
  }

  /**
   * Uses a wildcard factory type so all fragment factories can share one map, with the class key
   * choosing among them.
   */
  @Binds
  @IntoMap
  @ClassKey(ShowAttendanceQRCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShowAttendanceQRCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShowAttendanceQRCodeFragmentSubcomponent extends AndroidInjector<ShowAttendanceQRCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowAttendanceQRCodeFragment> {
    }
  }
}
