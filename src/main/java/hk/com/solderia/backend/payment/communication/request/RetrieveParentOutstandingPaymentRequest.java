package hk.com.solderia.backend.payment.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;

/**
 * Asks for what the parent still owes at the center; with the id of a payment request, the server
 * settles that payment first.
 */
public class RetrieveParentOutstandingPaymentRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentOutstandingPaymentRequest(C center, String userID) {
        super("retrieveparentoutstandingpayment", Collections.singletonList(center), userID);
    }

    public <C extends AbstractCenterRecord> RetrieveParentOutstandingPaymentRequest(C center, String userID, String paymentRequestId) {
        this(center, userID);
        put("paymentrequestid", paymentRequestId);
    }
}
