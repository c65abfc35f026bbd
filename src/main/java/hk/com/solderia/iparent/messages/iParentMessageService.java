/*
 * Adapts the shared message service to a parent app in which each message is sent by, or about,
 * one of the parent's students. Its overrides of the base class's hooks fill in contact rows,
 * message content, reply previews and outgoing drafts. Each looks the student up in the student
 * service by key and turns the student's index there into a color from
 * ColorCode.MessageContactColor. When the student service reports a single student, student names
 * and colors are left out. Outgoing senders are limited to students allowed to send, sorted by
 * localized name.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.ColorCode;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.data.Type;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class iParentMessageService extends MessageService<CenterRecord, ParentStudentRecord, iParentMessage> {

    /**
     * Package-private, so instances are made only from code in this package; every dependency goes
     * straight to the base class, and the centerService and studentService used below are
     * inherited from it.
     */
    iParentMessageService(CenterService<CenterRecord> centerService,
                                   SystemInfoService<?> systemInfo,
                                   InboxMessageService<CenterRecord> inboxMessageService,
                                   OutboxMessageService<CenterRecord> outboxMessageService,
                                   BackendServerHttpCommunicationService serverCommunService,
                                   AccountService<CenterRecord, ?> accountService,
                                   InstructorService<CenterRecord> instructorService,
                                   StudentService<ParentStudentRecord, CenterRecord> studentService,
                                   LanguageService languageService) {
        super(centerService, systemInfo, inboxMessageService, outboxMessageService, serverCommunService, accountService, instructorService, studentService, languageService);
    }

    @Override
    public MessageContactContent getNewMessageContactContent(Context context, MessageContactRecord record, Locale locale) {
        // Copies the center's parent-send setting onto the record before delegating, so the record
        // the base class receives carries that center's current value.
        record.setReceiveParentMessage(centerService.getCenter(record.getCenterKey()).isEnableParentSendMessage());
        return super.getNewMessageContactContent(context, record, locale);
    }

    @Override
    protected MessageContactContent getMessageContact(Context context,
                                                      MessageContact contact,
                                                      Locale locale, Date now, DateFormat fullDateFormat, DateFormat fullTimeFormat) {
        MessageContactContent messageContact = super.getMessageContact(context, contact, locale, now, fullDateFormat, fullTimeFormat);

        final boolean single = studentService.isSingle();
        // For a sent conversation the student is the recipient; for a received one the student key
        // is in the sender field.
        final String recipient = contact.getType() == Type.Sent ? contact.getRecipient() : contact.getSender();
        final Optional<ParentStudentRecord> studentOpt = studentService.getStudent(recipient);

        // With one student, or when the key matches no student, the base class's contact content
        // is returned untouched, with no name or color added.
        if (studentOpt.isPresent() && !single) {
            // Sent conversations get an @ prefix and received ones a trailing colon: a student
            // named Amy shows as "@Amy" or "Amy:". If the name lookup yields null, the optional is
            // empty and the name becomes an empty string.
            final String recipientName = studentOpt
                    .map(LanguageUtils::getStudentName)
                    .map(name -> contact.getType() == Type.Sent
                            ? String.format("@%s", name)
                            : String.format("%s:", name))
                    .orElse("");
            final int recipientIndex = studentService.getIndexOfStudent(studentOpt.get());
            // A negative index (student not found) or one past the palette's end, say 7 with a
            // five-entry palette, falls back to black instead of throwing.
            final int recipientColor = recipientIndex < 0 || recipientIndex >= ColorCode.MessageContactColor.length ? Color.BLACK : ColorCode.MessageContactColor[recipientIndex].getColor();
            messageContact.setRecipientName(recipientName);
            messageContact.setReceiptNameColorColor(recipientColor);
        }
        return messageContact;
    }

    @Override
    protected int getMessageTypeColor(Context context, MessageType type) {
        // Only Important messages get the highlighted type color; every other type shares the
        // plain one.
        return ContextCompat.getColor(context, type == MessageType.Important ? R.color.message_type_importent : R.color.message_type);
    }

    @Override
    protected String getSendingMessageSenderName(boolean fromCenter, CenterRecord center, Locale locale, String sender) {
        // The flag, center and locale are not used: the service's current sender key is resolved
        // to a student name, and the passed sender string is only the fallback when no student
        // matches.
        return getStudentName(getSender()).orElse(sender);
    }

    @Override
    protected int getSenderColorOfReplyMessage(Context context, iParentMessage message) {
        // A null message or a received one gets the fixed reply-sender color; only sent replies
        // take the student's palette color.
        if (Objects.nonNull(message) && message.getType() == AbstractMessage.Type.Sent)
            return getSenderColor(context, message);
        else
            return ContextCompat.getColor(context, R.color.sent_reply_sender_txt);
    }

    @Override
    public int getReplyBarColor(Context context, iParentMessage message) {
        // Sent messages reuse the sender's palette color for the bar, and everything else uses the
        // received-bar resource; unlike the neighbouring methods, message must not be null here.
        if(message.getType() == AbstractMessage.Type.Sent) {
            return getSenderColor(context, message);
        }
        return ContextCompat.getColor(context,R.color.received_reply_message_bar);
    }

    @Override
    public int getReplyBGColor(Context context, iParentMessage message) {
        // Three cases: sent, received, and a null message or any other type, which gets the
        // included-message background.
        if (Objects.nonNull(message) && message.getType() == AbstractMessage.Type.Sent)
            return ContextCompat.getColor(context, R.color.sent_reply_message_bg);
        else if (Objects.nonNull(message) && message.getType() == AbstractMessage.Type.Received)
            return ContextCompat.getColor(context, R.color.received_reply_message_bg);
        else
            return ContextCompat.getColor(context,R.color.included_message_bg);
    }

    @Override
    protected String getSenderOfReplyMessage(CenterRecord center, iParentMessage message, Locale locale) {
        // Resolution order: a sent message names the student; a received one from the center shows
        // the center's localized name; a sender key containing '@' is treated as an instructor
        // key; otherwise, or when a lookup finds nothing, the raw sender key is shown.
        return message.getType() == AbstractMessage.Type.Sent
                ? getStudentName(message.getSender()).orElse(message.getSender())
                : message.isSendByCenter()
                ? LanguageUtils.getCenterName(center, locale)
                : TextUtils.indexOf(message.getSender(), "@") != -1
                ? getInstructorName(message.getSender()).orElse(message.getSender())
                : message.getSender();
    }

    @Override
    protected int getSenderColor(Context context, iParentMessage message) {
        // Sent messages use the sending student's index, or -1 when the student is unknown, and
        // ColorCode picks the color. Received messages use the associated student, and only when
        // there is more than one student; otherwise black, which is also the default handed to
        // ColorCode.
        if(message.getType() == AbstractMessage.Type.Sent) {
            int senderIndex = studentService.getStudent(message.getSender())
                    .mapToInt(studentService::getIndexOfStudent)
                    .orElse(-1);
            return ColorCode.getColor(ColorCode.MessageContactColor, senderIndex);
        }
        else
            return !studentService.isSingle() ? studentService
                    .getStudent(message.getAssociateID())
                    .mapToInt(studentService::getIndexOfStudent)
                    .map(index -> ColorCode.getColor(ColorCode.MessageContactColor, index, Color.BLACK))
                    .orElseGet(() -> Color.BLACK) : Color.BLACK;
    }

    @Override
    protected MessageContent<iParentMessage> getMessageContent(
            Context context,
            CenterRecord center,
            iParentMessage message,
            Locale locale,
            Date now,
            DateFormat fullDateFormat, DateFormat fullTimeFormat) {
        MessageContent<iParentMessage> messageContent = super.getMessageContent(context, center, message, locale, now, fullDateFormat, fullTimeFormat);

        // In single-student mode a sent message shows no sender name; the channel label is cleared
        // for every message.
        final boolean single = studentService.isSingle();
        if (message.getType() == AbstractMessage.Type.Sent && single)
            messageContent.setSender("");
        messageContent.setMessageChannel("");
        if(message.getType() == AbstractMessage.Type.Sent) {
            // Same color rule as getSenderColor: the sender's index for sent messages, and the
            // associated student (black for a single student) for received ones.
            int senderIndex = studentService.getStudent(message.getSender())
                    .mapToInt(studentService::getIndexOfStudent)
                    .orElse(-1);
            messageContent.setSenderColor(ColorCode.getColor(ColorCode.MessageContactColor, senderIndex));
        }
        else {
            messageContent.setSenderColor(
                    studentService.getStudent(message.getAssociateID())
                            .filter(student -> !studentService.isSingle())
                            .mapToInt(studentService::getIndexOfStudent)
                            .map(index -> ColorCode.getColor(ColorCode.MessageContactColor, index, Color.BLACK))
                            .orElseGet(() -> Color.BLACK));
        }
        // Every message leaves here with a read-status resource of -1, replacing whatever the base
        // class set.
        messageContent.setReadStatusRes(-1);

        return messageContent;
    }

    /**
     * A null student list gives an empty result. Only students allowed to send are kept, sorted by
     * localized name, and each is logged at debug level as it passes.
     */
    public List<ParentStudentRecord> getAvailableSenders(){
        return Stream.ofNullable(studentService.list())
                .filter(ParentStudentRecord::isSendMessage)
                .sorted(ComparatorCompat.comparing(LanguageUtils::getStudentName))
                .peek(record -> LOGGER.debug("Student[name={}, key={}]", LanguageUtils.getStudentName(record), record.getStudentkey()))
                .toList();
    }

    /**
     * Rebuilds the sorted sender list on every call and returns the first student whose key equals
     * studentKey.
     */
    public Optional<ParentStudentRecord> geAvailableSender(String studentKey){
        return Stream.ofNullable(getAvailableSenders())
                .filter(record -> TextUtils.equals(studentKey, record.getStudentkey()))
                .findFirst();
    }

    /**
     * The first sender in name order, or empty when no student may send.
     */
    public Optional<ParentStudentRecord> getFirstAvailableStudent(){
        return Stream.ofNullable(getAvailableSenders())
                .findFirst();
    }

    @Override
    protected int getSendMessageSenderColor(Context context){
        // Uses the current sender's index in the full student service, not its position among
        // available senders; if the current sender is unknown or can't send, index 0, the first
        // palette color, is used.
        int senderIndex = geAvailableSender(getSender())
                .mapToInt(studentService::getIndexOfStudent)
                .orElse(0);
        return ColorCode.getColor(ColorCode.MessageContactColor, senderIndex);
    }

    @Override
    public MessageContent<iParentMessage> getSentMessageContent(Context context, String sender, String messageChannel, List<AttachmentItem> attachments){
        // In single-student mode the draft shows no sender name, and the channel label is always
        // cleared, as in getMessageContent.
        MessageContent<iParentMessage> messageContent = super.getSentMessageContent(context, sender, messageChannel, attachments);
        final boolean single = studentService.isSingle();
        if (single) messageContent.setSender("");
        messageContent.setMessageChannel("");
        // Replaces whatever message item the base class set with a new iParentMessage stamped with
        // the current time and the App channel, which a later send copies.
        iParentMessage message= new iParentMessage();
        messageContent.setMessageItem(message);
        message.setMessageStartTime(new Date());
        message.setChannel(Channel.APP);
        return messageContent;
    }
}
