/*
 * Caches the centre settings from the repository in one list. load refills the list, and clear
 * empties it together with the repository; clear also runs when the account status subject emits
 * LOGOUT. save passes data to the repository without touching the cache.
 */
package hk.com.solderia.backend.system.services;

import com.annimon.stream.Objects;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings of the selected centers.
 */
public class CenterSettingService<C extends AbstractCenterRecord> {

    private final CenterSettingRepository centerSettingRepository;

    private final List<CenterSetting> centerSettings;

    private final Disposable accountStatusDisposable;

    public CenterSettingService(final CenterSettingRepository centerSettingRepository,
                                final Subject<AccountService.Status> accountStatusSubject) {
        this.centerSettingRepository = centerSettingRepository;
        this.centerSettings = new ArrayList<>();

        // The disposable is kept so that finalize can dispose it.
        accountStatusDisposable = accountStatusSubject.filter(s -> Objects.equals(s, AccountService.Status.LOGOUT))
                .subscribe(s -> clear());
    }

    /**
     * Returns the live cached list, which load and clear change in place.
     */
    public List<CenterSetting> getCenterSettings() {
        return this.centerSettings;
    }

    public boolean save(final List<CenterSetting> centerSettings) {
        return this.centerSettingRepository.saveCenterSettings(centerSettings);
    }

    public void load(final List<C> centerRecords) {
        // Queried before clearing, so if the query throws the old settings remain.
        final List<CenterSetting> settings = this.centerSettingRepository.getCenterSettings(centerRecords);
        this.centerSettings.clear();
        this.centerSettings.addAll(settings);
    }

    /**
     * Runs on logout as well as when called directly.
     */
    public void clear() {
        this.centerSettings.clear();
        this.centerSettingRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.accountStatusDisposable);
    }
}
