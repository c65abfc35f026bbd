/*
 * Opens the SQLite database for injection: get takes an open helper from its provider and hands it
 * to the module's provideDatabase. Nothing is cached here, so each get repeats both steps.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideDatabaseFactory implements Factory<SQLiteDatabase> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;

  public iParentDatabaseModule_ProvideDatabaseFactory(iParentDatabaseModule module,
      Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider) {
    this.module = module;
    this.sqLiteOpenHelperProvider = sqLiteOpenHelperProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideDatabase(module, sqLiteOpenHelperProvider.get());
  }

  public static iParentDatabaseModule_ProvideDatabaseFactory create(iParentDatabaseModule module,
      Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider) {
    return new iParentDatabaseModule_ProvideDatabaseFactory(module, sqLiteOpenHelperProvider);
  }

  public static SQLiteDatabase provideDatabase(iParentDatabaseModule instance, SQLiteOpenHelper sqLiteOpenHelper) {
    // A null database from the module ends in a NullPointerException here instead of reaching the
    // code that takes it.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(sqLiteOpenHelper));
  }
}
