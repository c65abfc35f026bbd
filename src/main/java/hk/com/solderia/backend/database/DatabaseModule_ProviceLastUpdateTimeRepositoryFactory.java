/*
 * Supplies LastUpdateTimeRepository to Dagger by calling
 * DatabaseModule.proviceLastUpdateTimeRepository with a database and the account status Subject
 * taken from their providers. Nothing is cached: each get() asks both providers again and builds a
 * new repository. A null from the module method becomes a NullPointerException.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class DatabaseModule_ProviceLastUpdateTimeRepositoryFactory implements Factory<LastUpdateTimeRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<Subject<AccountService.Status>> accountServiceEventSubjectProvider;

  public DatabaseModule_ProviceLastUpdateTimeRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<Subject<AccountService.Status>> accountServiceEventSubjectProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.accountServiceEventSubjectProvider = accountServiceEventSubjectProvider;
  }

  @Override
  public LastUpdateTimeRepository get() {
    // The database is fetched before the Subject, as Java evaluates arguments left to right, so a
    // failing database provider stops the call before the Subject is asked for.
    return proviceLastUpdateTimeRepository(module, databaseProvider.get(), accountServiceEventSubjectProvider.get());
  }

  public static DatabaseModule_ProviceLastUpdateTimeRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<Subject<AccountService.Status>> accountServiceEventSubjectProvider) {
    return new DatabaseModule_ProviceLastUpdateTimeRepositoryFactory(module, databaseProvider, accountServiceEventSubjectProvider);
  }

  /**
   * A static entry that can be called without a factory instance. It applies the same null check
   * as get().
   */
  public static LastUpdateTimeRepository proviceLastUpdateTimeRepository(DatabaseModule instance, SQLiteDatabase database, Subject<AccountService.Status> accountServiceEventSubject) {
    return Preconditions.checkNotNullFromProvides(instance.proviceLastUpdateTimeRepository(database, accountServiceEventSubject));
  }
}
