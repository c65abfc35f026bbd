/*
 * Registers the injector for FullScreenImageViewerActivity. Its subcomponent factory goes into the
 * map of injector factories keyed by activity class.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

@Module(subcomponents = ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindFullScreenImageViewerActivity {
  private ActivityBindingModule_BindFullScreenImageViewerActivity() {
  }

  /**
   * Binds the subcomponent factory as the map value, so injecting a FullScreenImageViewerActivity
   * finds it by class.
   */
  @Binds
  @IntoMap
  @ClassKey(FullScreenImageViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullScreenImageViewerActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent adds no bindings to its parent's.
   */
  @Subcomponent
  public interface FullScreenImageViewerActivitySubcomponent extends AndroidInjector<FullScreenImageViewerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullScreenImageViewerActivity> {
    }
  }
}
