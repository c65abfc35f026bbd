/*
 * A holder with setters only. Each setter stores its value, and nothing reads it back here, so the
 * values leave only through serialization of the fields.
 */
package hk.com.solderia.backend.payment.communication.request;

import java.util.List;

/**
 * JSON body posted to the web payment page payrequest.php.
 */
public class PayRequest {

    /**
     * An int here, whereas OnlinePaymentRequest sends centerkey as text.
     */
    private int centerkey;
    private String centerdb;
    /**
     * A double with a default of 0.0 when unset. Unlike the two-decimal text amount of
     * OnlinePaymentRequest, its serialized form depends on the double's value.
     */
    private double amt;
    private String extrafield1;
    private String language;
    /**
     * Kept by reference, so later changes to the caller's list are what get serialized.
     */
    private List<OrderItem> orderItems;
    private String payer;
    private String payMethod;
    private String serverPath;

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public void setCenterdb(String centerdb) {
        this.centerdb = centerdb;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setExtrafield1(String extrafield1) {
        this.extrafield1 = extrafield1;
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

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }
}
