package hk.com.solderia.backend.widget.center.selector;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * The screen on which the user picks centres.
 */
public interface CenterSelectorView<C extends AbstractCenterRecord> {

    List<C> getSelectedCenters();
}
