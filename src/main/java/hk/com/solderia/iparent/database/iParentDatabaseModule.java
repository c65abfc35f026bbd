/*
 * Builds the app's SQLite access graph for Dagger. It wraps DbOpenHelper as the one
 * SQLiteOpenHelper and opens a single writable SQLiteDatabase from it. That same database is
 * handed to every repository this module constructs. DbHelper is assembled from ten repositories:
 * three iParent repositories built here, and settings, center settings, calendar, title, product,
 * last-update-time and leave-nature repositories that must come from the included DatabaseModule.
 * The helper, the database and DbHelper are singletons but the repositories are not, so repository
 * instances may be many while they all share one connection.
 */
package hk.com.solderia.iparent.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.Provides;

import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.helper.database.DbOpenHelper;

import javax.inject.Singleton;

@dagger.Module(includes = DatabaseModule.class)
public class iParentDatabaseModule {

    /**
     * Scoped as a singleton so the component holds one open helper, and therefore one connection
     * to the database file, for its whole life.
     */
    @Provides
    @Singleton
    SQLiteOpenHelper provideSQLiteDatabase(Context context) {
        return new DbOpenHelper(context);
    }

    /**
     * getWritableDatabase may run the helper's create or upgrade steps and touch the disk on its
     * first call. Being a singleton, this happens once per component and the same handle is reused
     * by every repository below.
     */
    @Provides
    @Singleton
    SQLiteDatabase provideDatabase(SQLiteOpenHelper sqLiteOpenHelper) {
        return sqLiteOpenHelper.getWritableDatabase();
    }

    /**
     * Unscoped: each injection point gets a fresh repository object, but each one wraps the
     * singleton database, so writes made through any of them are seen by all.
     */
    @Provides
    iParentCenterRepository provideCenterRepository(SQLiteDatabase sqLiteDatabase) {
        return new iParentCenterRepository(sqLiteDatabase);
    }

    @Provides
    iParentParentStudentRecordRepository provideParentStudentRecordParentStudentRecordRepository(SQLiteDatabase db) {
        return new iParentParentStudentRecordRepository(db);
    }

    @Provides
    iParentSubjectRecordRepository provideSubjectRecordRepository(SQLiteDatabase db) {
        return new iParentSubjectRecordRepository(db);
    }

    /**
     * Overrides nothing here; it supplies InstructorRepository from the shared database so that
     * type can be injected where needed.
     */
    @Provides
    InstructorRepository provideInstructorRepository(SQLiteDatabase database) {
        return new InstructorRepository(database);
    }

    /**
     * Arguments are passed to the DbHelper constructor by position, so their order here must match
     * that constructor's parameter order. The result is a singleton, so the repository instances
     * it captures stay for the component's lifetime.
     */
    @Provides
    @Singleton
    DbHelper provideDbHelper(SettingRepository settingRepository,
                             CenterSettingRepository centerSettingRepository,
                             CalendarRepository calendarRepository,
                             iParentCenterRepository centerRepository,
                             TitleRepository titleRepository,
                             ProductRepository productRepository,
                             iParentParentStudentRecordRepository parentStudentRecordRepository,
                             iParentSubjectRecordRepository subjectRecordRepository,
                             LastUpdateTimeRepository lastUpdateTimeRepository,
                             LeaveNatureRepository leaveNatureRepository) {
        return new DbHelper(settingRepository,
                centerSettingRepository,
                calendarRepository,
                centerRepository,
                titleRepository,
                productRepository,
                parentStudentRecordRepository,
                subjectRecordRepository,
                lastUpdateTimeRepository, leaveNatureRepository);
    }
}
