/*
 * Makes LeaveNatureRepository for Dagger by passing the provided database to
 * DatabaseModule.provideLeaveNatureRepository.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.LeaveNatureRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLeaveNatureRepositoryFactory implements Factory<LeaveNatureRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideLeaveNatureRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LeaveNatureRepository get() {
    // Each call reads the provider again and yields a fresh repository, since no instance is kept.
    return provideLeaveNatureRepository(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideLeaveNatureRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLeaveNatureRepositoryFactory(module, databaseProvider);
  }

  /**
   * A null from the module method raises a NullPointerException here.
   */
  public static LeaveNatureRepository provideLeaveNatureRepository(DatabaseModule instance, SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeaveNatureRepository(database));
  }
}
