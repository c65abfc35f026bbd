/*
 * Builds the product service for CenterRecord from a product repository and an RxJava Subject of
 * AccountService.Status values. get() resolves both providers and hands them to
 * StorageModule.provideProductService through the static helper, which null-checks the result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.system.services.ProductService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideProductServiceFactory implements Factory<ProductService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * The same Subject<AccountService.Status> type is also requested by the subject service and
   * iParent student service factories. Whether they all receive one shared object depends on how
   * that binding is scoped.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideProductServiceFactory(StorageModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public ProductService<CenterRecord> get() {
    // The repository is resolved before the Subject, and both lookups and the module call are
    // repeated on every get().
    return provideProductService(module, productRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideProductServiceFactory create(StorageModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideProductServiceFactory(module, productRepositoryProvider, accountStatusSubjectProvider);
  }

  public static ProductService<CenterRecord> provideProductService(StorageModule instance,
      ProductRepository productRepository,
      Subject<AccountService.Status> accountStatusSubject) {
    // A null product service causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProductService(productRepository, accountStatusSubject));
  }
}
