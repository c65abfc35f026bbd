/*
 * Holds one product of a center as plain text fields: keys, category, English and Chinese names,
 * code, price, status, remarks and notification. It does no checks or conversion, and every getter
 * returns what was last set or loaded.
 */
package hk.com.solderia.backend.data;

public class ProductRecord {

    private String productkey;
    /**
     * The center key is a String here, while CenterSetting, LeaveNature and TitleTranslation hold
     * it as an int, so comparing across them needs a conversion.
     */
    private String centerkey;
    private String category;
    private String englishname;
    private String chinesename;
    private String code;
    /**
     * The price is text, not a number, so callers must parse it before sorting or adding, and a
     * value such as "12.50" stays exactly as written.
     */
    private String price;
    private String status;
    private String remarks;
    private String notification;

    public String getProductkey() {
        return productkey;
    }

    public void setProductkey(String productkey) {
        this.productkey = productkey;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEnglishname() {
        return englishname;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public String getChinesename() {
        return chinesename;
    }

    public void setChinesename(String chinesename) {
        this.chinesename = chinesename;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }
}
