/*
 * Base of the local-data sync. For an event it gathers, per update type and centre, the last
 * update time the subclass reports, and posts all of it with the platform, user and device
 * details. It then hands the reply, cast to R, to the subclass's response(), which returns the
 * outcome. Handlers are kept in an EnumMap, one per update type, which subclasses reach through
 * getHandlers. The event field holds the event of the most recently subscribed update.
 */
package hk.com.solderia.backend.server.updatelocal;

import android.net.Uri;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.GlobalSettingResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.communication.UpdateLocalDataCommunicationService;
import hk.com.solderia.backend.server.updatelocal.communication.UpdateLocalDataRequest;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.response.RemoveSelectedCenterEvent;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.Single;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Brings the local data of an event's centers up to date: asks the server for what changed since
 * each type's last update time, then lets the subclass store the reply through the Handlers.
 */
@SuppressWarnings("rawtypes")
public abstract class UpdateLocalDataServices<C extends AbstractCenterRecord,
        E extends UpdateLocalDataEvent<C>,
        R extends AbstractUpdateLocalDataRequestResponse> {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateLocalDataServices.class);

    private final SystemInfoService systemInfoService;
    private final BackendServerHttpCommunicationService communicationService;
    /**
     * Keyed by each handler's own getUpdateType. If two handlers report the same type, the one met
     * later in the Set replaces the earlier one.
     */
    private final Map<UpdateLocalDataEvent.UpdateType, Handler> handlers;

    /**
     * Set on subscription, not when subscribe() is called; null until the first subscription.
     */
    private E event;

    public UpdateLocalDataServices(SystemInfoService systemInfoService,
                                   CenterService<C> centerService,
                                   BackendServerHttpCommunicationService communicationService,
                                   Set<Handler> handlers) {
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
        this.handlers = new EnumMap<>(UpdateLocalDataEvent.UpdateType.class);
        Stream.of(handlers).forEach(handler -> this.handlers.put(handler.getUpdateType(), handler));
    }

    /**
     * The event is kept until the next update, so response() can read it through getEvent().
     */
    public Single<RemoveSelectedCenterEvent<?>> subscribe(E event) {
        // defer stores the event and sends again on every subscription, so resubscribing sends a
        // new request with fresh last-update times.
        return Single.defer(() -> {
                    this.event = event;
                    return sendServer(event);
                })
                .map(this::response);
    }

    @SuppressWarnings("unchecked")
    protected Single<R> sendServer(E event) {
        // Outer key is the update type's toString, inner key the centre key as text, and the value
        // is getLastUpdateTime's result. For example, INSTRUCTOR with centres 3 and 7 maps to
        // {"3": t3, "7": t7}. LinkedHashMap keeps the event's order in the JSON.
        final Map<String, Map<String, String>> lastUpdateTimes = new LinkedHashMap<>();
        for (UpdateLocalDataEvent.UpdateType updateType : event.getUpdateTypes()) {
            final Map<String, String> centerLastUpdateTimes = new LinkedHashMap<>();
            for (Integer centerKey : event.getCenterKeys()) {
                centerLastUpdateTimes.put(String.valueOf(centerKey), getLastUpdateTime(centerKey, updateType));
            }
            lastUpdateTimes.put(updateType.toString(), centerLastUpdateTimes);
        }
        // Logs only the type names, not the times.
        LOGGER.debug("Update {} of centers {}", lastUpdateTimes.keySet(), event.getCenterKeys());
        final UpdateLocalDataRequest request = new UpdateLocalDataRequest(
                systemInfoService.getPlatform(),
                event.getCenterKeys(),
                event.getCenterDb(),
                getUsername(),
                systemInfoService.getDeviceIdentifier(),
                systemInfoService.getDeviceToken(),
                lastUpdateTimes);
        return communicationService.createService(UpdateLocalDataCommunicationService.class)
                .updateLocalData(request)
                .map(response -> (R) response);
    }

    /**
     * Runs in map right after the reply, so getEvent() inside it returns this update's event.
     */
    public abstract RemoveSelectedCenterEvent<?> response(R response);

    public abstract RemoveSelectedCenterEvent<Uri> setGlobalSetting(GlobalSettingResponse globalSettingResponse);

    public E getEvent() {
        return event;
    }

    public Map<UpdateLocalDataEvent.UpdateType, Handler> getHandlers() {
        return handlers;
    }

    protected abstract String getUsername();

    /**
     * Called once for each pair of update type and centre key in the event while the request is
     * built.
     */
    public abstract String getLastUpdateTime(int centerkey, UpdateLocalDataEvent.UpdateType updateType);
}
