/*
 * Caches subject records for the loaded centres and finds them by short name, either across all
 * centres or within one. The record class is passed in because save must build a typed array for
 * the repository, and generics alone cannot create one. A LOGOUT status from the account subject
 * empties the cache and the repository, and finalization disposes that subscription.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.database.repository.SubjectRecordRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the subjects of the selected centers. A subject code is the subject's short name.
 */
public class SubjectService<S extends SubjectRecord, C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(SubjectService.class);

    /**
     * The runtime class of S, needed only to create the array in save.
     */
    private final Class<S> subjectClass;
    private final SubjectRecordRepository<S, C> subjectRecordRepository;

    private final List<S> subjectRecords;

    private final Disposable accountStatusDisposable;

    public SubjectService(final Class<S> subjectClass,
                          final SubjectRecordRepository<S, C> subjectRecordRepository,
                          final Subject<AccountService.Status> accountStatusSubject) {
        this.subjectClass = subjectClass;
        this.subjectRecordRepository = subjectRecordRepository;
        this.subjectRecords = new ArrayList<>();

        accountStatusDisposable = accountStatusSubject.filter(s -> Objects.equals(s, AccountService.Status.LOGOUT))
                .subscribe(s -> clear());
    }

    public Optional<S> getSubjectForSubjectCode(final String subjectCode) {
        // The first match across centres wins, in loaded order.
        return Stream.of(this.subjectRecords)
                .filter(s -> TextUtils.equals(subjectCode, s.getSubject_shortname()))
                .findFirst();
    }

    public Optional<S> getSubjectForSubjectCode(final int centerKey, final String subjectCode) {
        // The centre key is compared as decimal text; for example, 7 matches "7".
        return Stream.of(this.subjectRecords)
                .filter(s -> TextUtils.equals(String.valueOf(centerKey), s.getCenterkey()))
                .filter(s -> TextUtils.equals(subjectCode, s.getSubject_shortname()))
                .findFirst();
    }

    public boolean save(final List<S> subjectRecords) {
        // The unchecked cast holds because Array.newInstance with subjectClass creates a real S
        // array. The array is sized to the list, so toArray fills it rather than allocating
        // another; three subjects give an S[3] passed to saveSubject.
        @SuppressWarnings("unchecked")
        final S[] records = subjectRecords.toArray((S[]) Array.newInstance(this.subjectClass, subjectRecords.size()));
        return this.subjectRecordRepository.saveSubject(records);
    }

    public void load(final List<C> centerRecords) {
        // Fetched before clearing, so a throwing query keeps the old subjects.
        final List<S> records = this.subjectRecordRepository.getSubjects(centerRecords);
        this.subjectRecords.clear();
        this.subjectRecords.addAll(records);
        LOGGER.debug("Loaded {} subjects", records.size());
    }

    public void clear() {
        this.subjectRecords.clear();
        this.subjectRecordRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.accountStatusDisposable);
    }
}
