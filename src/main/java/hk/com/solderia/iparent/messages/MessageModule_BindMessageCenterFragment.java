/*
 * Puts a factory for MessageContactCenterFragment's injector into the class-keyed map that
 * dagger.android reads, so injecting that fragment opens a subcomponent of its own.
 */
package hk.com.solderia.iparent.messages;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.class)
public abstract class MessageModule_BindMessageCenterFragment {
  private MessageModule_BindMessageCenterFragment() {
  }

  /**
   * The map key is the fragment class, and a second binding under the same key would clash in the
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageContactCenterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageContactCenterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageContactCenterFragmentSubcomponent extends AndroidInjector<MessageContactCenterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageContactCenterFragment> {
    }
  }
}
