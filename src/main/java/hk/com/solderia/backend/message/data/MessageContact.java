/*
 * Extends a contact record with a summary for the contact list: read status, unread count, whether
 * a photo is attached, and the text, time, type, direction and channel of a message. It also adds
 * checks on whether the sender or recipient is the centre.
 */
package hk.com.solderia.backend.message.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MessageContact extends MessageContactRecord {


	@SerializedName("readstatus")
	private ReadStatus readStatus;
	@SerializedName("unreadcount")
	private int unreadCount;
	/**
	 * The JSON key photo fills a boolean that is exposed as getContainPhoto rather than through an
	 * is-getter.
	 */
	@SerializedName("photo")
	private boolean isContainPhoto;
	private Channel channel;
	private String messagechinese;
	private String messageenglish;
	private Date messagestarttime;
	/**
	 * Unlike AbstractMessage, which keeps messagetype as a raw string, this field is parsed
	 * straight into the MessageType enum.
	 */
	private MessageType messagetype;
	private String sender;
	private String recipient;
	private Type type;

	public MessageContact(){}


	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getMessagechinese() {
		return messagechinese;
	}

	public void setMessagechinese(String messagechinese) {
		this.messagechinese = messagechinese;
	}

	public String getMessageenglish() {
		return messageenglish;
	}

	public void setMessageenglish(String messageenglish) {
		this.messageenglish = messageenglish;
	}

	public Date getMessagestarttime() {
		return messagestarttime;
	}

	public void setMessagestarttime(Date messagestarttime) {
		this.messagestarttime = messagestarttime;
	}

	public MessageType getMessagetype() {
		return messagetype;
	}

	public void setMessagetype(MessageType messagetype) {
		this.messagetype = messagetype;
	}

	public boolean getContainPhoto() {
		return isContainPhoto;
	}

	public void setContainPhoto(boolean containPhoto) {
		isContainPhoto = containPhoto;
	}

	public ReadStatus getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(ReadStatus readStatus) {
		this.readStatus = readStatus;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	/**
	 * Both centre checks put the literal first, so a null sender or recipient gives false.
	 */
	public boolean isSentByCenter(){
		return "center".equals(sender);
	}

	public boolean isReceiviedFromCenter(){
		return "center".equals(recipient);
	}
}
