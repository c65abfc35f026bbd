/*
 * Registers PhotoParamEditorActivity's injector. Its subcomponent factory is added to the map of
 * injector factories under that activity's class.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;

@Module(subcomponents = ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindPhotoParamEditorActivity {
  /**
   * The constructor is private so the module is never instantiated; it holds only declarations.
   */
  private ActivityBindingModule_BindPhotoParamEditorActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(PhotoParamEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoParamEditorActivitySubcomponent.Factory builder);

  /**
   * With no modules, the editor's subcomponent only sees bindings from its parent.
   */
  @Subcomponent
  public interface PhotoParamEditorActivitySubcomponent extends AndroidInjector<PhotoParamEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoParamEditorActivity> {
    }
  }
}
