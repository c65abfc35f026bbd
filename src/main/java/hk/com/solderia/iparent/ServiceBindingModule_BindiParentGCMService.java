/*
 * Supports the ServiceBindingModule entry: it declares a subcomponent that injects
 * iParentGCMService and puts that subcomponent's factory in the class-keyed injector map, so
 * dispatching injection of the service finds it by class.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.helper.gcm.iParentGCMService;

@Module(subcomponents = ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.class)
public abstract class ServiceBindingModule_BindiParentGCMService {
  /**
   * Private constructor, because the module is only read for its annotations and never
   * instantiated.
   */
  private ServiceBindingModule_BindiParentGCMService() {
  }

  @Binds
  @IntoMap
  @ClassKey(iParentGCMService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      iParentGCMServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface iParentGCMServiceSubcomponent extends AndroidInjector<iParentGCMService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<iParentGCMService> {
    }
  }
}
