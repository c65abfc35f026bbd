/*
 * Supplies an ImageUploadService by taking the backend communication service from its provider and
 * passing it to StorageModule.provideImageUploadService. The factory keeps the module and the
 * provider, and get() delegates to the static helper, which refuses a null result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;

import javax.inject.Provider;

public final class StorageModule_ProvideImageUploadServiceFactory implements Factory<ImageUploadService> {
  private final StorageModule module;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideImageUploadServiceFactory(StorageModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public ImageUploadService get() {
    // The provider is queried again on every call, and the module method runs again each time, so
    // this factory itself never caches the service.
    return provideImageUploadService(module, communicationServiceProvider.get());
  }

  public static StorageModule_ProvideImageUploadServiceFactory create(StorageModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideImageUploadServiceFactory(module, communicationServiceProvider);
  }

  public static ImageUploadService provideImageUploadService(StorageModule instance,
      BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches code that injects this service.
    return Preconditions.checkNotNullFromProvides(instance.provideImageUploadService(communicationService));
  }
}
