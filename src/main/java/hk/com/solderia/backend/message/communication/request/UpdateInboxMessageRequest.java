package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * JSON body of "updateinboxmessage": an action (such as Delete) on the user's inbox messages of a
 * center, their keys joined by commas.
 */
public class UpdateInboxMessageRequest {
    private final String postaction = "updateinboxmessage";
    private final String centerkey;
    private final String centerdb;
    private final String inboxmessagekey;
    private String action;
    private String apptype;

    public <C extends AbstractCenterRecord> UpdateInboxMessageRequest(C center, String inboxMessageKeys) {
        this.centerkey = String.valueOf(center.getCenterkey());
        this.centerdb = center.getCenterdb();
        this.inboxmessagekey = inboxMessageKeys;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppType(String appType) {
        this.apptype = appType;
    }
}
