/*
 * Supplies the CountryCodeService<CenterRecord> that StorageModule.provideCountryCodeService
 * builds from a CountryCodeRecordRepository. Each get() resolves the repository provider and calls
 * the module through the static method. A null result makes that method throw
 * NullPointerException. This service takes no account status Subject, unlike several other storage
 * services in this package.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.system.services.CountryCodeService;

import javax.inject.Provider;

public final class StorageModule_ProvideCountryCodeServiceFactory implements Factory<CountryCodeService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CountryCodeRecordRepository> countryCodeRepositoryProvider;

  public StorageModule_ProvideCountryCodeServiceFactory(StorageModule module,
      Provider<CountryCodeRecordRepository> countryCodeRepositoryProvider) {
    this.module = module;
    this.countryCodeRepositoryProvider = countryCodeRepositoryProvider;
  }

  @Override
  public CountryCodeService<CenterRecord> get() {
    // The repository is fetched fresh on each call, since only its provider is stored.
    return provideCountryCodeService(module, countryCodeRepositoryProvider.get());
  }

  public static StorageModule_ProvideCountryCodeServiceFactory create(StorageModule module,
      Provider<CountryCodeRecordRepository> countryCodeRepositoryProvider) {
    return new StorageModule_ProvideCountryCodeServiceFactory(module, countryCodeRepositoryProvider);
  }

  public static CountryCodeService<CenterRecord> provideCountryCodeService(StorageModule instance,
      CountryCodeRecordRepository countryCodeRepository) {
    // checkNotNullFromProvides rejects a null return from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryCodeService(countryCodeRepository));
  }
}
