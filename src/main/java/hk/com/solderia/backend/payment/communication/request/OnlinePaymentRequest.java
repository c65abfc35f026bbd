package hk.com.solderia.backend.payment.communication.request;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * JSON body of "requestonlinepayment": asks the server to open a payment of the order items at the
 * center by the given method; the amount is a text with two decimals.
 */
public class OnlinePaymentRequest {
    private final String postaction = "requestonlinepayment";
    private final String centerkey;
    private final String centerdb;
    private String appID;
    private String payMethod;
    private String amount;
    private String language;
    private List<OrderItem> orderItems;
    private String payer;
    private String deviceToken;

    public <C extends AbstractCenterRecord> OnlinePaymentRequest(C center) {
        this.centerkey = String.valueOf(center.getCenterkey());
        this.centerdb = center.getCenterdb();
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
