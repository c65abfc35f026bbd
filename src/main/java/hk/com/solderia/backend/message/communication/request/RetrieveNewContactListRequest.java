package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * Query for the contacts the user may write to at the given centers.
 */
public class RetrieveNewContactListRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveNewContactListRequest(List<C> centers, String userID) {
        super("retrievenewcontactlist", centers, userID);
    }

    public void setAppType(AppType appType) {
        put("apptype", appType.toString());
    }
}
