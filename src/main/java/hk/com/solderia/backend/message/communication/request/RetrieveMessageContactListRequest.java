/*
 * Builds the query for the message contact list and chooses the app type from how centres are
 * given: a single centre means the parent app, and a list means the staff app.
 */
package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;
import java.util.List;

public class RetrieveMessageContactListRequest extends ServerGetRequest {


    public <C extends AbstractCenterRecord> RetrieveMessageContactListRequest(C center, String userID) {
        this(AppType.Parent, Collections.singletonList(center), userID);
    }

    public <C extends AbstractCenterRecord> RetrieveMessageContactListRequest(List<C> center, String userID) {
        this(AppType.Staff, center, userID);
    }


    private <C extends AbstractCenterRecord> RetrieveMessageContactListRequest(AppType appType, List<C> center, String userID) {
        super("retrievemessagecontactlist2", center, userID);
        put("apptype", appType.toString());
    }

    /**
     * Adds showsystemmessage as Y for true or N for false; until this is called the request
     * carries no such key.
     */
    public void setShowSystemMessage(boolean isToShow) {
        put("showsystemmessage", isToShow ? "Y" : "N");
    }
}
