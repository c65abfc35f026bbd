/*
 * Registers the injector for AttendanceActivity. The injector is a subcomponent built with the
 * attendance fragment bindings, and its factory is put into the injector-factory map under the
 * activity's class.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule;

@Module(subcomponents = ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindAttendanceActivity {
  /**
   * The constructor is private because the class exists only for its annotations and its abstract
   * binding.
   */
  private ActivityBindingModule_BindAttendanceActivity() {
  }

  /**
   * Dispatch looks up an activity's injector by its runtime class, so this key must be exactly
   * AttendanceActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(AttendanceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AttendanceActivitySubcomponent.Factory builder);

  @Subcomponent(modules = AttendanceActivityFragmentBindingModule.class)
  public interface AttendanceActivitySubcomponent extends AndroidInjector<AttendanceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttendanceActivity> {
    }
  }
}
