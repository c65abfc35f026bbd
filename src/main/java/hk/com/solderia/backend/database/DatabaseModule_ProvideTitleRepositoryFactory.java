/*
 * Produces TitleRepository for Dagger from DatabaseModule.provideTitleRepository and the database
 * provider.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.TitleRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTitleRepositoryFactory implements Factory<TitleRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideTitleRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TitleRepository get() {
    // Each call reads the provider again and returns a new repository.
    return provideTitleRepository(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTitleRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTitleRepositoryFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException instead of returning a null repository.
   */
  public static TitleRepository provideTitleRepository(DatabaseModule instance, SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTitleRepository(database));
  }
}
