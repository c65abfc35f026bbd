package hk.com.solderia.backend.database.repository;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * Stores the centers and the keys of the selected ones.
 */
public interface CenterRepository<C extends AbstractCenterRecord> {

    List<C> getCenters();

    boolean saveCenters(C[] centers);

    boolean dropAllCenterRecords();

    void setSelectedCenter(List<C> centers);

    int[] getSelectedCenterKeys();

    void removeCenters(String[] centerKeys);
}
