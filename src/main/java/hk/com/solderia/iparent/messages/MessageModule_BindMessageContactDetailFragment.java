/*
 * Adds MessageContactDetailFragment's injector factory to the class-keyed injector map, so that
 * fragment is injected through a subcomponent of its own rather than by the parent component.
 */
package hk.com.solderia.iparent.messages;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.class)
public abstract class MessageModule_BindMessageContactDetailFragment {
  /**
   * The private constructor keeps the module from being instantiated; it only holds the abstract
   * binding and the subcomponent.
   */
  private MessageModule_BindMessageContactDetailFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MessageContactDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageContactDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageContactDetailFragmentSubcomponent extends AndroidInjector<MessageContactDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageContactDetailFragment> {
    }
  }
}
