/*
 * The istaff schedule type, adding no members to ScheduledClassRecord.
 */
package hk.com.solderia.backend.data.istaff;

import hk.com.solderia.backend.data.ScheduledClassRecord;

public class ClassScheduleRecord extends ScheduledClassRecord {
}
