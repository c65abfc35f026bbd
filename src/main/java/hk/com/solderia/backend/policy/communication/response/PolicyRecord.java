package hk.com.solderia.backend.policy.communication.response;

/**
 * One paragraph of a center's policies: its category (one tab), heading and text. The disclaimer
 * and the privacy policy come as one record each.
 */
public class PolicyRecord {

    private String category;
    private String heading;
    private String content;

    public String getCategory() {
        return category;
    }

    public String getHeading() {
        return heading;
    }

    public String getContent() {
        return content;
    }
}
