/*
 * Gson data model for a message received by the parent app: it extends AbstractMessage with one
 * read-status object and exposes it through a plain getter and setter.
 */
package hk.com.solderia.backend.message.data.iparent;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageReadStatusDetails;

public class iParentMessage extends AbstractMessage {

    /**
     * Gson fills this single object from the JSON key "readstatusdetailsarray".
     */
    @SerializedName("readstatusdetailsarray")
    private MessageReadStatusDetails readStatusDetail;


    public MessageReadStatusDetails getReadStatusDetail() {
        return readStatusDetail;
    }

    public void setReadStatusDetail(MessageReadStatusDetails readStatusDetail) {
        this.readStatusDetail = readStatusDetail;
    }
}
