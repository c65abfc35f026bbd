package hk.com.solderia.backend.message.communication.response;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.message.data.MessageContactRecord;

import java.util.List;

/**
 * Filled by Gson. The list is null when its key is missing from the response.
 */
public class RetrieveNewContactListResponse {

    @SerializedName("messagecontactrecords")
    private List<MessageContactRecord> messageContactRecords;

    public List<MessageContactRecord> getMessageContactRecords() {
        return messageContactRecords;
    }
}
