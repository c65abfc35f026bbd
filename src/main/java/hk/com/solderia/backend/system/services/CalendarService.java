/*
 * Keeps a map from date to that date's calendar records. The repository builds the map on load,
 * and the map is replaced whole rather than edited. The field is volatile, so a map swapped in by
 * load or clear is seen by other threads. A LOGOUT status from the account subject triggers clear,
 * and save writes to the repository only.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the school calendar days of the selected centers, keyed by date in epoch milliseconds.
 */
public class CalendarService<C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarService.class);

    private final CalendarRepository calendarRepository;

    private volatile Map<Long, List<CalendarRecord>> calendarMap;

    private final Disposable accountStatusDisposable;

    public CalendarService(final CalendarRepository calendarRepository,
                           final Subject<AccountService.Status> accountStatusSubject) {
        this.calendarRepository = calendarRepository;
        this.calendarMap = new HashMap<>();

        accountStatusDisposable = accountStatusSubject.filter(s -> Objects.equals(s, AccountService.Status.LOGOUT))
                .subscribe(s -> clear());
    }

    /**
     * Returns the held map itself. Callers see its contents until the next load or clear swaps in
     * another map.
     */
    public Map<Long, List<CalendarRecord>> getCalendarMap() {
        return this.calendarMap;
    }

    public List<CalendarRecord> getCalendars(final long date) {
        final List<CalendarRecord> records = this.calendarMap.get(date);
        // A date with no entry gives a new empty list, never null.
        return records != null ? records : new ArrayList<>();
    }

    public CalendarRecord getCalendar(final long date, final int centerKey) {
        // Record centre keys are strings, so the int key is compared as its decimal text; for
        // example, 12 matches only "12". Returns null when no record matches.
        return Stream.of(getCalendars(date))
                .filter(c -> TextUtils.equals(String.valueOf(centerKey), c.getCenterkey()))
                .findFirst()
                .orElse(null);
    }

    public boolean isEmptyCalendar() {
        return this.calendarMap.isEmpty();
    }

    /**
     * Replaces the stored days of the given centers with the given records.
     */
    public boolean save(final String[] centerKeys, final CalendarRecord[] calendarRecords) {
        return this.calendarRepository.saveCalendars(centerKeys, calendarRecords);
    }

    public void load(final List<C> centerRecords) {
        // Replaces the map with the repository's result instead of filling the old map.
        this.calendarMap = this.calendarRepository.queryCalendar(centerRecords);
        LOGGER.debug("Loaded {} calendar dates", this.calendarMap.size());
    }

    public void clear() {
        this.calendarMap = new HashMap<>();
        this.calendarRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.accountStatusDisposable);
    }
}
