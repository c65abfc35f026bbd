/*
 * Keeps the full list of centers loaded from the repository, the user's current selection among
 * them, and one explicitly chosen center within that selection. The constructor loads centers at
 * once and subscribes to account status, so a logout empties both lists and the stored records.
 * setSelectCenterRecords and setSelectCenterRecord push the selection to subscribers of the
 * publish subject, and setSelectCenterRecords also sorts the selection by localized name and
 * persists it. The getters turn the selection into single keys, comma-joined keys or database
 * names for callers.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CenterRepository;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CenterService<C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CenterService.class);

    /**
     * Orders centers by their name in the given locale, using the comparator LanguageUtils builds
     * from that name extractor.
     */
    public static <C extends AbstractCenterRecord> ComparatorCompat<C> getCenterSorter(Locale locale) {
        return LanguageUtils.getSorter(c -> LanguageUtils.getCenterName(c, locale), locale);
    }

    /**
     * Returns a new sorted list, and a null input yields an empty list because of ofNullable.
     */
    private static <C extends AbstractCenterRecord> List<C> sortCenter(final List<C> centers, Locale locale) {
        return Stream.ofNullable(centers).sorted(getCenterSorter(locale)).toList();
    }

    private final CenterRepository<C> centerRepository;

    private final LanguageService languageService;

    /**
     * All centers read from the repository; they are sorted by name only when loadAllCenter takes
     * its multi-center path.
     */
    private List<C> centerRecords;
    private List<C> selectCenterRecords;
    /**
     * The explicitly chosen center; while null, getSelectCenterRecord uses the first selected
     * record instead.
     */
    private C selectCenterRecord;

    /**
     * Emits the selection each time setSelectCenterRecords or setSelectCenterRecord runs; a
     * PublishSubject gives late subscribers no earlier value.
     */
    private final PublishSubject<List<C>> centerSelectSubject;
    private final Disposable accountStatusDisposable;

    @Inject
    public CenterService(final CenterRepository<C> centerRepository,
                         final LanguageService languageService,
                         final Subject<AccountService.Status> accountStatusSubject) {
        this.centerRepository = centerRepository;
        this.languageService = languageService;
        this.centerRecords = new ArrayList<>();
        this.selectCenterRecords = new ArrayList<>();
        this.centerSelectSubject = PublishSubject.create();
        // Loading here means the repository must already be readable when the service is built;
        // the boolean result is ignored.
        this.loadAllCenter();

        // Only LOGOUT passes the filter, so logging out wipes centers from memory and storage; the
        // disposable is kept for finalize.
        accountStatusDisposable = accountStatusSubject.filter(s -> Objects.equals(s, AccountService.Status.LOGOUT))
                .subscribe(s -> clear());
    }

    public List<C> getCenterRecords() {
        return this.centerRecords;
    }

    public C getCenter(final int centerKey) {
        for (final C record : getCenterRecords()) {
            if (record.getCenterkey() == centerKey) {
                return record;
            }
        }
        return null;
    }

    public Optional<C> getOptionalCenterRecord(final String centerKey) {
        // Keys are compared as strings, so a null or non-numeric key matches nothing and yields an
        // empty Optional.
        return getCenterRecords().stream().filter(c -> TextUtils.equals(centerKey, String.valueOf(c.getCenterkey()))).findFirst();
    }

    public String getSelectCenterKeys() {
        // Example: selected keys 5, 5 and 9 give "5,9" because duplicates are removed before
        // joining.
        return Stream.ofNullable(getSelectCenterRecords()).map(c -> String.valueOf(c.getCenterkey())).distinct().collect(Collectors.joining(","));
    }

    public int getSelectCenterKey() {
        final C center = getSelectCenterRecord();
        if (center != null) {
            return center.getCenterkey();
        }
        // A result of -1 means nothing is selected, and getSelectCenterKeyString checks for
        // exactly this value.
        return -1;
    }

    public String getSelectCenterKeyString() {
        // Example: a selected center with key 12 gives "12"; with no selection the result is null.
        if (getSelectCenterKey() != -1) {
            return String.valueOf(getSelectCenterKey());
        }
        return null;
    }

    public String getSelectCenterDbs() {
        // Joins the distinct database names of the selected centers, so two centers sharing one
        // database contribute that name once.
        return Stream.ofNullable(getSelectCenterRecords()).map(c -> c.getCenterdb()).distinct().collect(Collectors.joining(","));
    }

    public String getSelectCenterDb() {
        if (isSelectCenterRecord()) {
            return String.valueOf(getSelectCenterRecord().getCenterdb());
        }
        return null;
    }

    public C getSelectCenterRecord() {
        // An explicit choice wins; otherwise the first entry of the selection is used, which is
        // the first by name after setSelectCenterRecords has sorted it.
        if (isSelectCenterRecord()) {
            if (this.selectCenterRecord != null) {
                return this.selectCenterRecord;
            }
            return getSelectCenterRecords().get(0);
        }
        return null;
    }

    /**
     * @return the list of selected center records.
     */
    public List<C> getSelectCenterRecords() {
        return this.selectCenterRecords;
    }

    public boolean isSelectCenterRecord() {
        return getSelectCenterRecords() != null && !getSelectCenterRecords().isEmpty();
    }

    public boolean isSelectSingleCenter() {
        return isSelectCenterRecord() && this.getSelectCenterRecords().size() == 1;
    }

    public boolean isNoCenterRecord() {
        return this.centerRecords == null || this.centerRecords.isEmpty();
    }

    public boolean isSingleCenter() {
        return !this.isNoCenterRecord() && this.centerRecords.size() == 1;
    }

    public void setSelectCenterRecords(List<C> selectCenterRecords) {
        // Copies the argument so that later changes to the caller's list do not alter the
        // selection.
        this.selectCenterRecords = new ArrayList<>(selectCenterRecords);
        // Sort the select center records
        this.selectCenterRecords = sortCenter(this.selectCenterRecords, this.languageService.getLocale());
        // Persist the list of selected center
        this.centerRepository.setSelectedCenter(this.selectCenterRecords);
        // Subscribers receive the list passed in, not the sorted copy stored above.
        this.getCenterSelectSubject().onNext(selectCenterRecords);
        // Drops the explicit choice when it is not in the new selection, so getSelectCenterRecord
        // falls back to the first selected center.
        if (!Stream.ofNullable(selectCenterRecords).anyMatch(s -> Objects.equals(this.selectCenterRecord,s))) {
            this.selectCenterRecord = null;
        }
    }

    public void setSelectCenterRecord(C selectCenterRecord) {
        this.selectCenterRecord = selectCenterRecord;
        // Adding a missing center keeps the explicit choice inside the selection list; unlike
        // setSelectCenterRecords, nothing is sorted or persisted here.
        if (!this.selectCenterRecords.contains(selectCenterRecord)) {
            this.selectCenterRecords.add(selectCenterRecord);
        }
        this.getCenterSelectSubject().onNext(this.selectCenterRecords);
    }

    public void clear() {
        // Runs on logout, and nothing is emitted to selection subscribers.
        this.centerRecords.clear();
        this.selectCenterRecords.clear();
        this.selectCenterRecord = null;
        this.centerRepository.dropAllCenterRecords();
    }

    public boolean setCenterRecords(final C[] centerRecords) {
        // Only writes to the repository; the in-memory list stays unchanged until loadAllCenter
        // reads the repository again.
        return this.centerRepository.saveCenters(centerRecords);
    }

    public boolean loadAllCenter() {
        // Rebuilds both lists from storage. With exactly one center, that center is selected and
        // persisted and false is returned; otherwise the stored selected keys that still match a
        // loaded center are restored.
        this.centerRecords.clear();
        this.centerRecords.addAll(this.centerRepository.getCenters());
        this.selectCenterRecords.clear();
        if (this.isSingleCenter()) {
            this.selectCenterRecords.add(this.centerRecords.get(0));
            this.centerRepository.setSelectedCenter(this.selectCenterRecords);
            return false;
        }
        // Example: stored keys 3 and 7 with only center 3 loaded select center 3 alone and return
        // false; if no key matched, true is returned.
        final int[] keys = this.centerRepository.getSelectedCenterKeys();
        for (final int key : keys) {
            final C center = this.getCenter(key);
            if (center != null) {
                this.selectCenterRecords.add(center);
            }
        }
        this.centerRecords = sortCenter(this.centerRecords, this.languageService.getLocale());
        return !isSelectCenterRecord();
    }

    public void addSelectCenter(final C center) {
        // Duplicates are judged by center key, and this method neither emits nor persists the
        // change.
        if (!this.isCenterSelected(center)) {
            this.selectCenterRecords.add(center);
        }
    }

    public boolean isCenterSelected(final C center) {
        // Matching is by key, so a different object with the same key counts as selected.
        return Stream.ofNullable(this.selectCenterRecords).anyMatch(s -> s.getCenterkey() == center.getCenterkey());
    }

    public void removeSelectedCenter(final C center) {
        if (this.isCenterSelected(center)) {
            this.selectCenterRecords.remove(center);
            if (Objects.nonNull(this.selectCenterRecord) && Objects.equals(this.selectCenterRecord, center)) {
                this.selectCenterRecord = null;
            }
        }
    }

    public void removeCenters(final List<C> centers) {
        // Deletes the centers from storage by string key, then deselects each one in memory; the
        // full list keeps them until the next load.
        this.centerRepository.removeCenters(Stream.ofNullable(centers).map(c -> c.getCenterkey()).map(String::valueOf).toArray(i -> new String[i]));
        Stream.ofNullable(centers).forEach(this::removeSelectedCenter);
    }

    @Override
    protected void finalize() {
        // Disposes the logout subscription through RxUtils when the service is garbage-collected.
        RxUtils.finalize(this.accountStatusDisposable);
    }

    /**
     * @return the selected center list
     */
    public List<C> getSelectedCenters(final Predicate<? super C> filter) {
        // Null entries are skipped before the filter runs, so the predicate never receives null.
        return Stream.ofNullable(this.selectCenterRecords).withoutNulls().filter(filter).toList();
    }

    public boolean isCenterSelectable() {
        // True when centers exist but none is selected yet.
        return !isNoCenterRecord() && !isSelectCenterRecord();
    }

    public PublishSubject<List<C>> getCenterSelectSubject() {
        return centerSelectSubject;
    }

    public List<FileType> getAvailableFileTypes(final FileType.IFileType type) {
        // Checks five fixed file types against the given type and keeps those it enables, in the
        // order listed.
        return Stream.of(FileType.CameraPhoto, FileType.CameraVideo, FileType.PhotoGallery, FileType.VideoGallery, FileType.DocumentPDF)
                .filter(type::isFileTypeEnable)
                .toList();
    }
}
