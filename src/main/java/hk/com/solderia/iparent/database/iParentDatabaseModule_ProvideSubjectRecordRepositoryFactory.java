/*
 * Supplies the subject record repository for injection by giving the module's
 * provideSubjectRecordRepository a SQLite database taken from dbProvider. The database lookup and
 * the module call both happen again on every get; the factory stores only the module and the
 * provider.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory implements Factory<iParentSubjectRecordRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> dbProvider;

  public iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public iParentSubjectRecordRepository get() {
    return provideSubjectRecordRepository(module, dbProvider.get());
  }

  public static iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> dbProvider) {
    return new iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory(module, dbProvider);
  }

  public static iParentSubjectRecordRepository provideSubjectRecordRepository(iParentDatabaseModule instance, SQLiteDatabase db) {
    // checkNotNullFromProvides turns a null repository from the module into a
    // NullPointerException, so a null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectRecordRepository(db));
  }
}
