package hk.com.solderia.backend.payment.communication.response;

/**
 * The payment the server opened: its trace id, its request id and the data the payment app's SDK
 * is started with.
 */
public class OnlinePaymentRequestResponse {

    private String traceId;
    private String paymentRequestId;
    private String sdkData;

    public String getTraceId() {
        return traceId;
    }

    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    public String getSdkData() {
        return sdkData;
    }
}
