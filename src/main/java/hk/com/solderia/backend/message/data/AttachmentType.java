package hk.com.solderia.backend.message.data;

/**
 * Kind of a message attachment as the server names it in a contact's "attachmenttypes" list.
 */
public enum AttachmentType {
    Image,
    PDF,
    Video,
    Voice;

    /**
     * Matches the name without regard to case. An unknown name gives null.
     */
    public static AttachmentType of(String name) {
        for (AttachmentType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
