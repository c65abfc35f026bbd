/*
 * Dagger factory for the CenterBGImageService binding that iParentSystemInfoServiceModule
 * declares. It stores the module and three providers, resolves the system info, communication and
 * center services on get(), and forwards them to the module method, which returns the subclass
 * with the default background drawable. This class does no caching itself, so the @Singleton
 * guarantee depends on the component wrapping it.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

public final class iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory implements Factory<CenterBGImageService<CenterRecord>> {
  /**
   * The module instance whose provideCenterBGImageService builds every service this factory
   * returns.
   */
  private final iParentSystemInfoServiceModule module;

  /**
   * SystemInfoService is the type bound by provideParentSystemInfoService in the same module.
   */
  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory(iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public CenterBGImageService<CenterRecord> get() {
    // Providers are resolved in argument order, and a failing provider prevents the module method
    // from running.
    return provideCenterBGImageService(module, systemInfoServiceProvider.get(), communicationServiceProvider.get(), centerServiceProvider.get());
  }

  public static iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory create(iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    // create() only calls the constructor and checks none of the arguments, so a null provider
    // surfaces only at get().
    return new iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory(module, systemInfoServiceProvider, communicationServiceProvider, centerServiceProvider);
  }

  /**
   * Can be called with services that are already resolved, and passes them to the module method
   * unchanged.
   */
  public static CenterBGImageService<CenterRecord> provideCenterBGImageService(iParentSystemInfoServiceModule instance,
      SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService,
      CenterService<CenterRecord> centerService) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterBGImageService(systemInfoService, communicationService, centerService));
  }
}
