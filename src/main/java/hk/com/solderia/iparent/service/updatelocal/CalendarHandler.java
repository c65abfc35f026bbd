/*
 * Handles the calendar part of an update under the CALENDAR tag. save() settles which center keys
 * the records belong to and stores them through CalendarService. update() reloads calendars for
 * the center records currently selected.
 */
package hk.com.solderia.iparent.service.updatelocal;

import android.text.TextUtils;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.istaff.updatelocal.CalendarResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Replaces the calendars of the centers the response names (all selected centers when it names
 * none) and reloads them.
 */
public class CalendarHandler extends Handler<CalendarResponse> {

    private final CenterService<CenterRecord> centerService;
    private final CalendarService<CenterRecord> calendarService;

    public CalendarHandler(CenterService<CenterRecord> centerService,
                           CalendarService<CenterRecord> calendarService) {
        this.centerService = centerService;
        this.calendarService = calendarService;
    }

    @Override
    public boolean save(CalendarResponse response) {
        // TextUtils.isEmpty counts both null and "" as empty, so a response with no center key
        // falls back to the keys of the selected centers. That string is split the same way and so
        // must also be comma-separated.
        final String centerKeys = TextUtils.isEmpty(response.centerkey)
                ? centerService.getSelectCenterKeys()
                : response.centerkey;
        // Example: "C1,C2" becomes ["C1", "C2"] and the records are saved against both; a single
        // key "C1" gives a one-element array.
        return calendarService.save(centerKeys.split(","), response.calendarrecords);
    }

    @Override
    public void update() {
        // Loading uses the selected center records, not the keys chosen in save(), so it can cover
        // different centers from those just written.
        calendarService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.CALENDAR;
    }
}
