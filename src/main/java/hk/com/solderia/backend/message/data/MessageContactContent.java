/*
 * A plain holder that a conversation row is read from. Each setter stores its value unchanged and
 * each getter returns it, so nothing here is derived or checked. The caller fills the fields
 * before the row is shown. toString prints only the center key, contact id, contact name and
 * unread count, and leaves out the message text and avatar.
 */
package hk.com.solderia.backend.message.data;

import java.util.List;

/**
 * A conversation row: the contact with its name and avatar, the latest message and its date, the
 * unread count and, where the parent has several children, the child's label and colour.
 */
public class MessageContactContent {

    /**
     * The contact record behind the row. The display fields below are set on their own and are
     * never read from this record here.
     */
    private MessageContactRecord messageContact;
    private int centerKey;
    private String recipientName;
    /**
     * An int with a Java default of 0 until setReceiptNameColorColor runs. getReceiptNameColor
     * returns it as stored.
     */
    private int recipientNameColor;
    /**
     * Holds 0, not -1, if setReadImg is never called. So "no image" must be set on purpose.
     */
    private int readImg;
    /**
     * The list is kept by reference, so later changes the caller makes to it show here.
     */
    private List<AttachmentType> attachmentTypes;
    private String contactAvatarUrl;
    private String contactName;
    /**
     * An int with a default of 0 when unset, unlike contactAvatarUrl, which stays null.
     */
    private int defaultContactAvatar;
    private String contactID;
    private String message;
    private String messageDate;
    /**
     * Starts at 0. The setter takes any int, negatives included.
     */
    private int unReadCount;

    public MessageContactRecord getMessageContact() {
        return messageContact;
    }

    public void setMessageContact(MessageContactRecord messageContact) {
        this.messageContact = messageContact;
    }

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public int getReceiptNameColor() {
        return recipientNameColor;
    }

    /**
     * The colour of the recipient label, as a colour value.
     */
    public void setReceiptNameColorColor(int recipientNameColor) {
        this.recipientNameColor = recipientNameColor;
    }

    /**
     * -1 when the row shows no read-status image.
     */
    public void setReadImg(int readImg) {
        this.readImg = readImg;
    }

    public void setAttachmentTypes(List<AttachmentType> attachmentTypes) {
        this.attachmentTypes = attachmentTypes;
    }

    public String getContactAvatarUrl() {
        return contactAvatarUrl;
    }

    public void setContactAvatarUrl(String contactAvatarUrl) {
        this.contactAvatarUrl = contactAvatarUrl;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public int getDefaultContactAvatar() {
        return defaultContactAvatar;
    }

    public void setDefaultContactAvatar(int defaultContactAvatar) {
        this.defaultContactAvatar = defaultContactAvatar;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public String toString() {
        // Builds the text from four fields only. Any null contact id or name prints as "null"
        // inside the quotes.
        return "MessageContactContent{" +
                "centerKey=" + centerKey +
                ", contactID='" + contactID + '\'' +
                ", contactName='" + contactName + '\'' +
                ", unReadCount=" + unReadCount +
                '}';
    }
}
