/*
 * Supplies the instructor repository for injection from a SQLite database, which get takes from
 * its provider on each call and passes to the module's provideInstructorRepository. The factory
 * holds no instance between calls.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.InstructorRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideInstructorRepositoryFactory implements Factory<InstructorRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public iParentDatabaseModule_ProvideInstructorRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InstructorRepository get() {
    return provideInstructorRepository(module, databaseProvider.get());
  }

  public static iParentDatabaseModule_ProvideInstructorRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new iParentDatabaseModule_ProvideInstructorRepositoryFactory(module, databaseProvider);
  }

  public static InstructorRepository provideInstructorRepository(iParentDatabaseModule instance, SQLiteDatabase database) {
    // A null repository from the module makes checkNotNullFromProvides throw a
    // NullPointerException, so injected users can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideInstructorRepository(database));
  }
}
