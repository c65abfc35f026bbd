/*
 * Supplies the ClassScheduleService built by StorageModule.provideClassScheduleService from the
 * IParentApplication, a CenterService, a StudentService and a
 * BackendServerHttpCommunicationService. The constructor stores the module and the four providers
 * without resolving them. Each get() resolves all four and passes them to the static method, which
 * calls the module and throws NullPointerException on a null result. Because the CenterService and
 * StudentService come from providers, this factory receives whatever instances those providers
 * return.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import javax.inject.Provider;

public final class StorageModule_ProvideClassScheduleServiceFactory implements Factory<ClassScheduleService> {
  private final StorageModule module;

  /**
   * The application provider comes first in both the constructor and the static method. Callers of
   * create must pass the providers in this order, since several of them share no type that would
   * catch a swap.
   */
  private final Provider<IParentApplication> applicationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideClassScheduleServiceFactory(StorageModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public ClassScheduleService get() {
    // The providers are resolved in the order application, center, student, communication, and all
    // four are resolved again on each call.
    return provideClassScheduleService(module, applicationProvider.get(), centerServiceProvider.get(), studentServiceProvider.get(), communicationServiceProvider.get());
  }

  public static StorageModule_ProvideClassScheduleServiceFactory create(StorageModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideClassScheduleServiceFactory(module, applicationProvider, centerServiceProvider, studentServiceProvider, communicationServiceProvider);
  }

  public static ClassScheduleService provideClassScheduleService(StorageModule instance,
      IParentApplication application,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      BackendServerHttpCommunicationService communicationService) {
    // The null check is applied to the module's result before it is returned from either get() or
    // a direct static call.
    return Preconditions.checkNotNullFromProvides(instance.provideClassScheduleService(application, centerService, studentService, communicationService));
  }
}
