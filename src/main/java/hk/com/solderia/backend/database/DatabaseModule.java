/*
 * Binds six repositories into the Dagger graph, each built by its constructor from the
 * SQLiteDatabase already in the graph. Only LastUpdateTimeRepository also needs the Subject of
 * AccountService.Status. A separate factory class per method calls these methods by name and
 * rejects a null result.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;

import io.reactivex.subjects.Subject;

/**
 * Repositories shared by the apps. Each is unscoped and wraps the one database of the component.
 */
@dagger.Module
public class DatabaseModule {

    /**
     * Must not return null, because the matching factory throws a NullPointerException if it does.
     */
    @Provides
    SettingRepository provideSettingRepository(SQLiteDatabase database) {
        return new SettingRepository(database);
    }

    @Provides
    TitleRepository provideTitleRepository(SQLiteDatabase database) {
        return new TitleRepository(database);
    }

    @Provides
    CountryCodeRecordRepository provideCountryCodeRecordRepository(SQLiteDatabase database) {
        return new CountryCodeRecordRepository(database);
    }

    /**
     * DatabaseModule_ProviceLastUpdateTimeRepositoryFactory calls this method by this exact name,
     * so renaming it means changing that class too. The graph must also bind
     * Subject<AccountService.Status>.
     */
    @Provides
    LastUpdateTimeRepository proviceLastUpdateTimeRepository(SQLiteDatabase database,
                                                             Subject<AccountService.Status> accountServiceEventSubject) {
        return new LastUpdateTimeRepository(database, accountServiceEventSubject);
    }

    @Provides
    LeaveNatureRepository provideLeaveNatureRepository(SQLiteDatabase database) {
        return new LeaveNatureRepository(database);
    }

    @Provides
    CenterSettingRepository provideCenterSettingRepository(SQLiteDatabase database) {
        return new CenterSettingRepository(database);
    }
}
