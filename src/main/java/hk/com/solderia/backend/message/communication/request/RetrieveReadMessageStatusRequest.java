package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.message.data.OutboxMessage;

import java.util.Collections;

/**
 * Query for the read state of each recipient of an outbox message.
 */
public class RetrieveReadMessageStatusRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveReadMessageStatusRequest(C center, OutboxMessage outboxMessage) {
        super("retrievereadmessagestatus", Collections.singletonList(center), null);
        // ChecksumInterceptor adds the signed-in user.
        remove("loginname");
        put("outboxmessagekey", String.valueOf(outboxMessage.getOutboxmessagekey()));
    }
}
