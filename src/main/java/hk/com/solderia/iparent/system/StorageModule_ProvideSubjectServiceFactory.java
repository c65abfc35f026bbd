/*
 * Builds the subject service over iParentSubjectRecord and CenterRecord from an iParent subject
 * record repository and an AccountService.Status Subject. Two different kinds of "subject" meet
 * here: the SubjectService domain type and the RxJava Subject that carries account status. get()
 * resolves both providers and forwards them through the static helper to
 * StorageModule.provideSubjectService.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideSubjectServiceFactory implements Factory<SubjectService<iParentSubjectRecord, CenterRecord>> {
  private final StorageModule module;

  private final Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider;

  /**
   * The same Subject<AccountService.Status> type is also requested by the product and iParent
   * student factories.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideSubjectServiceFactory(StorageModule module,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.subjectRecordRepositoryProvider = subjectRecordRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public SubjectService<iParentSubjectRecord, CenterRecord> get() {
    // The repository is resolved before the status Subject, and both lookups repeat on each call.
    return provideSubjectService(module, subjectRecordRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideSubjectServiceFactory create(StorageModule module,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    // create() passes its arguments straight to the constructor without validating them.
    return new StorageModule_ProvideSubjectServiceFactory(module, subjectRecordRepositoryProvider, accountStatusSubjectProvider);
  }

  public static SubjectService<iParentSubjectRecord, CenterRecord> provideSubjectService(StorageModule instance,
      iParentSubjectRecordRepository subjectRecordRepository,
      Subject<AccountService.Status> accountStatusSubject) {
    // A null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectService(subjectRecordRepository, accountStatusSubject));
  }
}
