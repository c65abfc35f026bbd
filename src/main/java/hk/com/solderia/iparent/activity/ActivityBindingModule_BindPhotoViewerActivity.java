/*
 * Registers PhotoViewerActivity's injector by putting its subcomponent factory into the
 * injector-factory map under the activity's class.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;

@Module(subcomponents = ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindPhotoViewerActivity {
  private ActivityBindingModule_BindPhotoViewerActivity() {
  }

  /**
   * Only one factory may be mapped per class key, so a second binding for PhotoViewerActivity
   * would clash with this one.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoViewerActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so the subcomponent brings no extra bindings.
   */
  @Subcomponent
  public interface PhotoViewerActivitySubcomponent extends AndroidInjector<PhotoViewerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoViewerActivity> {
    }
  }
}
