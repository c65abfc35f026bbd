/*
 * Maps ClassScheduleFilterFragment.class to the factory of its own subcomponent in the class-keyed
 * injector map, so Dagger Android can inject the filter screen's members.
 */
package hk.com.solderia.iparent.classschedule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;

@Module(subcomponents = ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.class)
public abstract class ClassScheduleModule_BindClassScheduleFilterFragment {
  /**
   * Never instantiated; only its annotations matter.
   */
  private ClassScheduleModule_BindClassScheduleFilterFragment() {
  }

  /**
   * The class key chooses this factory when a filter fragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ClassScheduleFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClassScheduleFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ClassScheduleFilterFragmentSubcomponent extends AndroidInjector<ClassScheduleFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClassScheduleFilterFragment> {
    }
  }
}
