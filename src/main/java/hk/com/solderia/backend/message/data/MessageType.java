package hk.com.solderia.backend.message.data;

/**
 * The message type label. The constant names are the server's values and the title keys.
 */
public enum MessageType {
    All,
    Important,
    Promotional,
    General,
    Attendance,
    Teacher_Note,
    eInvoiceReceipt;

    /**
     * A null or unknown value gives null.
     */
    public static MessageType getMessageType(String value) {
        for (MessageType type : values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
