/*
 * Turns server message data into display rows for a chat-style messaging screen, and sends,
 * deletes and marks messages through the backend HTTP service. Contact lists and message threads
 * arrive as RxJava Singles and are mapped into MessageContactContent and MessageContent objects.
 * The mapping uses center, instructor, student and language lookups, and subclasses supply sender
 * names and colors. Between calls the service holds screen state: the selected contact, the reply
 * or forward target, broadcast mode, the chosen sender and the filters. setSelectContact clears
 * the reply and the broadcast flag, so set those after it; sendMessage and delete publish an
 * action string on messageSubject when they complete.
 */
package hk.com.solderia.backend.message.service;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.message.communication.MessageCommunicationService;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveNewContactListRequest;
import hk.com.solderia.backend.message.communication.request.UpdateInboxMessageRequest;
import hk.com.solderia.backend.message.communication.response.RetrieveMessageContactListResponse;
import hk.com.solderia.backend.message.communication.response.RetrieveNewContactListResponse;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.AttachmentType;
import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessagePhoto;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.data.OutboxCategory;
import hk.com.solderia.backend.message.data.RecipientItem;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.backend.util.media.MediaUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic over the center record, parent-student record and message types so the same flow builds
 * rows for both the parent app and other app types; getAppType picks the side from
 * SystemInfoService.
 */
public abstract class MessageService<C extends AbstractCenterRecord, S extends ParentStudentRecord, M extends AbstractMessage> {

    /**
     * Action strings for messageSubject; "Delete" is emitted when delete completes and "Send new
     * message" when sendMessage completes.
     */
    public static final String ACTION_DELETE_MESSAGE = "Delete";
    public static final String ACTION_SEND_NEW_MESSAGE = "Send new message";
    public static final String ACTION_RECEIVE_NEW_MESSAGE = "Receive new message";
    /**
     * Value of sender meaning the message goes out under the center's name; isSelectCenterAsSender
     * compares against it, and sendMessage then passes "center" as the sender.
     */
    public static final String SENDER_CENTER = "Center";

    /**
     * Named after the runtime class's simple name, because getClass() returns the concrete
     * subclass.
     */
    protected Logger LOGGER = LoggerFactory.getLogger(getClass().getSimpleName());

    /**
     * Hot subject: a subscriber sees only actions emitted after it subscribes, because
     * PublishSubject keeps no history.
     */
    private final PublishSubject<String> messageSubject;

    protected CenterService<C> centerService;
    protected SystemInfoService<?> systemInfoService;
    protected InboxMessageService<C> inboxMessageService;
    protected OutboxMessageService<C> outboxMessageService;
    protected BackendServerHttpCommunicationService communicationService;
    protected AccountService<C, ?> accountService;
    protected InstructorService<C> instructorService;
    protected StudentService<S, C> studentService;
    protected LanguageService languageService;

    /**
     * Reply preview shown above the input box, built through getSentReplyMessageContent; cleared
     * when a contact is selected and when a send is subscribed.
     */
    private MessageContent<M> replyMessageContent;
    /**
     * Message picked in the thread; together with forwardMessageContact it decides
     * isForwardMessage and isBackFromForwardMessage.
     */
    private MessageContent<M> selectMessageContent;
    private MessageContactContent forwardMessageContact;
    private MessageContactContent selectContact;
    /**
     * Filled as a side effect of retrieveMessageContactList and null until that call succeeds.
     */
    private List<MessageContactContent> newMessageContactContents;
    private String sender;
    private MessageType filterMessageType;
    private OutboxCategory filterOutboxCatgory;
    /**
     * Broadcast mode changes how getSenderName builds labels and lets untyped messages be shown as
     * sent; setSelectContact resets it to false.
     */
    private boolean isBroadcast;
    /**
     * Subscription of the debug logger to messageSubject, released in finalize.
     */
    private final Disposable disposable;

    /**
     * Stores the collaborator services and starts with no filtering (MessageType.All,
     * OutboxCategory.ALL). The logging subscription is made here, so every emitted action is
     * logged at debug level.
     */
    protected MessageService(CenterService<C> centerService,
                             SystemInfoService<?> systemInfoService,
                             InboxMessageService<C> inboxMessageService,
                             OutboxMessageService<C> outboxMessageService,
                             BackendServerHttpCommunicationService communicationService,
                             AccountService<C, ?> accountService,
                             InstructorService<C> instructorService,
                             StudentService<S, C> studentService,
                             LanguageService languageService) {
        this.centerService = centerService;
        this.systemInfoService = systemInfoService;
        this.inboxMessageService = inboxMessageService;
        this.outboxMessageService = outboxMessageService;
        this.communicationService = communicationService;
        this.accountService = accountService;
        this.instructorService = instructorService;
        this.studentService = studentService;
        this.languageService = languageService;
        this.messageSubject = PublishSubject.create();
        this.filterMessageType = MessageType.All;
        this.filterOutboxCatgory = OutboxCategory.ALL;
        this.disposable = messageSubject.subscribe(action -> LOGGER.debug("Action={}", action));
    }

    /**
     * Hooks the subclass fills in: the sender label for a message being sent, the sender of a
     * quoted reply, and the resource colors for message types, senders, and the reply bar and
     * background.
     */
    protected abstract String getSendingMessageSenderName(boolean sendFromCenter, C center, Locale locale, String username);

    protected abstract String getSenderOfReplyMessage(C center, M messageItem, Locale locale);

    protected abstract int getMessageTypeColor(Context context, MessageType type);

    protected abstract int getSenderColor(Context context, M item);

    protected abstract int getSenderColorOfReplyMessage(Context context, M item);

    protected abstract int getReplyBarColor(Context context, M item);

    protected abstract int getReplyBGColor(Context context, M item);

    protected abstract int getSendMessageSenderColor(Context context);

    /**
     * Fetches the conversation list. Before returning it, each contact record in the same response
     * is turned into a new-contact row, and the rows are stored in newMessageContactContents
     * sorted by contact name. A null record list stores an empty list. No schedulers are applied
     * here, unlike retrieveNewContactList.
     */
    public Single<List<MessageContact>> retrieveMessageContactList(Context context, RetrieveMessageContactListRequest request) {
        // The locale is read once, so every row from this response is built and sorted with the
        // same language.
        Locale locale = languageService.getLocale();
        return communicationService.createService(MessageCommunicationService.class)
                .retrieveMessageContactList(request)
                .doOnSuccess(it -> setNewMessageContactContents(Stream.ofNullable(it.getMessageContactRecords())
                        .map(record -> getNewMessageContactContent(context, record, locale))
                        .sorted(LanguageUtils.getSorter(MessageContactContent::getContactName, locale))
                        .toList()))
                .map(RetrieveMessageContactListResponse::getMessageContacts);
    }

    /**
     * Asks for the contacts the user can start a conversation with across every selected center,
     * tagged with the app type. Returns them as rows sorted by contact name with the locale's
     * sorter, and applies RxUtils.applySingleSchedulers to the result.
     */
    public Single<List<MessageContactContent>> retrieveNewContactList(Context context) {
        List<C> selectedCenters = centerService.getSelectCenterRecords();
        RetrieveNewContactListRequest request =
                new RetrieveNewContactListRequest(selectedCenters, accountService.getUsername());
        request.setAppType(getAppType());
        Locale locale = languageService.getLocale();
        return communicationService.createService(MessageCommunicationService.class).retrieveNewContactList(request)
                .map(RetrieveNewContactListResponse::getMessageContactRecords)
                .map(it -> Stream.ofNullable(it)
                        .map(messageContactRecord -> getNewMessageContactContent(context, messageContactRecord, locale))
                        .sorted(LanguageUtils.getSorter(MessageContactContent::getContactName, locale))
                        .toList())
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Builds a row for a contact that may have no messages yet. For Staff and Student, the name,
     * avatar and ID are filled only when the local lookup finds the person; otherwise they stay
     * unset, while the type title is still set as the message. Any other contact type shows its
     * enum name as the name and the raw contact ID as the message.
     */
    public MessageContactContent getNewMessageContactContent(Context context, MessageContactRecord contactRecord, Locale locale) {
        // The contact's center key is expected to resolve locally, because the returned center is
        // used without a check.
        C center = centerService.getCenter(contactRecord.getCenterKey());
        MessageContactContent item = new MessageContactContent();
        item.setMessageContact(contactRecord);
        item.setCenterKey(center.getCenterkey());
        // Blank when a single center is selected; otherwise the center name in the current locale.
        item.setRecipientName(centerService.isSelectSingleCenter() ? "" : LanguageUtils.getCenterName(center, locale));
        item.setReceiptNameColorColor(R.color.gray_text_color);
        item.setReadImg(-1);
        item.setAttachmentTypes(contactRecord.getAttachmentTypes());
        if (contactRecord.getMessageContactType() == MessageContactType.Staff) {
            instructorService.getByUsername(center.getCenterkey(), contactRecord.getMessageContact())
                    .ifPresent(record -> {
                        item.setContactAvatarUrl(ServerImageHelper.getInstructorImageURL(center, record));
                        item.setContactName(LanguageUtils.getInstructor(record));
                        item.setDefaultContactAvatar(R.drawable.ic_default_staff);
                        item.setContactID(record.getUsername());
                    });
            // The message line is the localized "Staff" title for this center, set even when the
            // instructor lookup misses.
            item.setMessage(languageService.getTitle(center.getCenterkey(), "Staff"));
        } else if (contactRecord.getMessageContactType() == MessageContactType.Center) {
            item.setContactAvatarUrl(ServerImageHelper.getCenterAvatarURL(center));
            item.setContactName(LanguageUtils.getCenterName(center, locale));
            item.setDefaultContactAvatar(R.drawable.image_placeholder);
            item.setMessage(languageService.getTitle(center.getCenterkey(), "Center"));
            item.setContactID("");
        } else if (contactRecord.getMessageContactType() == MessageContactType.Student) {
            studentService.getStudent(contactRecord.getMessageContact())
                    .ifPresent(record -> {
                        item.setContactAvatarUrl(ServerImageHelper.getStudentImageURL(center, record));
                        item.setContactName(LanguageUtils.getStudentName(record));
                        item.setDefaultContactAvatar(R.drawable.ic_boyimage);
                        item.setContactID(record.getStudentid());
                    });
            item.setMessage(languageService.getTitle(center.getCenterkey(), "Student"));
        } else {
            item.setContactName(contactRecord.getMessageContactType().toString());
            item.setMessage(contactRecord.getMessageContact());
        }
        return item;
    }

    /**
     * Loads the conversation list for the contact screen. The parent app asks for the one selected
     * center; other apps ask for every selected center. Both formats and today's date are created
     * once and shared, so every row is compared against the same day.
     */
    public Single<List<MessageContactContent>> getMessageContact(Context context, String datePattern, String timePattern) {
        C center = centerService.getSelectCenterRecord();
        Locale locale = languageService.getLocale();
        Date today = new Date();
        DateFormat messageDateFormat = new SimpleDateFormat(datePattern, locale);
        DateFormat messageTimeFormat = new SimpleDateFormat(timePattern, locale);
        RetrieveMessageContactListRequest request;
        if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {
            request = new RetrieveMessageContactListRequest(center, accountService.getUsername());
        } else {
            List<C> centers = centerService.getSelectCenterRecords();
            request = new RetrieveMessageContactListRequest(centers, accountService.getUsername());
        }
        return retrieveMessageContactList(context, request)
                .map(it -> Stream.ofNullable(it)
                        .map(messageContact -> getMessageContact(context, messageContact, locale,
                                today, messageDateFormat, messageTimeFormat))
                        .toList());
    }

    /**
     * Builds one conversation row: avatar, name, last-message preview, date, unread count and the
     * contact itself, which later calls such as markAsRead read back.
     */
    protected MessageContactContent getMessageContact(
            Context context, MessageContact messageContact, Locale locale,
            Date today, DateFormat messageDateFormat, DateFormat messageTimeFormat) {
        C center = centerService.getCenter(messageContact.getCenterKey());
        MessageContactContent item = new MessageContactContent();
        item.setCenterKey(center.getCenterkey());

        // ava holds the placeholder drawable. Staff and Student also pass it, through a final copy
        // for the lambdas, as a resource URI when the person is missing locally. Other contact
        // types get 0 and an empty avatar URL and ID.
        int ava;
        if (messageContact.getMessageContactType() == MessageContactType.Center) {
            item.setContactAvatarUrl(ServerImageHelper.getCenterAvatarURL(center));
            ava = R.drawable.image_placeholder;
        } else if (messageContact.getMessageContactType() == MessageContactType.Staff) {
            ava = R.drawable.ic_default_staff;
            int finalAva = ava;
            // The lookup is scoped to the contact's center; a miss uses the default drawable's
            // resource URI and an empty ID.
            instructorService.getByUsername(center.getCenterkey(), messageContact.getMessageContact())
                    .ifPresentOrElse(record -> {
                        String contactAvatarUrl = ServerImageHelper.getInstructorImageURL(center, record);
                        item.setContactAvatarUrl(contactAvatarUrl);
                        item.setContactID(record.getUsername());
                    }, () -> {
                        item.setContactAvatarUrl(ActivityUtils.getUriByResId(context, finalAva).toString());
                        item.setContactID("");
                    });
        } else if (messageContact.getMessageContactType() == MessageContactType.Student) {
            ava = R.drawable.ic_boyimage;
            int finalAva = ava;
            studentService.getStudent(messageContact.getMessageContact())
                    .ifPresentOrElse(record -> {
                        String contactAvatarUrl = ServerImageHelper.getStudentImageURL(center, record);
                        item.setContactAvatarUrl(contactAvatarUrl);
                        item.setContactID(record.getStudentid());
                    }, () -> {
                        item.setContactAvatarUrl(ActivityUtils.getUriByResId(context, finalAva).toString());
                        item.setContactID("");
                    });
        }  else {
            ava = 0;
            item.setContactAvatarUrl("");
            item.setContactID("");
        }
        item.setDefaultContactAvatar(ava);

        // Center, Staff and Student get a display name, falling back to the raw contact ID when a
        // lookup misses; other types, such as Group, keep an empty name.
        String contactName = "";
        if (messageContact.getMessageContactType() == MessageContactType.Center) {
            contactName = LanguageUtils.getCenterName(center, locale);
        } else if (messageContact.getMessageContactType() == MessageContactType.Staff) {
            contactName = getInstructorName(messageContact.getMessageContact()).orElse(messageContact.getMessageContact());
        } else if (messageContact.getMessageContactType() == MessageContactType.Student) {
            contactName = getStudentName(messageContact.getMessageContact()).orElse(messageContact.getMessageContact());
        }
        item.setContactName(contactName);

        // When there is no text in the locale's language, the preview names the attachment
        // instead. One attachment gives its type title, so a lone PDF shows the "PDF" title; two
        // or more give "Multiple attachments". No attachments, or a single type outside the four
        // cases, leave the text empty. There is no fallback to the other language here.
        String content = LanguageUtils.isChinese(locale) ? messageContact.getMessagechinese() : messageContact.getMessageenglish();
        if (TextUtils.isEmpty(content)) {
            if (messageContact.getAttachmentTypes().size() == 1) {
                AttachmentType type = messageContact.getAttachmentTypes().get(0);
                switch (type) {
                    case Image: content = languageService.getTitle(center.getCenterkey(), "Image"); break;
                    case PDF: content = languageService.getTitle(center.getCenterkey(), "PDF"); break;
                    case Video: content = languageService.getTitle(center.getCenterkey(), "Video"); break;
                    case Voice: content = languageService.getTitle(center.getCenterkey(), "Voice"); break;
                }
            } else if (messageContact.getAttachmentTypes().size() > 1) {
                content = languageService.getTitle(center.getCenterkey(), "Multiple attachments");
            }
        }
        item.setMessage(content);

        // A message from today shows the time formatted with timePattern; an older one shows the
        // date formatted with datePattern.
        item.setMessageDate(DateUtils.isSameDate(messageContact.getMessagestarttime(), today)
                ? messageTimeFormat.format(messageContact.getMessagestarttime())
                : messageDateFormat.format(messageContact.getMessagestarttime()));
        item.setReadImg(-1);
        item.setAttachmentTypes(messageContact.getAttachmentTypes());
        item.setUnReadCount(messageContact.getUnreadCount());
        item.setMessageContact(messageContact);
        return item;
    }

    /**
     * Looks up by username alone, without a center key, unlike the two-argument getByUsername used
     * for avatars; empty when no instructor matches.
     */
    public Optional<String> getInstructorName(String instructorID) {
        return instructorService.getByUsername(instructorID)
                .map(LanguageUtils::getInstructor);
    }

    public Optional<String> getStudentName(String studentID) {
        return studentService.getStudent(studentID)
                .map(LanguageUtils::getStudentName);
    }

    public Function<String, String> getSentFormat() {
        return value -> String.format("@%s", value);
    }
    public Function<String, String> getReceivedFormat() {
        return value -> String.format("%s:", value);
    }

    public MessageContactContent getSelectContact() {
        return selectContact;
    }

    /**
     * Choosing a contact starts a fresh conversation: broadcast mode is switched off and any
     * pending reply is dropped. A caller that needs broadcast must call setBroadcast(true) after
     * this.
     */
    public void setSelectContact(MessageContactContent selectContact) {
        this.selectContact = selectContact;
        setBroadcast(false);
        this.replyMessageContent = null;
    }

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    public MessageContent<M> getSelectMessageContent() {
        return selectMessageContent;
    }

    public void setSelectMessageContent(MessageContent<M> selectMessageContent) {
        this.selectMessageContent = selectMessageContent;
    }

    public MessageContent<M> getReplyMessageContent() {
        return replyMessageContent;
    }

    /**
     * Stores the preview built for the sending box, not the given content itself; passing null
     * clears the reply.
     */
    public void setReplyMessageContent(Context context, MessageContent<M> replyMessageContent) {
        this.replyMessageContent = getSentReplyMessageContent(context, replyMessageContent);
    }

    public List<MessageContactContent> getNewMessageContactContents() {
        return newMessageContactContents;
    }

    public void setNewMessageContactContents(List<MessageContactContent> newMessageContactContents) {
        this.newMessageContactContents = newMessageContactContents;
    }

    public MessageContactContent getForwardMessageContact() {
        return forwardMessageContact;
    }

    public void setForwardMessageContact(MessageContactContent forwardMessageContact) {
        this.forwardMessageContact = forwardMessageContact;
    }

    /**
     * Forwarding is in progress when both a selected message and a forward target are set. When
     * the selected message is cleared while the target is still set, isBackFromForwardMessage is
     * true instead.
     */
    public boolean isForwardMessage() {
        return Objects.nonNull(selectMessageContent) && Objects.nonNull(forwardMessageContact);
    }

    public boolean isBackFromForwardMessage() {
        return Objects.isNull(selectMessageContent) && Objects.nonNull(forwardMessageContact);
    }

    /**
     * Unchecked cast: each element of the response list is treated as M, and a null list becomes
     * an empty one.
     */
    protected Single<List<M>> getMessages(RetrieveMessageListRequest request) {
        return communicationService.createService(MessageCommunicationService.class)
                .retrieveMessageList(request)
                .map(it -> Stream.ofNullable(it).map(message -> (M) message).toList());
    }

    /**
     * The parent app maps to AppType.Parent and every other app type to AppType.Staff.
     */
    protected AppType getAppType() {
        return systemInfoService.getAppType() == SystemInfoService.App.iParent ? AppType.Parent : AppType.Staff;
    }

    /**
     * Fetches the thread for the selected contact. With no selected contact, or one without a
     * contact record, it returns an empty list without sending a request. The request carries the
     * contact's center, the current username, the contact ID, the app type and the contact type.
     */
    public Single<List<M>> getMessages() {
        return Optional.ofNullable(getSelectContact())
                .map(MessageContactContent::getMessageContact)
                .map(selectContact -> {
                    C center = centerService.getCenter(selectContact.getCenterKey());
                    String contactID = Optional.ofNullable(selectContact).map(MessageContactRecord::getMessageContact).orElse("");
                    AppType appType = getAppType();
                    RetrieveMessageListRequest request = new RetrieveMessageListRequest(center, accountService.getUsername(), contactID, appType, selectContact.getMessageContactType());
                    return getMessages(request);
                })
                .orElse(Single.just(new ArrayList<>()));
    }

    /**
     * Turns the thread into display rows in the server's order. It inserts an unread divider and
     * attaches to each reply a quoted preview of the message it answers.
     */
    public Single<List<MessageContent<M>>> getMessages(Context context, String messageDatePattern, String messageTimePattern) {
        Locale locale = languageService.getLocale();
        Date today = new Date();
        DateFormat messageDateFormat = new SimpleDateFormat(messageDatePattern, locale);
        DateFormat messageTimeFormat = new SimpleDateFormat(messageTimePattern, locale);
        return getMessages()
                .map(items -> {
                    // Replies grouped by the key of the message they reply to
                    Map<Integer, List<MessageContent<M>>> replyMessagesMap = new HashMap<>();
                    List<MessageContent<M>> messageContent = new ArrayList<>();
                    // unreadCount is the total number of unread messages in the thread;
                    // unreadPoint counts the unread messages passed so far and never exceeds that
                    // total.
                    long unreadCount = Stream.ofNullable(items).filter(item -> item.isUnread()).count();
                    long unreadPoint = 0;
                    for (int i = 0; i < items.size(); i++) {
                        M messageItem = items.get(i);
                        C center = centerService.getCenter(messageItem.getCenterKey());

                        // The divider goes before the first read message reached after all unread
                        // ones have been passed. For unread, unread, read, a "2 UNREAD MESSAGES"
                        // row lands before the third message. For read, unread, no divider
                        // appears, and none appears when every message is unread.
                        if (messageItem.isUnread()) {
                            if (unreadPoint < unreadCount) {
                                unreadPoint++;
                            }
                        } else {
                            // Insert the unread-count divider once all unread messages have been passed
                            if (unreadPoint == unreadCount && unreadCount != 0) {
                                MessageContent<M> content = new MessageContent<>();
                                content.setDirection(MessageContent.Direction.UNREAD);
                                // Picks the singular or plural title by count, passing the count
                                // as the title's argument.
                                content.setMessage(unreadCount == 1 ?
                                        languageService.getTitle(center.getCenterkey(), "%@1 UNREAD MESSAGE", String.valueOf(unreadCount)):
                                        languageService.getTitle(center.getCenterkey(), "%@1 UNREAD MESSAGES", String.valueOf(unreadCount)));
                                messageContent.add(content);
                                // Resetting the counter stops the divider from repeating before
                                // later read messages.
                                unreadPoint = 0;
                            }
                        }

                        // The row is built after any divider is added, so the divider sits
                        // directly above it.
                        MessageContent<M> content = getMessageContent(context, center, messageItem, locale, today, messageDateFormat, messageTimeFormat);
                        // A reply key of 0 means the message answers nothing. Otherwise the row
                        // keeps its place in the list and is also collected under the answered
                        // key, so it can receive the quoted preview later.
                        if (messageItem.getReplyToMessageKey() != 0) {
                            int inboxMessageKey = messageItem.getReplyToMessageKey();
                            List<MessageContent<M>> replyedMessages;
                            if (replyMessagesMap.containsKey(inboxMessageKey)) {
                                replyedMessages = replyMessagesMap.get(inboxMessageKey);
                            } else {
                                replyedMessages = new ArrayList<>();
                                replyMessagesMap.put(inboxMessageKey, replyedMessages);
                            }
                            if (replyedMessages != null) {
                                replyedMessages.add(content);
                            }
                        }
                        // When replies have been collected under this message's outbox key, one
                        // preview of this message is built and attached to each of them. Its
                        // position is i, which counts fetched messages rather than rows, so a
                        // divider does not shift it. Only replies that come before the original in
                        // the list get linked.
                        int position = i;
                        Stream.of(replyMessagesMap)
                                .filter(element -> element.getKey() == messageItem.getOutboxMessageKey())
                                .forEach(element -> {
                                    MessageContent<M> replyMessageContent = getReplyMessageContent(context, center, messageItem, locale);
                                    replyMessageContent.setPosition(position);
                                    Stream.of(element.getValue())
                                            .forEach(currentMessageContent -> currentMessageContent.setReplyMessage(replyMessageContent));
                                });
                        messageContent.add(content);
                    }
                    return messageContent;
                });
    }

    /**
     * Builds the text of a quoted reply. It uses the locale's language first, then the first
     * non-empty of Chinese and English. One attachment adds the icon string for its kind, and the
     * kind's title stands in for empty text; more than one uses the ic_attachment string with
     * "Multiple attachments". For example, empty text plus a PDF gives the ic_pdf string, a space
     * and the "PDF" title.
     */
    protected String getReplyMessage(Context context, C center, M messageItem, Locale locale) {
        String result = LanguageUtils.isChinese(locale) ? messageItem.getMessageChinese() : messageItem.getMessageEnglish();
        if (TextUtils.isEmpty(result)) {
            String[] replyMessages = new String[]{messageItem.getMessageChinese(), messageItem.getMessageEnglish()};
            for (String replyMessage : replyMessages) {
                if (!TextUtils.isEmpty(replyMessage)) {
                    result = replyMessage;
                    break;
                }
            }
        }
        String prefix = "";
        String description = "";
        if (messageItem.getMessagePhotos().size() == 1) {
            MessagePhoto photo = messageItem.getMessagePhotos().get(0);
            if (photo.isImage()) {
                prefix = context.getString(R.string.ic_photo);
                description = languageService.getTitle(center.getCenterkey(), "Image");
            }
            if (photo.isPDF()) {
                prefix = context.getString(R.string.ic_pdf);
                description = languageService.getTitle(center.getCenterkey(), "PDF");
            }
            if (photo.isVoice()) {
                prefix = context.getString(R.string.ic_voice);
                description = languageService.getTitle(center.getCenterkey(), "Voice");
            }
            if (photo.isVideo()) {
                prefix = context.getString(R.string.ic_video);
                description = languageService.getTitle(center.getCenterkey(), "Video");
            }
        } else if (messageItem.getMessagePhotos().size() > 1) {
            prefix = context.getString(R.string.ic_attachment);
            description = languageService.getTitle(center.getCenterkey(), "Multiple attachments");
        }
        if (!TextUtils.isEmpty(prefix)) {
            result = TextUtils.isEmpty(result) ? String.format("%s %s", prefix, description) : String.format("%s %s", prefix, result);
        }
        return result;
    }

    /**
     * Builds the preview shown above the input box; null input gives null. The background is then
     * replaced by the subclass's getReplyBGColor result for a null item.
     */
    public MessageContent<M> getSentReplyMessageContent(Context context, MessageContent<M> replyMessage) {
        if (replyMessage != null) {
            M messageItem = replyMessage.getMessageItem();
            C center = centerService.getCenter(messageItem.getCenterKey());
            MessageContent<M> sentReplyMessageContent =
                    getReplyMessageContent(context, center, messageItem, languageService.getLocale());
            sentReplyMessageContent.setBgColor(getReplyBGColor(context, null));
            return sentReplyMessageContent;
        }
        return null;
    }

    /**
     * Builds a quoted bubble from the subclass hooks and getReplyMessage. Each attachment is
     * mapped to its server photo and thumbnail URLs together with its stored width and height.
     */
    protected MessageContent<M> getReplyMessageContent(Context context, C center, M messageItem, Locale locale) {
        MessageContent<M> sentReplyMessageContent = new MessageContent<>();
        sentReplyMessageContent.setMessageItem(messageItem);
        String sender = getSenderOfReplyMessage(center, messageItem, locale);
        sentReplyMessageContent.setSender(sender);
        int senderColor = getSenderColorOfReplyMessage(context, messageItem);
        sentReplyMessageContent.setSenderColor(senderColor);
        int barColor = getReplyBarColor(context, messageItem);
        sentReplyMessageContent.setBarColor(barColor);
        int bgColor = getReplyBGColor(context, messageItem);
        sentReplyMessageContent.setBgColor(bgColor);
        String replyMessage = getReplyMessage(context, center, messageItem, locale);
        sentReplyMessageContent.setMessage(replyMessage);
        LOGGER.debug("ReplyMessage sender={} message={} BG={} Bar={}", sender, replyMessage, bgColor, barColor);


        sentReplyMessageContent.setPhotos(Stream.ofNullable(messageItem.getMessagePhotos())
                .map(item -> {
                    String photoURL = ServerImageHelper.getMessagePhoto(center, item);
                    MessageContentAttachment attachment = new MessageContentAttachment();
                    attachment.setPhotoUrl(photoURL);
                    attachment.setFileType(item.getFileType());
                    attachment.setThumbnail(ServerImageHelper.getMessageThumbnail(center, item));
                    attachment.setPdfFileName(item.getFilename());
                    // false goes with these server URLs; getSentMessageContent sets true for local
                    // content URIs.
                    attachment.setUri(false);
                    attachment.setHeight(item.getHeight());
                    attachment.setWidth(item.getWidth());
                    return attachment;
                })
                .toList());
        return sentReplyMessageContent;
    }

    protected String getSenderName(C center, M messageItem, Locale locale) {
        String senderName = "";
        if (messageItem.getType() == AbstractMessage.Type.Sent) {
            if (this.isBroadcast) {
                senderName = messageItem.isSendByCenter() ?
                        LanguageUtils.getCenterName(center, locale) : messageItem.getSender();
            } else {
                if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {
                    if (!studentService.isSingle()) {
                        // Tries the associated student first, then the sender as a student ID,
                        // then the raw sender string.
                        senderName = getStudentName(messageItem.getAssociateID())
                                .orElseGet(() -> getStudentName(messageItem.getSender()).orElse(messageItem.getSender()));
                    }
                } else {
                    senderName = messageItem.isSendByCenter() ? LanguageUtils.getCenterName(center, locale) :
                            (TextUtils.equals(messageItem.getSender(), accountService.getUsername()) ?
                                    languageService.getTitle(center.getCenterkey(), "You") :
                                    getInstructorName(messageItem.getSender()).orElse(messageItem.getSender()));
                }
            }
        } else {
            if (messageItem.getRecipientType() == MessageContactType.Group) {
                senderName = messageItem.isSendByCenter() ?
                        Optional.of(LanguageUtils.getCenterName(center, locale))
                                .map(getReceivedFormat())
                                .orElse(messageItem.getSender()) :
                        getInstructorName(messageItem.getSender())
                                .map(getReceivedFormat())
                                .orElse(messageItem.getSender());
            } else {
                if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {
                    if (!studentService.isSingle()) {
                        senderName = studentService.getStudent(messageItem.getAssociateID())
                                .map(LanguageUtils::getStudentName)
                                .map(getSentFormat()).orElse(messageItem.getSender());
                    }
                } else {
                    // This branch names the recipient rather than the sender, and a failed
                    // instructor lookup gives an empty label instead of the raw ID.
                    senderName = messageItem.isReceivedByCenter() ?
                            Optional.of(LanguageUtils.getCenterName(center, locale))
                                    .map(getSentFormat()).orElse("") :
                            instructorService.getByUsername(messageItem.getRecipient())
                                    .map(LanguageUtils::getInstructor)
                                    .map(getSentFormat()).orElse("");
                }
            }
        }
        return senderName;
    }

    /**
     * Builds one thread row: direction, sender, text, row type, date, message type title and
     * attachments. Deletability comes from isDeleteMessage.
     */
    protected MessageContent<M> getMessageContent(
            Context context, C center, M messageItem, Locale locale,
            Date today, DateFormat messageDateFormat, DateFormat messageTimeFormat) {
        boolean broadcast = isBroadcast();
        MessageContent<M> content = new MessageContent<>();
        content.setDeletable(isDeleteMessage(messageItem));
        content.setMessageItem(messageItem);
        if (messageItem.getType() == AbstractMessage.Type.Sent) {
            content.setDirection(MessageContent.Direction.SENT);
        } else if (messageItem.getType() == AbstractMessage.Type.Received) {
            content.setDirection(MessageContent.Direction.RECEIVED);
        } else {
            // In broadcast mode, an untyped message is changed to Sent on the item itself. This
            // must happen before getSenderName, which then takes the Sent branch. Outside
            // broadcast mode the direction stays unset.
            if (broadcast) {
                messageItem.setType(AbstractMessage.Type.Sent);
                content.setDirection(MessageContent.Direction.SENT);
            }
        }
        content.setSender(getSenderName(center, messageItem, locale));
        content.setSenderColor(getSenderColor(context, messageItem));
        // The text uses the locale's language first, then the first non-empty of Chinese and
        // English, so a message written in only one language still shows.
        String message = LanguageUtils.isChinese(locale) ? messageItem.getMessageChinese() : messageItem.getMessageEnglish();
        if (TextUtils.isEmpty(message)) {
            String[] messages = new String[]{messageItem.getMessageChinese(), messageItem.getMessageEnglish()};
            for (String currentMessage : messages) {
                if (!TextUtils.isEmpty(currentMessage)) {
                    message = currentMessage;
                    break;
                }
            }
        }
        content.setMessage(message);
        // A lone attachment with file type "audio" makes an Audio row; any other non-empty list
        // makes a Photo row, PDFs and videos included.
        if (messageItem.getMessagePhotos().isEmpty()) {
            content.setType(MessageContent.Type.Text);
        } else if (messageItem.getMessagePhotos().size() == 1 &&
                "audio".equals(messageItem.getMessagePhotos().get(0).getFileType())) {
            content.setType(MessageContent.Type.Audio);
        } else {
            content.setType(MessageContent.Type.Photo);
        }
        content.setDate(DateUtils.isSameDate(messageItem.getMessageStartTime(), today) ?
                messageTimeFormat.format(messageItem.getMessageStartTime()) :
                messageDateFormat.format(messageItem.getMessageStartTime())
        );
        MessageType messageType = messageItem.getMessageType();
        int messageTypeColor = getMessageTypeColor(context, messageType);
        content.setMessageTypeColor(messageTypeColor);
        // When the message type is not one of the enum values, the raw type string is used as the
        // title key instead.
        content.setMessageType(languageService.getTitle(center.getCenterkey(), Objects.isNull(messageType) ? messageItem.getMessagetype() : messageType.toString()));

        content.setPhotos(Stream.ofNullable(messageItem.getMessagePhotos())
                .map(item -> {
                    String photoURL = ServerImageHelper.getMessagePhoto(center, item);
                    MessageContentAttachment attachment = new MessageContentAttachment();
                    attachment.setPhotoUrl(photoURL);
                    attachment.setFileType(item.getFileType());
                    attachment.setThumbnail(ServerImageHelper.getMessageThumbnail(center, item));
                    attachment.setPdfFileName(item.getFilename());
                    attachment.setUri(false);
                    attachment.setHeight(item.getHeight());
                    attachment.setWidth(item.getWidth());
                    return attachment;
                })
                .toList());
        return content;
    }

    /**
     * Returns the subject itself, so callers can also emit actions on it, not only observe them.
     */
    public PublishSubject<String> getMessageSubject() {
        return messageSubject;
    }

    public MessageType getFilterMessageType() {
        return filterMessageType;
    }

    /**
     * The filter values are only held here; no method in this class applies them.
     */
    public void setFilterMessageType(MessageType filterMessageType) {
        this.filterMessageType = filterMessageType;
    }

    public OutboxCategory getFilterOutboxCatgory() {
        return filterOutboxCatgory;
    }

    public void setFilterOutboxCatgory(OutboxCategory filterOutboxCatgory) {
        this.filterOutboxCatgory = filterOutboxCatgory;
    }

    public String getSender() {
        return sender;
    }

    /**
     * True only when the chosen sender equals "Center"; a null sender gives false.
     */
    public boolean isSelectCenterAsSender() {
        return SENDER_CENTER.equals(getSender());
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * The same text is passed for both message arguments. The reply key is the outbox key of the
     * message being replied to, or "" when there is none; the reply is dropped once sending starts.
     */
    public Completable sendMessage(Context context, C center, Channel channel, MessageType messageType, List<RecipientItem> recipients,
                                   List<String> destinations, String sender, String nameType,
                                   String message, List<AttachmentItem> attachmentItems) {
        // The reply key is evaluated when sendMessage is called, before doOnSubscribe clears
        // replyMessageContent, so this send still carries it. Only successful completion publishes
        // ACTION_SEND_NEW_MESSAGE.
        return outboxMessageService.addMessage(context, center, channel, accountService.getUsername(), sender, message,
                message, attachmentItems, new Date(), messageType.toString(), recipients, destinations,
                nameType, false, false, null, isBroadcast(),
                Optional.ofNullable(replyMessageContent)
                        .map(content -> content.getMessageItem().getOutboxMessageKey())
                        .map(String::valueOf)
                        .orElse(""))
                .doOnSubscribe(disposable -> replyMessageContent = null)
                .doOnComplete(() -> messageSubject.onNext(ACTION_SEND_NEW_MESSAGE));
    }

    /**
     * Sends to the selected contact, which must be set. The contact type picks the recipient:
     * Group gives "staffgroup", Student gives "student" and Staff gives "staff", each with the
     * contact ID. Center gives group "staff" with recipient "center". Other types leave the
     * RecipientItem's fields unset.
     */
    public Completable sendMessage(Context context, Channel channel, String message, List<AttachmentItem> attachments) {
        MessageContactRecord messageContact = getSelectContact().getMessageContact();
        C center = centerService.getCenter(messageContact.getCenterKey());
        RecipientItem recipient = new RecipientItem();
        if (messageContact.getMessageContactType() == MessageContactType.Group) {
            recipient.setGroup("staffgroup");
            recipient.setRecipient(messageContact.getMessageContact());
        } else if (messageContact.getMessageContactType() == MessageContactType.Student) {
            recipient.setGroup("student");
            recipient.setRecipient(messageContact.getMessageContact());
        } else if (messageContact.getMessageContactType() == MessageContactType.Staff) {
            recipient.setGroup("staff");
            recipient.setRecipient(messageContact.getMessageContact());
        } else if (messageContact.getMessageContactType() == MessageContactType.Center) {
            recipient.setGroup("staff");
            recipient.setRecipient("center");
        }
        // No extra destinations are sent, and a center sender goes out as "center" instead of the
        // stored value.
        ArrayList<String> destinations = new ArrayList<>();
        String sender = isSelectCenterAsSender() ? "center" : getSender();
        String nameType = "";
        // Center contacts share the "Staff" name type with staff; types without a case keep an
        // empty name type.
        switch (messageContact.getMessageContactType()) {
            case Center:
            case Staff: nameType = "Staff"; break;
            case Lead: nameType = "Lead"; break;
            case Group: nameType = "Group"; break;
            case Student: nameType = "Student"; break;
        }
        // Messages sent this way are always General.
        return sendMessage(context, center, channel, MessageType.General, Collections.singletonList(recipient), destinations,
                sender, nameType, message, attachments);
    }

    /**
     * Disposes the logging subscription through RxUtils when the object is garbage collected.
     */
    @Override
    protected void finalize() throws Throwable {
        RxUtils.finalize(disposable);
        super.finalize();
    }

    /**
     * Deletes inbox messages with one request per center. Inbox keys are grouped by center key and
     * joined with commas, so keys 5 and 7 in one center and 9 in another give the requests "5,7"
     * and "9". Completable.concat runs them one after another and stops at the first failure,
     * which is logged. With no messages, no request is made and it still completes and publishes
     * the action.
     */
    @SafeVarargs
    public final Completable delete(M... messages) {
        return Completable.concat(
                Stream.ofNullable(Stream.ofNullable(messages)
                                .collect(Collectors.groupingBy(
                                        AbstractMessage::getCenterKey,
                                        Collectors.mapping(
                                                it -> String.valueOf(it.getInboxMessageKey()),
                                                Collectors.joining(",")))))
                        .map(it -> {
                            C center = centerService.getCenter(it.getKey());
                            UpdateInboxMessageRequest request =
                                    new UpdateInboxMessageRequest(center, it.getValue());
                            request.setAction(ACTION_DELETE_MESSAGE);
                            // The delete request carries the strings "parent" and "staff" rather
                            // than an AppType value.
                            request.setAppType(systemInfoService.getAppType() == SystemInfoService.App.iParent ?
                                    "parent" : "staff");
                            return communicationService.createService(MessageCommunicationService.class)
                                    .updateInboxMessage(request)
                                    .ignoreElement();
                        })
                        .toList())
                .compose(RxUtils.applyCompletableSchedulers())
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .doOnComplete(() -> messageSubject.onNext(ACTION_DELETE_MESSAGE));
    }

    /**
     * Builds the local bubble shown right after sending. It needs a selected contact, uses local
     * content URIs, marks the message General with a loading read status, and quotes the current
     * reply preview. Because subscribing to a send clears that preview, call this before the send
     * is subscribed.
     */
    public MessageContent<M> getSentMessageContent(Context context, String messageDatePattern, String message, List<AttachmentItem> attachments) {
        SimpleDateFormat format = new SimpleDateFormat(messageDatePattern, languageService.getLocale());
        C center = centerService.getCenter(getSelectContact().getCenterKey());
        MessageContent<M> content = new MessageContent<>();
        content.setSender(getSendingMessageSenderName(isSelectCenterAsSender(), center,
                languageService.getLocale(), accountService.getUsername()));
        content.setSenderColor(getSendMessageSenderColor(context));
        content.setDirection(MessageContent.Direction.SENT);
        content.setMessageChannel(languageService.getTitle(center.getCenterkey(), "App"));
        if (attachments.isEmpty()) {
            content.setType(MessageContent.Type.Text);
        } else if (attachments.size() == 1 && attachments.get(0).isAudio()) {
            content.setType(MessageContent.Type.Audio);
        } else {
            content.setType(MessageContent.Type.Photo);
        }
        content.setMessage(message);
        content.setPhotos(Stream.ofNullable(attachments)
                .map(item -> {
                    MessageContentAttachment attachment = new MessageContentAttachment();
                    attachment.setPhotoUrl(item.getUri().toString());
                    attachment.setFileType(item.getFileType());
                    attachment.setThumbnail(item.getUri().toString());
                    attachment.setUri(true);
                    attachment.setAngle(item.getAngle());
                    attachment.setPdfFileName(PhotoStorageUtils.getFileName(context, item.getUri()));
                    int[] size;
                    // Images and videos take their pixel size from BitmapUtils; any other
                    // non-audio file gets 0 by 0.
                    if (item.isImage() || item.isVideo()) {
                        size = BitmapUtils.getBitmapSize(context.getContentResolver(), item.getUri());
                    } else if (item.isAudio()) {
                        // Audio attachments store their duration in seconds as both dimensions
                        Duration duration = MediaUtil.getDuration(context, item.getUri()).blockingGet();
                        int seconds = (int) duration.getSeconds();
                        size = new int[]{ seconds, seconds };
                    } else {
                        size = new int[]{ 0, 0 };
                    }
                    attachment.setWidth(size[0]);
                    attachment.setHeight(size[1]);
                    return attachment;
                })
                .toList());
        int messageTypeColor = getMessageTypeColor(context, MessageType.General);
        content.setMessageTypeColor(messageTypeColor);
        content.setMessageType(languageService.getTitle(center.getCenterkey(), MessageType.General.toString()));
        // The current time is always formatted with messageDatePattern; there is no same-day time
        // form here.
        content.setDate(format.format(new Date()));
        content.setReadStatusRes(R.drawable.ic_loading);
        content.setReplyMessage(replyMessageContent);
        return content;
    }

    /**
     * Only messages on the APP or APP_SMS channel sent by the current username can be deleted;
     * every other channel returns false.
     */
    public boolean isDeleteMessage(M item) {
        if (item.getChannel() == Channel.APP || item.getChannel() == Channel.APP_SMS) {
            return TextUtils.equals(item.getSender(), accountService.getUsername());
        }
        return false;
    }

    /**
     * Attachment checks are delegated to the outbox service, which returns the resulting string.
     */
    public String validate(Context context, AttachmentItem item, ILocalization localization) {
        return outboxMessageService.validate(context, item, localization);
    }

    /**
     * Addresses the conversation by center, contact type and contact ID rather than by message
     * keys, sending the "markasunread" action through an outbox update. markAsRead sends
     * "markasread" the same way, and neither publishes on messageSubject.
     */
    public Completable markAsUnread(MessageContact messageContact) {
        C center = centerService.getCenter(messageContact.getCenterKey());
        MessageContactType messageContactType = messageContact.getMessageContactType();
        String messageContactID = messageContact.getMessageContact();
        return outboxMessageService.updateOutboxMessage(center, getAppType(), "markasunread", messageContactType, messageContactID);
    }

    public Completable markAsRead(MessageContact messageContact) {
        C center = centerService.getCenter(messageContact.getCenterKey());
        MessageContactType messageContactType = messageContact.getMessageContactType();
        String messageContactID = messageContact.getMessageContact();
        return outboxMessageService.updateOutboxMessage(center, getAppType(), "markasread", messageContactType, messageContactID);
    }
}
