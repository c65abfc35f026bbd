/*
 * Registers a subcomponent that injects NotificationsCenterFragment. Its factory is placed in
 * Dagger's map of injector factories keyed by class, where the dispatching injector picks it by
 * the fragment's runtime class to inject the fragment's fields.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;

@Module(subcomponents = MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.class)
public abstract class MainActivityModule_BindNotificationsCenterFragment {
  private MainActivityModule_BindNotificationsCenterFragment() {
  }

  /**
   * With a duplicate key for the same class, Dagger rejects the map.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsCenterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsCenterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationsCenterFragmentSubcomponent extends AndroidInjector<NotificationsCenterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsCenterFragment> {
    }
  }
}
