/*
 * Adds a public array of calendar records to what LastUpdateTimeResponse carries.
 */
package hk.com.solderia.backend.data.istaff.updatelocal;

import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;

public class CalendarResponse extends LastUpdateTimeResponse {

    public CalendarRecord[] calendarrecords;

}
