/*
 * Builds the GET request named retrievemessagelist for one center and one user. The contact's ID
 * and type and the app type are added with put as extra parameters.
 */
package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.message.data.MessageContactType;

import java.util.Collections;

/**
 * Query for the messages between the user and one contact at a center, newest first.
 */
public class RetrieveMessageListRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveMessageListRequest(C center, String userID, String contactID,
                                                                      AppType appType, MessageContactType contactType) {
        // The parent takes a list of centers, so the single center is wrapped in a one-element
        // list.
        super("retrievemessagelist", Collections.singletonList(center), userID);
        put("messagecontact", contactID);
        put("messagecontacttype", contactType.toString());
        put("apptype", appType.toString());
    }
}
