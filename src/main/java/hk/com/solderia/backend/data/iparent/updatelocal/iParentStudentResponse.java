/*
 * Adds a public array of ParentStudentRecord entries to what LastUpdateTimeResponse carries.
 */
package hk.com.solderia.backend.data.iparent.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.ParentStudentRecord;

public class iParentStudentResponse extends LastUpdateTimeResponse {

    public ParentStudentRecord[] studentrecords;

}
