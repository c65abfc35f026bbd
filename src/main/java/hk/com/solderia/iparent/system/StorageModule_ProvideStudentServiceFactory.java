/*
 * Exposes an iParentStudentService under the more general StudentService type for
 * ParentStudentRecord and CenterRecord. get() resolves the iParentStudentService provider and
 * passes it to StorageModule.provideStudentService, and the static helper null-checks whatever the
 * module returns.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

public final class StorageModule_ProvideStudentServiceFactory implements Factory<StudentService<ParentStudentRecord, CenterRecord>> {
  private final StorageModule module;

  /**
   * Its type is the same one that StorageModule_ProvideiParentStudentServiceFactory produces.
   */
  private final Provider<iParentStudentService> studentServiceProvider;

  public StorageModule_ProvideStudentServiceFactory(StorageModule module,
      Provider<iParentStudentService> studentServiceProvider) {
    this.module = module;
    this.studentServiceProvider = studentServiceProvider;
  }

  @Override
  public StudentService<ParentStudentRecord, CenterRecord> get() {
    // The provider is queried again on every call, so this factory keeps no reference to the
    // service.
    return provideStudentService(module, studentServiceProvider.get());
  }

  public static StorageModule_ProvideStudentServiceFactory create(StorageModule module,
      Provider<iParentStudentService> studentServiceProvider) {
    return new StorageModule_ProvideStudentServiceFactory(module, studentServiceProvider);
  }

  public static StudentService<ParentStudentRecord, CenterRecord> provideStudentService(StorageModule instance,
      iParentStudentService studentService) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStudentService(studentService));
  }
}
