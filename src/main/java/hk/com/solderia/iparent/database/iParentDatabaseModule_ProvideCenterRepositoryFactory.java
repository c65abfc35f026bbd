/*
 * Supplies the center repository for injection by passing a SQLite database from its provider to
 * the module's provideCenterRepository. The factory keeps no instance: each get asks the provider
 * for a database and the module for a repository again.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.iparent.database.repository.iParentCenterRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideCenterRepositoryFactory implements Factory<iParentCenterRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public iParentDatabaseModule_ProvideCenterRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public iParentCenterRepository get() {
    return provideCenterRepository(module, sqLiteDatabaseProvider.get());
  }

  public static iParentDatabaseModule_ProvideCenterRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new iParentDatabaseModule_ProvideCenterRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  public static iParentCenterRepository provideCenterRepository(iParentDatabaseModule instance, SQLiteDatabase sqLiteDatabase) {
    // Fails with a NullPointerException if the module returns null, so consumers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterRepository(sqLiteDatabase));
  }
}
