/*
 * S is unbounded, while C must extend AbstractCenterRecord. Reading takes the centers whose
 * records are wanted.
 */
package hk.com.solderia.backend.database.repository;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * Stores the students of the parent account.
 */
public interface ParentStudentRecordRepository<S, C extends AbstractCenterRecord> {

    boolean saveParentStudentRecords(List<S> records);

    List<S> getParentStudentRecords(List<C> parentCenters);

    void clear();
}
