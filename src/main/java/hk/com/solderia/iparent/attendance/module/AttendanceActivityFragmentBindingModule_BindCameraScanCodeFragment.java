/*
 * Registers the camera fragment's injector factory in the class-keyed map that Dagger Android uses
 * to find how to inject a given fragment. The nested subcomponent does the member injection for a
 * CameraScanCodeFragment.
 */
package hk.com.solderia.iparent.attendance.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;

@Module(subcomponents = AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.class)
public abstract class AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment {
  /**
   * The private constructor means this class is never instantiated; it exists only for its
   * annotations.
   */
  private AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment() {
  }

  /**
   * Puts the subcomponent factory into the map under CameraScanCodeFragment.class, so an injection
   * request for that class finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraScanCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraScanCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CameraScanCodeFragmentSubcomponent extends AndroidInjector<CameraScanCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraScanCodeFragment> {
    }
  }
}
