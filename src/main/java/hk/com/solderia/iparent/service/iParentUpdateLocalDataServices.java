/*
 * Runs the parent app's local-data refresh: sendServer makes the request through the base class
 * and, when student data is wanted, fills the student part from the local student service instead
 * of the server reply. response applies the reply in a fixed order. Global settings come first and
 * can stop processing with an app-update event. Then come the user device key and deleted centers,
 * which can stop it with a no-center or selected-center-removed event. Last, each requested data
 * type goes through its handler, with last-update times stored per center key and update type.
 */
package hk.com.solderia.iparent.service;

import android.net.Uri;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.GlobalSettingResponse;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.iparent.updatelocal.iParentStudentResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.server.updatelocal.UpdateLocalDataServices;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.response.RemoveSelectedCenterEvent;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iParentUpdateLocalDataServices extends UpdateLocalDataServices<CenterRecord, iParentUpdateLocalDataEvent, UpdateLocalDataRequestResponse> {

    private static final Logger LOGGER = LoggerFactory.getLogger(iParentUpdateLocalDataServices.class);

    private final SystemInfoService systemInfoService;
    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final iParentStudentService parentStudentService;
    private final LastUpdateTimeRepository lastUpdateTimeRepository;
    private final SettingRepository settingRepository;

    @Inject iParentUpdateLocalDataServices(BackendServerHttpCommunicationService communicationService,
                     SystemInfoService systemInfoService,
                     CenterService<CenterRecord> centerService,
                     AccountService<CenterRecord, ParentStudentRecord> accountService,
                     iParentStudentService parentStudentService,
                     LastUpdateTimeRepository lastUpdateTimeRepository,
                     SettingRepository settingRepository,
                     Set<Handler> handlers) {
        super(systemInfoService, centerService, communicationService, handlers);
        this.systemInfoService = systemInfoService;
        this.centerService = centerService;
        this.accountService = accountService;
        this.parentStudentService = parentStudentService;
        this.lastUpdateTimeRepository = lastUpdateTimeRepository;
        this.settingRepository = settingRepository;
    }

    @Override
    protected Single<UpdateLocalDataRequestResponse> sendServer(iParentUpdateLocalDataEvent event) {
        final List<UpdateLocalDataEvent.UpdateType> updateTypes = event.getUpdateTypes();
        if (updateTypes.contains(UpdateLocalDataEvent.UpdateType.STUDENT)) {
            updateTypes.remove(UpdateLocalDataEvent.UpdateType.STUDENT);
            return super.sendServer(event)
                    .flatMap(response -> {
                        // re add
                        updateTypes.add(UpdateLocalDataEvent.UpdateType.STUDENT);
                        // The selected center is read when the reply arrives, and its key goes
                        // into the student response so that response later records this update
                        // time only for that center.
                        final CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
                        return parentStudentService.getParentStudentRecords(selectCenterRecord, getUsername())
                                .map(records -> {
                                    LOGGER.debug("Load student size:{}", records.size());
                                    iParentStudentResponse parentStudentResponse = new iParentStudentResponse();
                                    // The current device time, in the server date format, becomes
                                    // the student last-update time.
                                    parentStudentResponse.lastupdatetime = DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(new Date());
                                    parentStudentResponse.centerkey = String.valueOf(selectCenterRecord.getCenterkey());
                                    parentStudentResponse.studentrecords = Stream.ofNullable(records).toArray(ParentStudentRecord[]::new);
                                    response.student = parentStudentResponse;
                                    return response;
                                });
                    });
        }
        return super.sendServer(event);
    }

    @Override
    public RemoveSelectedCenterEvent response(UpdateLocalDataRequestResponse response) {
        try {
            // A null reply becomes an IOException so the catch below logs it and null is returned;
            // other exceptions are not caught here.
            if (response == null) {
                throw new IOException("Failed to parse response.");
            }
            LOGGER.debug("{} Run in {} thread", "response", Thread.currentThread().getName());
            LOGGER.debug("Parsed response.");

            // Only the first global-settings entry is read; a null or empty array throws an
            // unchecked exception out of this method.
            final RemoveSelectedCenterEvent<Uri> removeSelectedCenterEvent = setGlobalSetting(response.globalsettings[0]);
            // When an app update is required, nothing else in the reply is applied, not even the
            // device key.
            if (removeSelectedCenterEvent != null) {
                return removeSelectedCenterEvent;
            }

            // 1. User Key
            setUserDeviceKey(response.userdevicekey);
            // 2. Removed Centers
            final String deletedcenterkeys = response.deletedcenterkeys;
            List<CenterRecord> removedCenterRecords = new ArrayList<>();
            if (!TextUtils.isEmpty(deletedcenterkeys)) {
                // Keys unknown locally map to null and are dropped, and a non-numeric key throws
                // NumberFormatException. Example: "3,7" where only center 7 exists locally removes
                // just center 7.
                removedCenterRecords = Stream.ofNullable(deletedcenterkeys.split(","))
                        .map(deletedcenterkey -> centerService.getCenter(Integer.parseInt(deletedcenterkey)))
                        .withoutNulls()
                        .toList();
                if (removedCenterRecords.size() > 0) {
                    centerService.removeCenters(removedCenterRecords);
                    centerService.loadAllCenter();
                    LOGGER.debug("Removed " + removedCenterRecords.size() + " center(s).");
                    // Centers are reloaded first so these checks see the state after removal;
                    // returning here skips every data handler for this reply.
                    if (centerService.isNoCenterRecord()) {
                        return new RemoveSelectedCenterEvent<>(3);
                    }
                    if (! centerService.isSelectCenterRecord()) {
                        return new RemoveSelectedCenterEvent<>(1, removedCenterRecords.toArray(new CenterRecord[0]));
                    }
                }
            }

            final iParentUpdateLocalDataEvent event = getEvent();
            for (UpdateLocalDataEvent.UpdateType updateType : event.getUpdateTypes()) {
                final LastUpdateTimeResponse lastUpdateTimeResponse = response.getFromType(updateType);
                // Handlers are looked up by update type; a requested type with no handler has its
                // data and last-update time ignored.
                @SuppressWarnings("unchecked")
                Handler<LastUpdateTimeResponse> handler = getHandlers().get(updateType);
                if (lastUpdateTimeResponse == null) {
                    LOGGER.debug(String.format("%s has no update.", updateType));
                } else if (handler != null) {
                    // The save result is checked before the last-update times are written, so data
                    // that failed to save is fetched again by the next update.
                    final boolean saved = handler.saveResponse(lastUpdateTimeResponse);
                    // IllegalStateException is not an IOException, so a failed save leaves this
                    // method and skips the remaining types.
                    if (!saved) {
                        throw new IllegalStateException("Failed to save data: " + updateType);
                    }
                    final String lastupdatetime = lastUpdateTimeResponse.lastupdatetime;
                    final String centerkey = lastUpdateTimeResponse.centerkey;

                    // If LastUpdateTime does not have Center Key,
                    // the LastUpdateTime can works for all center.
                    final List<String> updateCenterKeys = TextUtils.isEmpty(centerkey)
                            ? Stream.ofNullable(event.getCenterKeys())
                                .map(String::valueOf)
                                .collect(Collectors.toList()) : Stream.ofNullable(centerkey.split(","))
                            .collect(Collectors.toList());
                    // Example: with no center key in the reply and event center keys 1 and 2, the
                    // time is stored for both; with centerkey "5,6" it is stored for 5 and 6 only.
                    for (String updateCenterKey : updateCenterKeys) {
                        setLastUpdateTime(Integer.parseInt(updateCenterKey), updateType, lastupdatetime);
                    }
                }
                // update runs for every requested type that has a handler, even when the reply had
                // nothing new for it.
                if (handler != null) {
                    handler.update();
                }
            }

            LOGGER.debug("{} Finish Run in {} thread", "response", Thread.currentThread().getName());
            // Reached only when no earlier event was returned; any removed centers still travel
            // with it.
            return new RemoveSelectedCenterEvent<>(2, removedCenterRecords.toArray(new CenterRecord[0]));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    @Override
    public RemoveSelectedCenterEvent<Uri> setGlobalSetting(GlobalSettingResponse globalSettingResponse) {
        final String startupServer = globalSettingResponse.startupServer;
        final int latestappversion = globalSettingResponse.latestappversion;
        final String latestappurl = globalSettingResponse.latestappurl;
        settingRepository.insertOrUpdateParameter("startupserver", startupServer);
        settingRepository.insertOrUpdateParameter("latestappversion", String.valueOf(latestappversion));
        settingRepository.insertOrUpdateParameter("latestappurl", latestappurl);
        int deviceVersion = systemInfoService.getBuildVersion();
        if (deviceVersion < latestappversion) {
            return new RemoveSelectedCenterEvent<>(4, Uri.parse(latestappurl));
        }
        return null;
    }


    /**
     * The update type is keyed by its toString value, the same key getLastUpdateTime reads with.
     */
    private void setLastUpdateTime(int centerkey, UpdateLocalDataEvent.UpdateType updateType, String lastupdatetime){
        lastUpdateTimeRepository.saveLastUpdateTime(centerkey, updateType.toString(), lastupdatetime);
    }

    private void setUserDeviceKey(String userDeviceKey) {
        accountService.setUserDeviceKey(userDeviceKey);
    }

    @Override
    protected String getUsername() {
        return accountService.getUsername();
    }

    @Override
    public String getLastUpdateTime(int centerkey, UpdateLocalDataEvent.UpdateType updateType) {
        return lastUpdateTimeRepository.getLastUpdateTime(centerkey, updateType.toString());
    }

}
