/*
 * Abstract base that caches a parent's student records from the repository and tracks one selected
 * student. load refreshes the list and then looks the selection up again by student key, so the
 * selection becomes the fresh record or is dropped. clear, also run on a LOGOUT status, empties
 * the list, the selection and the repository. Lookups compare student keys as strings.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.database.repository.ParentStudentRecordRepository;
import hk.com.solderia.backend.message.ColorCode;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the students of the signed-in parent as loaded from the repository, and the student the
 * user has selected.
 */
public abstract class StudentService<S extends ParentStudentRecord, C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(StudentService.class);

    private final ParentStudentRecordRepository<S, C> studentRecordRepository;

    private final List<S> studentRecords;
    /**
     * Null means no student is selected. The setter accepts any record, and load swaps it for the
     * list's record with the same key.
     */
    private S selectedStudent;

    private final Disposable accountStatusDisposable;

    public StudentService(final ParentStudentRecordRepository<S, C> studentRecordRepository,
                          final Subject<AccountService.Status> accountStatusSubject) {
        this.studentRecordRepository = studentRecordRepository;
        this.studentRecords = new ArrayList<>();

        accountStatusDisposable = accountStatusSubject.filter(s -> Objects.equals(s, AccountService.Status.LOGOUT))
                .subscribe(s -> clear());
    }

    /**
     * Returns the live list, which load and clear change in place.
     */
    public List<S> list() {
        return this.studentRecords;
    }

    public Optional<S> get(final Predicate<? super S> predicate) {
        return Stream.of(this.studentRecords).filter(predicate).findFirst();
    }

    public Optional<S> getStudent(final String studentKey) {
        // Returns the first record whose key equals the text. A null key matches only a record
        // with a null key.
        return get(s -> TextUtils.equals(studentKey, s.getStudentkey()));
    }

    public Optional<S> getStudent(final int studentKey) {
        return getStudent(String.valueOf(studentKey));
    }

    /**
     * False for an empty list as well as for several students.
     */
    public boolean isSingle() {
        return this.studentRecords.size() == 1;
    }

    /**
     * @return the position of the student with the same key in list(), or -1.
     */
    public int getIndexOfStudent(final S student) {
        // Compares by key, not identity, so a stale copy of a student still finds its position.
        for (int i = 0; i < this.studentRecords.size(); i++) {
            if (TextUtils.equals(this.studentRecords.get(i).getStudentkey(), student.getStudentkey())) {
                return i;
            }
        }
        return -1;
    }

    public int getStudentColor(final Optional<S> student, final int defaultColor) {
        // The colour is chosen by the student's position in the list, so it follows the list
        // order. An empty optional gives the default colour, and a student not in the list passes
        // index -1.
        return student.map(s -> ColorCode.getColor(ColorCode.MessageContactColor, getIndexOfStudent(s), defaultColor)).orElse(defaultColor);
    }

    public S getSelectedStudent() {
        return this.selectedStudent;
    }

    public void setSelectedStudent(final S selectedStudent) {
        this.selectedStudent = selectedStudent;
    }

    public boolean save(final List<S> studentRecords) {
        return this.studentRecordRepository.saveParentStudentRecords(studentRecords);
    }

    public void load(final List<C> centerRecords) {
        // The list is cleared before the query runs, so a query that throws leaves it empty.
        this.studentRecords.clear();
        this.studentRecords.addAll(this.studentRecordRepository.getParentStudentRecords(centerRecords));
        LOGGER.debug("Loaded {} students", this.studentRecords.size());
        // Looked up again after refilling, so the selection is never an outdated record. A student
        // missing from the new list becomes null.
        if (this.selectedStudent != null) {
            this.selectedStudent = getStudent(this.selectedStudent.getStudentkey()).orElse(null);
        }
    }

    public void clear() {
        this.studentRecords.clear();
        this.selectedStudent = null;
        this.studentRecordRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.accountStatusDisposable);
    }
}
