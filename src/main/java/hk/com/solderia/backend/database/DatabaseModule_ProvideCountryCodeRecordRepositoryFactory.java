/*
 * Builds CountryCodeRecordRepository for Dagger through
 * DatabaseModule.provideCountryCodeRecordRepository, taking the database from its provider each
 * time get() runs.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCountryCodeRecordRepositoryFactory implements Factory<CountryCodeRecordRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideCountryCodeRecordRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CountryCodeRecordRepository get() {
    return provideCountryCodeRecordRepository(module, databaseProvider.get());
  }

  /**
   * A static constructor matching the public one. It neither checks nor calls the providers.
   */
  public static DatabaseModule_ProvideCountryCodeRecordRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCountryCodeRecordRepositoryFactory(module, databaseProvider);
  }

  /**
   * Checks the module's result and throws a NullPointerException rather than returning null.
   */
  public static CountryCodeRecordRepository provideCountryCodeRecordRepository(DatabaseModule instance, SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryCodeRecordRepository(database));
  }
}
