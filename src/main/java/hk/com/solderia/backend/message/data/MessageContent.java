/*
 * Holds one message as a mutable bean: display fields, an underlying item of type M and an
 * optional reply of the same type. Callers fill it through setters, and nothing here checks or
 * derives any value. equals and hashCode cover the same fields and leave out position, bgColor and
 * barColor. Two instances that differ only in those three fields therefore count as equal and hash
 * alike. Both methods also recurse through the reply chain.
 */
package hk.com.solderia.backend.message.data;

import java.util.List;
import java.util.Objects;

public class MessageContent<M extends AbstractMessage> {

    private Direction direction;
    private String sender;
    private int senderColor;
    private String messageChannel;
    private String messageCenter;
    private List<MessageContentTag> tags;
    private Type type;
    private List<MessageContentAttachment> photos;
    private String message;
    private String date;
    private int readStatusRes;
    private String messageType;
    private int messageTypeColor;
    private boolean isDeletable;
    /**
     * Compared with its own equals inside equals, so the class bound to M decides when two items
     * count as the same.
     */
    private M messageItem;
    /**
     * Left out of equals and hashCode, so changing it never changes whether this instance matches
     * another or which hash bucket it lands in.
     */
    private int position;
    /**
     * equals and hashCode follow this field recursively, so a chain of replies must end in null
     * for either call to finish.
     */
    private MessageContent<M> replyMessage;
    /**
     * Like barColor and position, this is not compared in equals or used in hashCode.
     */
    private int bgColor;
    private int barColor;

    public enum Direction {
        SENT,
        RECEIVED,
        UNREAD
    }

    public enum Type {
        Text,
        Photo,
        Audio
    }

    public Direction getDirection() {
        return direction;
    }
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public String getSender() {
        return sender;
    }
    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getSenderColor() {
        return senderColor;
    }
    public void setSenderColor(int senderColor) {
        this.senderColor = senderColor;
    }

    public String getMessageChannel() {
        return messageChannel;
    }
    public void setMessageChannel(String messageChannel) {
        this.messageChannel = messageChannel;
    }

    public String getMessageCenter() {
        return messageCenter;
    }
    public void setMessageCenter(String messageCenter) {
        this.messageCenter = messageCenter;
    }

    public List<MessageContentTag> getTags() {
        return tags;
    }
    public void setTags(List<MessageContentTag> tags) {
        this.tags = tags;
    }

    public Type getType() {
        return type;
    }
    public void setType(Type type) {
        this.type = type;
    }

    public List<MessageContentAttachment> getPhotos() {
        return photos;
    }
    public void setPhotos(List<MessageContentAttachment> photos) {
        this.photos = photos;
    }

    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

    public int getReadStatusRes() {
        return readStatusRes;
    }

    public void setReadStatusRes(int readStatusRes) {
        this.readStatusRes = readStatusRes;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getMessageTypeColor() {
        return messageTypeColor;
    }

    public void setMessageTypeColor(int messageTypeColor) {
        this.messageTypeColor = messageTypeColor;
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    public void setDeletable(boolean deletable) {
        isDeletable = deletable;
    }

    public M getMessageItem() {
        return messageItem;
    }

    public void setMessageItem(M messageItem) {
        this.messageItem = messageItem;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MessageContent<M> getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(MessageContent<M> replyMessage) {
        this.replyMessage = replyMessage;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals a base one.
     * Primitives and enums are compared with !=, and the other fields with Objects.equals, which
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The raw cast cannot check M, because generic type arguments are erased at runtime; only
        // field-by-field equals calls follow, so no M-typed method is called here.
        MessageContent that = (MessageContent) o;

        if (senderColor != that.senderColor) return false;
        if (readStatusRes != that.readStatusRes) return false;
        if (messageTypeColor != that.messageTypeColor) return false;
        if (isDeletable != that.isDeletable) return false;
        if (direction != that.direction) return false;
        if (!Objects.equals(sender, that.sender)) return false;
        if (!Objects.equals(messageChannel, that.messageChannel))
            return false;
        if (!Objects.equals(messageCenter, that.messageCenter))
            return false;
        // List equality is element by element in order, so the same tags in a different order make
        // the instances unequal.
        if (!Objects.equals(tags, that.tags)) return false;
        if (type != that.type) return false;
        if (!Objects.equals(photos, that.photos)) return false;
        if (!Objects.equals(message, that.message)) return false;
        if (!Objects.equals(date, that.date)) return false;
        if (!Objects.equals(messageType, that.messageType))
            return false;
        if (!Objects.equals(messageItem, that.messageItem))
            return false;
        // The reply is compared last, so comparing two long reply chains walks both of them to
        // their ends.
        return Objects.equals(replyMessage, that.replyMessage);
    }

    /**
     * Folds the same fields as equals, in declaration order, using the multiply-by-31 scheme. A
     * null counts as 0 and int overflow wraps silently. For example, with only direction set to
     * SENT, the result starts at SENT's hash, and each later null or zero field just multiplies
     * the running value by 31.
     */
    @Override
    public int hashCode() {
        int result = direction != null ? direction.hashCode() : 0;
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + senderColor;
        result = 31 * result + (messageChannel != null ? messageChannel.hashCode() : 0);
        result = 31 * result + (messageCenter != null ? messageCenter.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + readStatusRes;
        result = 31 * result + (messageType != null ? messageType.hashCode() : 0);
        result = 31 * result + messageTypeColor;
        // true adds 1 and false adds 0, so this flag changes the hash.
        result = 31 * result + (isDeletable ? 1 : 0);
        result = 31 * result + (messageItem != null ? messageItem.hashCode() : 0);
        result = 31 * result + (replyMessage != null ? replyMessage.hashCode() : 0);
        return result;
    }
}
