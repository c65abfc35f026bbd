package hk.com.solderia.backend.payment.communication.request;

/**
 * One record to be paid: its type ("Enrollment" or "Sales") and its key.
 */
public class OrderItem {

    private String type;
    private String typeKey;

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }
}
