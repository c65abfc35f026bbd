/*
 * Supplies CalendarRepository to Dagger by calling its constructor with the provided database,
 * with no module method in between.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public CalendarRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalendarRepository get() {
    // Unlike the module-based factories, this applies no null check, since a constructor cannot
    // return null.
    return newInstance(databaseProvider.get());
  }

  public static CalendarRepository_Factory create(Provider<SQLiteDatabase> databaseProvider) {
    return new CalendarRepository_Factory(databaseProvider);
  }

  public static CalendarRepository newInstance(SQLiteDatabase database) {
    return new CalendarRepository(database);
  }
}
