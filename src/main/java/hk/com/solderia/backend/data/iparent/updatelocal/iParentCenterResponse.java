/*
 * Adds an array of centers to what LastUpdateTimeResponse carries. It has a getter but no setter,
 * and uses the iparent CenterRecord type.
 */
package hk.com.solderia.backend.data.iparent.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.iparent.CenterRecord;

public class iParentCenterResponse extends LastUpdateTimeResponse {

    private CenterRecord[] centerrecords;

    public CenterRecord[] getCenterrecords() {
        return centerrecords;
    }

}
