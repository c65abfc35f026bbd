/*
 * Models one message as Gson reads it from the server, with bilingual text, timing, read state,
 * routing keys and attached photos, and derives display states from those fields. The state checks
 * depend on each other: isSent and isScheduled both return false for drafts and otherwise split on
 * whether the start time has passed, while isUnread treats sent messages as always read. equals
 * and hashCode cover the same full set of fields, so two instances match only when every stored
 * value matches.
 */
package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.date.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AbstractMessage {

    /**
     * Numeric key of the centre the message belongs to; it is also the starting value of hashCode.
     */
    @SerializedName("centerkey")
    private int centerKey;
    @SerializedName("messagechinese")
    private String messageChinese;
    @SerializedName("messageenglish")
    private String messageEnglish;
    @SerializedName("messagestarttime")
    private Date messageStartTime;
    @SerializedName("readstatus")
    private ReadStatus readStatus;
    @SerializedName("readtime")
    private Date readTime;

    @SerializedName("recipienttype")
    private MessageContactType recipientType;
    @SerializedName("associateid")
    private String associateID;
    @SerializedName("automessageflag")
    private String autoMessageFlag;
    /**
     * inboxmessagekey, outboxmessagekey and replytomessagekey are primitive ints, so they default
     * to 0 when the JSON omits them.
     */
    @SerializedName("inboxmessagekey")
    private int inboxMessageKey;
    @SerializedName("outboxmessagekey")
    private int outboxMessageKey;
    @SerializedName("messagecreatetime")
    private String messageCreateTime;
    @SerializedName("replytomessagekey")
    private int replyToMessageKey;
    private String sender;
    private String composer;
    private String status;
    private Type type;
    private Channel channel;
    /**
     * Photos listed under photoarray; the field is null when the server sends no such array.
     */
    @SerializedName("photoarray")
    private List<MessagePhoto> messagePhotos;
    /**
     * Kept as the raw server string; getMessageType converts it on each call, and equals, hashCode
     * and toString use this raw value.
     */
    private String messagetype;
    private String recipient;

    public AbstractMessage() {

    }

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    public String getMessageChinese() {
        return messageChinese;
    }

    public void setMessageChinese(String messageChinese) {
        this.messageChinese = messageChinese;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public void setMessageEnglish(String messageEnglish) {
        this.messageEnglish = messageEnglish;
    }

    public Date getMessageStartTime() {
        return messageStartTime;
    }

    public void setMessageStartTime(Date messageStartTime) {
        this.messageStartTime = messageStartTime;
    }

    public String getMessagetype() {return messagetype; }
    public void setMessagetype(String messagetype) { this.messagetype = messagetype; }

    /**
     * Converts the raw messagetype string through MessageType.getMessageType each time it is
     * called, while the plain getter above returns the untouched string.
     */
    public MessageType getMessageType() {
        return MessageType.getMessageType(messagetype);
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

    public String getAssociateID() {
        return associateID;
    }

    public void setAssociateID(String associateID) {
        this.associateID = associateID;
    }

    public String getAutoMessageFlag() {
        return autoMessageFlag;
    }

    public void setAutoMessageFlag(String autoMessageFlag) {
        this.autoMessageFlag = autoMessageFlag;
    }

    public int getInboxMessageKey() {
        return inboxMessageKey;
    }

    public void setInboxMessageKey(int inboxMessageKey) {
        this.inboxMessageKey = inboxMessageKey;
    }

    public String getMessageCreateTime() {
        return messageCreateTime;
    }

    public void setMessageCreateTime(String messageCreateTime) {
        this.messageCreateTime = messageCreateTime;
    }

    public int getOutboxMessageKey() {
        return outboxMessageKey;
    }

    public void setOutboxMessageKey(int outboxMessageKey) {
        this.outboxMessageKey = outboxMessageKey;
    }

    public Date getReadTime() {
        return readTime;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public MessageContactType getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(MessageContactType recipientType) {
        this.recipientType = recipientType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public List<MessagePhoto> getMessagePhotos() {
        return messagePhotos;
    }

    public void setMessagePhotos(List<MessagePhoto> messagePhotos) {
        this.messagePhotos = messagePhotos;
    }

    public int getReplyToMessageKey() {
        return replyToMessageKey;
    }

    public void setReplyToMessageKey(int replyToMessageKey) {
        this.replyToMessageKey = replyToMessageKey;
    }

    /**
     * Sent messages never count as unread; any other type, including a null type, is unread when
     * DateUtils.isInvalid judges readTime invalid.
     */
    public boolean isUnread() {
        return Type.Sent != type ? DateUtils.isInvalid(readTime) : false;
    }

    /**
     * Compares against the literal sender value center, and the constant comes first so a null
     * sender gives false instead of throwing.
     */
    public boolean isSendByCenter() {
        return "center".equals(sender);
    }

    public boolean isReceivedByCenter() {
        return "center".equals(recipient);
    }

    /**
     * Draft status is the single letter D; TextUtils.equals returns false for a null status.
     */
    public boolean isDraft() {
        return TextUtils.equals("D", status);
    }

    /**
     * For non-drafts, a message counts as sent once the current time reaches messageStartTime,
     * equality included; a start time one minute ahead gives false here and true from isScheduled.
     * A null messageStartTime makes Date.compareTo throw a NullPointerException, so callers need
     * it set for non-drafts.
     */
    public boolean isSent() {
        return isDraft() ? false : new Date().compareTo(messageStartTime) >= 0;
    }

    /**
     * The exact complement of isSent for non-drafts: true only while messageStartTime is still in
     * the future. Drafts are neither sent nor scheduled.
     */
    public boolean isScheduled() {
        return isDraft() ? false : new Date().compareTo(messageStartTime) < 0;
    }

    /**
     * Every field takes part, so two messages with the same keys but a different readTime are
     * unequal. The getClass check also keeps a subclass instance from ever equalling a base
     * instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractMessage message = (AbstractMessage) o;
        if (centerKey != message.centerKey) return false;
        if (inboxMessageKey != message.inboxMessageKey) return false;
        if (outboxMessageKey != message.outboxMessageKey) return false;
        if (replyToMessageKey != message.replyToMessageKey) return false;
        // Objects.equals treats two null strings as equal, so text left unset on both sides still
        // matches.
        if (!Objects.equals(messageChinese, message.messageChinese)) return false;
        if (!Objects.equals(messageEnglish, message.messageEnglish)) return false;
        if (!Objects.equals(messageStartTime, message.messageStartTime)) return false;
        if (!Objects.equals(messagetype, message.messagetype)) return false;
        // Enum fields compare by identity, which suffices because each enum constant exists once.
        if (readStatus != message.readStatus) return false;
        if (!Objects.equals(recipient, message.recipient)) return false;
        if (!Objects.equals(associateID, message.associateID)) return false;
        if (!Objects.equals(autoMessageFlag, message.autoMessageFlag)) return false;
        if (!Objects.equals(messageCreateTime, message.messageCreateTime)) return false;
        if (!Objects.equals(readTime, message.readTime)) return false;
        if (recipientType != message.recipientType) return false;
        if (!Objects.equals(sender, message.sender)) return false;
        if (!Objects.equals(composer, message.composer)) return false;
        if (!Objects.equals(status, message.status)) return false;
        if (type != message.type) return false;
        if (channel != message.channel) return false;
        return Objects.equals(messagePhotos, message.messagePhotos);
    }

    /**
     * Folds the same fields that equals checks into one int with the usual multiply-by-31 scheme,
     * where null references contribute 0 and int keys are added as they are. For example,
     * centerKey 2 followed by a null messageChinese gives 31 * 2 + 0 = 62 after the second step.
     * Arithmetic wraps on overflow, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int result = centerKey;
        result = 31 * result + (messageChinese != null ? messageChinese.hashCode() : 0);
        result = 31 * result + (messageEnglish != null ? messageEnglish.hashCode() : 0);
        result = 31 * result + (messageStartTime != null ? messageStartTime.hashCode() : 0);
        result = 31 * result + (messagetype != null ? messagetype.hashCode() : 0);
        result = 31 * result + (readStatus != null ? readStatus.hashCode() : 0);
        result = 31 * result + (recipient != null ? recipient.hashCode() : 0);
        result = 31 * result + (associateID != null ? associateID.hashCode() : 0);
        result = 31 * result + (autoMessageFlag != null ? autoMessageFlag.hashCode() : 0);
        result = 31 * result + inboxMessageKey;
        result = 31 * result + (messageCreateTime != null ? messageCreateTime.hashCode() : 0);
        result = 31 * result + outboxMessageKey;
        result = 31 * result + (readTime != null ? readTime.hashCode() : 0);
        result = 31 * result + (recipientType != null ? recipientType.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (composer != null ? composer.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (messagePhotos != null ? messagePhotos.hashCode() : 0);
        result = 31 * result + replyToMessageKey;
        return result;
    }

    /**
     * Builds a readable dump of every field for logging, labelled Message, with mostly lowercase
     * keys that echo the JSON names.
     */
    @Override
    public String toString() {
        return "Message{" +
                "centerkey=" + centerKey +
                ", messagechinese='" + messageChinese + '\'' +
                ", messageenglish='" + messageEnglish + '\'' +
                ", messageStartTime=" + messageStartTime +
                ", messageType=" + messagetype +
                ", readStatus=" + readStatus +
                ", recipient='" + recipient + '\'' +
                ", associateid='" + associateID + '\'' +
                ", automessageflag='" + autoMessageFlag + '\'' +
                ", inboxmessagekey=" + inboxMessageKey +
                ", messagecreatetime='" + messageCreateTime + '\'' +
                ", outboxmessagekey=" + outboxMessageKey +
                ", readTime=" + readTime +
                ", recipientType=" + recipientType +
                ", sender='" + sender + '\'' +
                ", composer='" + composer + '\'' +
                ", status='" + status + '\'' +
                ", type=" + type +
                ", channel=" + channel +
                ", messagePhotos=" + messagePhotos +
                ", replyToMessageKey=" + replyToMessageKey +
                '}';
    }

    /**
     * Direction of the message as the server spells it: sent maps to Sent and received to
     * Received, and Gson leaves the field null for any other value.
     */
    public enum Type {

        @SerializedName("sent")
        Sent,
        @SerializedName("received")
        Received
    }
}
