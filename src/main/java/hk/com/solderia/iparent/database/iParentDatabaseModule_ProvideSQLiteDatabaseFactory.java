/*
 * Supplies a SQLiteOpenHelper, not a database, for injection. get takes a Context from its
 * provider and passes it to the module's provideSQLiteDatabase. Each get repeats the call, and
 * nothing is cached here.
 */
package hk.com.solderia.iparent.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideSQLiteDatabaseFactory implements Factory<SQLiteOpenHelper> {
  private final iParentDatabaseModule module;

  private final Provider<Context> contextProvider;

  public iParentDatabaseModule_ProvideSQLiteDatabaseFactory(iParentDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    return provideSQLiteDatabase(module, contextProvider.get());
  }

  public static iParentDatabaseModule_ProvideSQLiteDatabaseFactory create(iParentDatabaseModule module,
      Provider<Context> contextProvider) {
    return new iParentDatabaseModule_ProvideSQLiteDatabaseFactory(module, contextProvider);
  }

  public static SQLiteOpenHelper provideSQLiteDatabase(iParentDatabaseModule instance, Context context) {
    // A null helper from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSQLiteDatabase(context));
  }
}
