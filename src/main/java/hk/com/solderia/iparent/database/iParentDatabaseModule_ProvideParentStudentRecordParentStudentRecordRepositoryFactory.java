/*
 * Supplies the repository of parent-student records for injection. Each get fetches a SQLite
 * database from dbProvider and passes it to the module's
 * provideParentStudentRecordParentStudentRecordRepository. This factory keeps no repository
 * between calls; any sharing comes from the provider or the module.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory implements Factory<iParentParentStudentRecordRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> dbProvider;

  public iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public iParentParentStudentRecordRepository get() {
    // The database is requested only here, when get runs, not when the factory is created.
    return provideParentStudentRecordParentStudentRecordRepository(module, dbProvider.get());
  }

  public static iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> dbProvider) {
    return new iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory(module, dbProvider);
  }

  public static iParentParentStudentRecordRepository provideParentStudentRecordParentStudentRecordRepository(iParentDatabaseModule instance, SQLiteDatabase db) {
    // Throws a NullPointerException when the module returns null rather than handing null to an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideParentStudentRecordParentStudentRecordRepository(db));
  }
}
