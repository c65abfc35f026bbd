package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;

/**
 * Stores one section of an update-local response and then reloads the services that hold it.
 */
public abstract class Handler<T extends LastUpdateTimeResponse> {

    public boolean saveResponse(T response) {
        return save(response);
    }

    public abstract boolean save(T response);

    public abstract void update();

    public abstract UpdateLocalDataEvent.UpdateType getUpdateType();
}
