package hk.com.solderia.backend.message.data;

/**
 * One recipient of an outgoing message: its group (staff, student or staffgroup) and its id.
 */
public class RecipientItem {

    private String group;
    private String recipient;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }
}
