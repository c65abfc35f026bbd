/*
 * Supplies ProductRepository to Dagger by calling its constructor with the database and
 * LanguageService from their providers.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public ProductRepository_Factory(Provider<SQLiteDatabase> databaseProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  @Override
  public ProductRepository get() {
    // Both providers are asked on every call, database first, so each get() builds a new
    // repository.
    return newInstance(databaseProvider.get(), languageServiceProvider.get());
  }

  public static ProductRepository_Factory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new ProductRepository_Factory(databaseProvider, languageServiceProvider);
  }

  /**
   * A direct constructor call with no null check, usable without any providers.
   */
  public static ProductRepository newInstance(SQLiteDatabase database,
      LanguageService languageService) {
    return new ProductRepository(database, languageService);
  }
}
