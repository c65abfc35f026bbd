/*
 * Holds the parsed contact list reply, which carries two arrays: messagelistrecords is parsed into
 * MessageContact entries with message and unread fields, and messagecontactrecords into plain
 * MessageContactRecord entries. A key missing from the JSON leaves its list null rather than
 * empty, so readers must check for null.
 */
package hk.com.solderia.backend.message.communication.response;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactRecord;

import java.util.List;

public class RetrieveMessageContactListResponse {
	@SerializedName("messagelistrecords")
	private List<MessageContact> messageContacts;
	@SerializedName("messagecontactrecords")
	private List<MessageContactRecord> messageContactRecords;

	public List<MessageContact> getMessageContacts() {
		return messageContacts;
	}

	public void setMessageContacts(List<MessageContact> messageContacts) {
		this.messageContacts = messageContacts;
	}

	public List<MessageContactRecord> getMessageContactRecords() {
		return messageContactRecords;
	}

	public void setMessageContactRecords(List<MessageContactRecord> messageContactRecords) {
		this.messageContactRecords = messageContactRecords;
	}

}
