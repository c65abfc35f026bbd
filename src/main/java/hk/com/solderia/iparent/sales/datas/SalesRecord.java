package hk.com.solderia.iparent.sales.datas;

import java.util.Date;

/**
 * One purchase of a student: the product, how many, when, its amount and what is paid of it.
 */
public class SalesRecord {

    private String salesKey;
    private String studentKey;
    private String productCode;
    private int quantity;
    private Date salesDate;
    private double totalFee;
    private double paid;

    public String getSalesKey() {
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

    public Date getSalesDate() {
        return salesDate;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getPaid() {
        return paid;
    }
}
