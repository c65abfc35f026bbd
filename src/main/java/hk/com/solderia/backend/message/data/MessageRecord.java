/*
 * Carries one message record with bilingual bodies, recipient, timing, status and photos, and
 * exposes it through the NotificationMessage accessors. Those accessors are thin aliases over the
 * raw fields. Both title getters return messagereceipient, the date getter returns
 * messagestarttime, and the message-type pair goes through a private setter. The class also
 * defines three message-type names, each paired with a numeric id.
 */
package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

import hk.com.solderia.backend.data.NotificationMessage;

import java.util.Date;
import java.util.List;

public class MessageRecord implements NotificationMessage {

	/**
	 * The name and id pairs are General with 100, Important with 200 and Promotional with 300. The
	 * declarations are not in id order, and no method here converts between a name and its id.
	 */
	public static final String MESSAGE_TYPE_GENERAL = "General";
	public static final long MESSAGE_TYPE_GENERAL_ID = 100L;

	public static final String MESSAGE_TYPE_PROMOTIONAL = "Promotional";
	public static final long MESSAGE_TYPE_PROMOTIONAL_ID = 300L;

	public static final String MESSAGE_TYPE_IMPORTANT = "Important";
	public static final long MESSAGE_TYPE_IMPORTANT_ID = 200L;

	/**
	 * As an int, this reads 0 until it is set, not null.
	 */
	private int centerkey;
	private String receipientfirstname;
	private String receipientlastname;
	private String inboxmessagekey;
	private String sender;
	private String messagekey;
	private String messagechinese;
	private String messageenglish;
	private Date messagestarttime;
	private Date messageendtime;
	private String messagetype;
	private String recipienttype;
	private String status;
	private String readtime;
	private String channel;
	private String associateid;
	private String messageexcludelist;
	private String messagereceipient;

	/**
	 * The setter stores the list passed in as it is, so later changes the caller makes to that
	 * list show through getPhotoarray.
	 */
	private List<PhotoEntry> photoarray;

	public MessageRecord() {
		super();
	}

	public String getMessagereceipient() {
		return messagereceipient;
	}

	public void setMessagereceipient(String messagereceipient) {
		this.messagereceipient = messagereceipient;
	}

	public String getMessagekey() {
		return messagekey;
	}

	public void setMessagekey(String messagekey) {
		this.messagekey = messagekey;
	}

	/**
	 * setMessagetype is private, so setMessageType is the only way outside code can write
	 * messagetype. getMessageType and getMessagetype both read that same field.
	 */
	public String getMessageType() {
		return getMessagetype();
	}

	public void setMessageType(String messageType) {
		setMessagetype(messageType);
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

	/**
	 * Private; outside code reads the start time only through getMessageDate, while
	 * setMessagestarttime stays public.
	 */
	private Date getMessagestarttime() {
		return messagestarttime;
	}

	public void setMessagestarttime(Date messagestarttime) {
		this.messagestarttime = messagestarttime;
	}

	public Date getMessageendtime() {
		return messageendtime;
	}

	public void setMessageendtime(Date messageendtime) {
		this.messageendtime = messageendtime;
	}

	/**
	 * The Chinese and English title getters both return messagereceipient, so the two titles are
	 * always identical.
	 */
	public String getMessageChineseTitle() {
		return getMessagereceipient();
	}

	/**
	 * Returns the start time as the message date; messageendtime plays no part in it.
	 */
	public Date getMessageDate() {
		return getMessagestarttime();
	}

	public String getMessageChineseContent() {
		return getMessagechinese();
	}

	public String getMessageEnglishTitle() {
		return getMessagereceipient();
	}

	public String getMessageEnglishContent() {
		return getMessageenglish();
	}

	public String getMessagetype() {
		return messagetype;
	}

	private void setMessagetype(String messagetype) {
		this.messagetype = messagetype;
	}

	public String getReceipientfirstname() {
		return receipientfirstname;
	}

	public void setReceipientfirstname(String receipientfirstname) {
		this.receipientfirstname = receipientfirstname;
	}

	public String getReceipientlastname() {
		return receipientlastname;
	}

	public void setReceipientlastname(String receipientlastname) {
		this.receipientlastname = receipientlastname;
	}

	public String getMessageexcludelist() {
		return messageexcludelist;
	}

	public void setMessageexcludelist(String messageexcludelist) {
		this.messageexcludelist = messageexcludelist;
	}

	public int getCenterkey() {
		return centerkey;
	}

	public void setCenterkey(int centerkey) {
		this.centerkey = centerkey;
	}

	public String getInboxmessagekey() {
		return inboxmessagekey;
	}

	public void setInboxmessagekey(String inboxmessagekey) {
		this.inboxmessagekey = inboxmessagekey;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getRecipienttype() {
		return recipienttype;
	}

	public void setRecipienttype(String recipienttype) {
		this.recipienttype = recipienttype;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReadtime() {
		return readtime;
	}

	public void setReadtime(String readtime) {
		this.readtime = readtime;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getAssociateid() {
		return associateid;
	}

	public void setAssociateid(String associateid) {
		this.associateid = associateid;
	}

	public List<PhotoEntry> getPhotoarray() {
		return photoarray;
	}

	public void setPhotoarray(List<PhotoEntry> photoarray) {
		this.photoarray = photoarray;
	}

	/**
	 * True only when status is exactly "F". TextUtils.equals accepts null, so an unset status
	 * yields false rather than throwing. The match is case-sensitive, so "f" also yields false.
	 */
	public boolean isFlagged() {
		return TextUtils.equals("F", status);
	}

	/**
	 * These static accessors return the constants above unchanged, name and id alike.
	 */
	public static String getMessageTypeGeneral() {
		return MESSAGE_TYPE_GENERAL;
	}

	public static long getMessageTypeGeneralId() {
		return MESSAGE_TYPE_GENERAL_ID;
	}

	public static String getMessageTypeImportant() {
		return MESSAGE_TYPE_IMPORTANT;
	}

	public static long getMessageTypeImportantId() {
		return MESSAGE_TYPE_IMPORTANT_ID;
	}

	public static String getMessageTypePromotional() {
		return MESSAGE_TYPE_PROMOTIONAL;
	}

	public static long getMessageTypePromotionalId() {
		return MESSAGE_TYPE_PROMOTIONAL_ID;
	}

}
