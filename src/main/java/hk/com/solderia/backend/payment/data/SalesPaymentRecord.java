package hk.com.solderia.backend.payment.data;

/**
 * A sale with its amount still owed: the product code and the quantity bought.
 */
public class SalesPaymentRecord extends PaymentRecord {

    private String salesKey;
    private String studentKey;
    private String productCode;
    private int quantity;

    @Override
    public String getType() {
        return "Sales";
    }

    @Override
    public String getPrimaryKey() {
        return salesKey;
    }

    public String getStudentKey() {
        return studentKey;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getQuantity() {
        return quantity;
    }
}
