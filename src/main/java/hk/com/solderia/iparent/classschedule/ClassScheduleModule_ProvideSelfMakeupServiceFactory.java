/*
 * Builds the make-up service from the center and communication providers by calling the module's
 * provideSelfMakeupService, and rejects a null result. On each get it resolves both providers and
 * builds a new service.
 */
package hk.com.solderia.iparent.classschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;

import javax.inject.Provider;

/**
 * As a Factory, this class serves as the Provider of the make-up service inside the component.
 */
public final class ClassScheduleModule_ProvideSelfMakeupServiceFactory implements Factory<SelfMakeupServerService> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public ClassScheduleModule_ProvideSelfMakeupServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  /**
   * This factory does not keep the single instance that the module's scope asks for; each call
   * here builds a new one.
   */
  @Override
  public SelfMakeupServerService get() {
    return provideSelfMakeupService(centerServiceProvider.get(), communicationServiceProvider.get());
  }

  public static ClassScheduleModule_ProvideSelfMakeupServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new ClassScheduleModule_ProvideSelfMakeupServiceFactory(centerServiceProvider, communicationServiceProvider);
  }

  /**
   * Lets callers that already hold both services build one directly; a null from the module method
   * makes checkNotNullFromProvides throw.
   */
  public static SelfMakeupServerService provideSelfMakeupService(
      CenterService<CenterRecord> centerService,
      BackendServerHttpCommunicationService communicationService) {
    return Preconditions.checkNotNullFromProvides(ClassScheduleModule.provideSelfMakeupService(centerService, communicationService));
  }
}
