package hk.com.solderia.iparent.notifications.communications.data.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;

/**
 * Asks for the parent's home screen at the centre: the students' class notifications, the slides,
 * the unread message count, the outstanding amount and the valid coupon count.
 */
public class RetrieveParentNotificationsRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentNotificationsRequest(C center, String username) {
        super("retrieveparentnotifications", Collections.singletonList(center), username);
    }
}
