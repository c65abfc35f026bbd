/*
 * Registers the injector factory for MessageContactDetailActivity under its class in Dagger's
 * multibound map, where dagger.android looks it up when that activity asks to be injected.
 */
package hk.com.solderia.iparent.messages;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.class)
public abstract class MessageModule_BindMessageContactDetailActivity {
  private MessageModule_BindMessageContactDetailActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(MessageContactDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageContactDetailActivitySubcomponent.Factory builder);

  /**
   * The map entry above points to this subcomponent's Factory, which builds the injector for the
   * activity being injected.
   */
  @Subcomponent
  public interface MessageContactDetailActivitySubcomponent extends AndroidInjector<MessageContactDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageContactDetailActivity> {
    }
  }
}
