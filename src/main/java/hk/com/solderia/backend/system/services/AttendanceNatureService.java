/*
 * Caches leave natures and their per-attendance configs in memory after load, and answers lookups
 * from that cache alone. save only writes to the repository, so new data shows only after the next
 * load. Both lists are emptied, together with the repository, when the account status subject
 * emits LOGOUT. The subscription is disposed when the object is finalized.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Objects;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.AttendanceNature;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.system.SystemInfoService;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the leave natures of the selected centers and their settings per attendance ("Absent",
 * "Makeup", ...).
 */
public class AttendanceNatureService<C extends AbstractCenterRecord> {

    private final LeaveNatureRepository leaveNatureRepository;
    private final SystemInfoService<?> systemInfoService;

    private final List<LeaveNature> leaveNatures;
    private final List<LeaveNatureConfig> leaveNatureConfigs;

    private final Disposable accountStatusDisposable;

    public AttendanceNatureService(final LeaveNatureRepository leaveNatureRepository,
                                   final SystemInfoService<?> systemInfoService,
                                   final Subject<AccountService.Status> accountStatusSubject) {
        this.leaveNatureRepository = leaveNatureRepository;
        this.systemInfoService = systemInfoService;
        this.leaveNatures = new ArrayList<>();
        this.leaveNatureConfigs = new ArrayList<>();

        // Only LOGOUT triggers clear; every other status is filtered out.
        accountStatusDisposable = accountStatusSubject.filter(s -> Objects.equals(s, AccountService.Status.LOGOUT))
                .subscribe(s -> clear());
    }

    /**
     * The natures the center offers for the attendance, in list order. The parent app gets only the
     * natures a student may request, and the student default.
     */
    public List<AttendanceNature> getAttendanceNatures(final int centerKey, final String attendance) {
        // Decides both which natures pass the filter and which default flag a match carries.
        final boolean isParent = this.systemInfoService.getAppType() == SystemInfoService.App.iParent;
        // Each nature of the centre is paired with the first config of the same centre and list
        // key whose attendance equals the argument. A nature with no such config maps to null and
        // is dropped by withoutNulls. Example: natures with list order 2 and 1, where only the
        // first has an "Absent" config, give a single result for "Absent". TextUtils.equals also
        // lets a null attendance match a config whose attendance is null.
        return Stream.of(this.leaveNatures)
                .filter(nature -> nature.getCenterkey() == centerKey && (!isParent || nature.isStudentRequest()))
                .sorted(ComparatorCompat.comparingInt(LeaveNature::getListorder))
                .map(nature -> Stream.of(this.leaveNatureConfigs)
                        .filter(config -> config.getCenterkey() == centerKey && config.getLeavenaturelistkey() == nature.getLeavenaturelistkey())
                        .filter(config -> TextUtils.equals(attendance, config.getAttendance()))
                        .findFirst()
                        .map(config -> new AttendanceNature(nature,
                                isParent ? config.isDefaultNatureForStudent() : config.isDefaultNatureForStaff()))
                        .orElse(null))
                .withoutNulls()
                .toList();
    }

    /**
     * Natures are written first, and because of && the configs are written only if that succeeded.
     * The in-memory lists are not touched.
     */
    public boolean save(final List<LeaveNature> leaveNatures, final List<LeaveNatureConfig> leaveNatureConfigs) {
        return this.leaveNatureRepository.saveLeaveNature(leaveNatures)
                && this.leaveNatureRepository.saveLeaveNatureConfig(leaveNatureConfigs);
    }

    /**
     * Both queries run before either list is cleared, so a query that throws leaves the old data
     * in place.
     */
    public void load(final List<C> centerRecords) {
        final List<LeaveNature> natures = this.leaveNatureRepository.getLeaveNature(centerRecords);
        final List<LeaveNatureConfig> configs = this.leaveNatureRepository.getLeaveNatureConfig(centerRecords);
        this.leaveNatures.clear();
        this.leaveNatures.addAll(natures);
        this.leaveNatureConfigs.clear();
        this.leaveNatureConfigs.addAll(configs);
    }

    /**
     * Empties the repository as well as the cache. This also runs on logout.
     */
    public void clear() {
        this.leaveNatures.clear();
        this.leaveNatureConfigs.clear();
        this.leaveNatureRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.accountStatusDisposable);
    }
}
