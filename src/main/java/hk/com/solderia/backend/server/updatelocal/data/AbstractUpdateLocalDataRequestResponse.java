/*
 * Declares the common shape of an update-local-data payload. Public fields carry center keys, a
 * device key and one response object per data category. Subclasses implement an abstract lookup
 * that returns the last-update-time record for a given UpdateLocalDataEvent.UpdateType.
 */
package hk.com.solderia.backend.server.updatelocal.data;

import hk.com.solderia.backend.data.GlobalSettingResponse;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.istaff.updatelocal.CalendarResponse;
import hk.com.solderia.backend.data.istaff.updatelocal.StaffResponse;
import hk.com.solderia.backend.data.updatelocal.CenterSettingResponse;
import hk.com.solderia.backend.data.updatelocal.LanguageTitleResponse;
import hk.com.solderia.backend.data.updatelocal.LeaveNatureResponse;
import hk.com.solderia.backend.data.updatelocal.ProductResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;

public abstract class AbstractUpdateLocalDataRequestResponse {

    public String deletedcenterkeys;

    public String userdevicekey;

    public CalendarResponse calendar;

    public CenterSettingResponse centersettings;

    public ProductResponse product;

    public GlobalSettingResponse[] globalsettings;

    public LanguageTitleResponse languagetitle;

    public LeaveNatureResponse leavenature;

    public StaffResponse staff;

    /**
     * Subclasses map each category constant to its own timestamp record. The fields here cover
     * only some categories; for example staff pairs with the INSTRUCTOR key string "staff".
     */
    public abstract LastUpdateTimeResponse getFromType(UpdateLocalDataEvent.UpdateType type);

}
