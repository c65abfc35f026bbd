/*
 * Produces the StudentInfoService for CenterRecord and ParentStudentRecord from an
 * ImageUploadService and the backend communication service. ImageUploadService is the same type
 * that StorageModule_ProvideImageUploadServiceFactory supplies, and this factory's own output type
 * is an input to StorageModule_ProvideiParentStudentServiceFactory. get() resolves both providers
 * and delegates to StorageModule.provideStudentInfoService through the static helper.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.student.services.StudentInfoService;

import javax.inject.Provider;

public final class StorageModule_ProvideStudentInfoServiceFactory implements Factory<StudentInfoService<CenterRecord, ParentStudentRecord>> {
  private final StorageModule module;

  /**
   * Resolved before the communication provider on each get(), so if both are unscoped the image
   * upload service is built first.
   */
  private final Provider<ImageUploadService> imageUploadServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideStudentInfoServiceFactory(StorageModule module,
      Provider<ImageUploadService> imageUploadServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.imageUploadServiceProvider = imageUploadServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public StudentInfoService<CenterRecord, ParentStudentRecord> get() {
    // Each call repeats both lookups and the module call, and nothing is cached in this factory.
    return provideStudentInfoService(module, imageUploadServiceProvider.get(), communicationServiceProvider.get());
  }

  public static StorageModule_ProvideStudentInfoServiceFactory create(StorageModule module,
      Provider<ImageUploadService> imageUploadServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideStudentInfoServiceFactory(module, imageUploadServiceProvider, communicationServiceProvider);
  }

  public static StudentInfoService<CenterRecord, ParentStudentRecord> provideStudentInfoService(StorageModule instance,
      ImageUploadService imageUploadService,
      BackendServerHttpCommunicationService communicationService) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStudentInfoService(imageUploadService, communicationService));
  }
}
