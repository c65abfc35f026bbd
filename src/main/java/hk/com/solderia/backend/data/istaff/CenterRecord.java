/*
 * The istaff center type, adding no members to AbstractCenterRecord.
 */
package hk.com.solderia.backend.data.istaff;

import hk.com.solderia.backend.data.AbstractCenterRecord;

public class CenterRecord extends AbstractCenterRecord {
}
