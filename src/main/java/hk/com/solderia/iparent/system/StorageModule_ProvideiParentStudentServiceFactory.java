/*
 * Creates the iParentStudentService from a parent-student record repository, the
 * StudentInfoService, the backend communication service, a communication cache list service and
 * the account status Subject. Each arrives through a Provider fixed at construction. get()
 * resolves all five in argument order and hands them to StorageModule.provideiParentStudentService
 * through the static helper, which null-checks the result. By type, its StudentInfoService input
 * is what StorageModule_ProvideStudentInfoServiceFactory supplies, and its own output is what
 * StorageModule_ProvideStudentServiceFactory consumes.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideiParentStudentServiceFactory implements Factory<iParentStudentService> {
  private final StorageModule module;

  private final Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider;

  /**
   * The generic order here is CenterRecord first and then ParentStudentRecord. StudentService puts
   * them the other way round, so the two parameterisations are not interchangeable.
   */
  private final Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> studentInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * Parameterised by CacheCommunicationService and ParentStudentRecord, and the module method must
   * accept exactly this pair.
   */
  private final Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> cacheListServiceProvider;

  /**
   * The same Subject<AccountService.Status> type is requested by the product and subject service
   * factories.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideiParentStudentServiceFactory(StorageModule module,
      Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider,
      Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> studentInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> cacheListServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.parentStudentRecordRepositoryProvider = parentStudentRecordRepositoryProvider;
    this.studentInfoServiceProvider = studentInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.cacheListServiceProvider = cacheListServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public iParentStudentService get() {
    // Five lookups are made per call, in this order: repository, student info, communication,
    // cache list and status Subject. An exception from any one of them stops construction before
    // the module is called.
    return provideiParentStudentService(module, parentStudentRecordRepositoryProvider.get(), studentInfoServiceProvider.get(), communicationServiceProvider.get(), cacheListServiceProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideiParentStudentServiceFactory create(StorageModule module,
      Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider,
      Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> studentInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> cacheListServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    // create() adds no scoping, so whether the service is built once depends on how the caller
    // wraps this factory.
    return new StorageModule_ProvideiParentStudentServiceFactory(module, parentStudentRecordRepositoryProvider, studentInfoServiceProvider, communicationServiceProvider, cacheListServiceProvider, accountStatusSubjectProvider);
  }

  /**
   * Can be called with dependencies that are already resolved, and forwards them by position, in
   * this order, to the module method.
   */
  public static iParentStudentService provideiParentStudentService(StorageModule instance,
      iParentParentStudentRecordRepository parentStudentRecordRepository,
      StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService,
      BackendServerHttpCommunicationService communicationService,
      CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> cacheListService,
      Subject<AccountService.Status> accountStatusSubject) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideiParentStudentService(parentStudentRecordRepository, studentInfoService, communicationService, cacheListService, accountStatusSubject));
  }
}
