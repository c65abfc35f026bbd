/*
 * Base contact record parsed from the server, holding the centre key, the contact value, its
 * contact type, the receiveparentmessage flag, and the allowed attachment types. The attachment
 * types arrive as one string and are parsed on demand by getAttachmentTypes.
 */
package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageContactRecord {

    @SerializedName("centerkey")
    private int centerKey;
    @SerializedName("messagecontact")
    private String messageContact;
    @SerializedName("messagecontacttype")
    private MessageContactType messageContactType;
    @SerializedName("receiveparentmessage")
    private boolean receiveParentMessage;
    /**
     * Raw comma-separated text; only getAttachmentTypes interprets it.
     */
    @SerializedName("attachmenttypes")
    private String attachmentTypes;

    public MessageContactRecord(){}

    public MessageContactType getMessageContactType() {
        return messageContactType;
    }

    public void setMessageContactType(MessageContactType messageContactType) {
        this.messageContactType = messageContactType;
    }

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    public String getMessageContact() {
        return messageContact;
    }

    public void setMessageContact(String messageContact) {
        this.messageContact = messageContact;
    }

    public boolean isReceiveParentMessage() {
        return receiveParentMessage;
    }

    public void setReceiveParentMessage(boolean receiveParentMessage) {
        this.receiveParentMessage = receiveParentMessage;
    }

    /**
     * Each call parses the text again and returns a new list, so changes made to a returned list
     * are not kept.
     */
    public List<AttachmentType> getAttachmentTypes() {

        // Comma-separated list from the server; empty list when absent
        return Optional
                .ofNullable(attachmentTypes)
                .filter(s -> !TextUtils.isEmpty(s))
                .custom(optionalString -> {
                    if (optionalString.isPresent()) {
                        // A value such as pdf,image splits into two pieces, each mapped through
                        // AttachmentType.of. No trimming happens, so a space after a comma stays
                        // part of the next piece.
                        return Stream.ofNullable(TextUtils.split(optionalString.get(), ","))
                                .map(AttachmentType::of)
                                .toList();
                    } else {
                        return new ArrayList<>();
                    }
                });

    }
}
