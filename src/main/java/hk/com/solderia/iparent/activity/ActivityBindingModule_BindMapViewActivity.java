/*
 * Registers MapViewActivity's injector by mapping its subcomponent factory under the activity
 * class. The subcomponent lists no modules.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMapViewActivity {
  private ActivityBindingModule_BindMapViewActivity() {
  }

  /**
   * The class key must match the injected activity's runtime class for its injector to be found.
   */
  @Binds
  @IntoMap
  @ClassKey(MapViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MapViewActivitySubcomponent extends AndroidInjector<MapViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapViewActivity> {
    }
  }
}
