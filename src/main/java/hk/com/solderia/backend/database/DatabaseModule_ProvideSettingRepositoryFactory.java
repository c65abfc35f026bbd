/*
 * Produces SettingRepository for Dagger from DatabaseModule.provideSettingRepository and the
 * database provider.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.SettingRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSettingRepositoryFactory implements Factory<SettingRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideSettingRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingRepository get() {
    // Fetches the database anew and builds a separate repository on every call.
    return provideSettingRepository(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSettingRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSettingRepositoryFactory(module, databaseProvider);
  }

  /**
   * Wraps the module call in a null check that throws a NullPointerException on null.
   */
  public static SettingRepository provideSettingRepository(DatabaseModule instance, SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingRepository(database));
  }
}
