/*
 * Supplies CenterSettingRepository to Dagger. On each get() it fetches the database from its
 * provider and passes it to DatabaseModule.provideCenterSettingRepository.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.CenterSettingRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCenterSettingRepositoryFactory implements Factory<CenterSettingRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideCenterSettingRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CenterSettingRepository get() {
    // Returns a new repository on every call, since the factory stores nothing between calls.
    return provideCenterSettingRepository(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCenterSettingRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCenterSettingRepositoryFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so get() never hands back
   * null.
   */
  public static CenterSettingRepository provideCenterSettingRepository(DatabaseModule instance, SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSettingRepository(database));
  }
}
