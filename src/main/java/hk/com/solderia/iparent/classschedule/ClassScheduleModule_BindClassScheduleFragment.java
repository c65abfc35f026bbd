/*
 * Adds the class schedule screen to the class-keyed map of injector factories. Dagger Android
 * reads that map to inject a ClassScheduleFragment through the nested subcomponent.
 */
package hk.com.solderia.iparent.classschedule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ClassScheduleFragment;

@Module(subcomponents = ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.class)
public abstract class ClassScheduleModule_BindClassScheduleFragment {
  /**
   * The private constructor stops instances; only the annotations are used.
   */
  private ClassScheduleModule_BindClassScheduleFragment() {
  }

  /**
   * Binds the subcomponent factory under ClassScheduleFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(ClassScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClassScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ClassScheduleFragmentSubcomponent extends AndroidInjector<ClassScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClassScheduleFragment> {
    }
  }
}
