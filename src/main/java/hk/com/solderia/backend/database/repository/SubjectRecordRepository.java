package hk.com.solderia.backend.database.repository;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * Stores the subjects of the centers with their levels and schedules.
 */
public interface SubjectRecordRepository<S, C extends AbstractCenterRecord> {

    boolean saveSubject(S[] subjectRecords);

    List<S> getSubjects(List<C> centerRecords);

    void clear();
}
