/*
 * Sends outbox message changes to the backend as multipart form posts and fetches per-message read
 * status. Adding and editing a message both go through saveMessage, which checks PDF attachments,
 * adds the text, recipient and reply-class fields, and adds each attachment as a file part. The
 * other update methods each build a smaller form with their own action. Every form carries
 * postaction "updateoutboxmessage2" and is posted through updateOutboxMessage on the
 * MessageCommunicationService created by communicationService. Each body is built inside
 * Single.create, so the work runs only on subscription, and any exception becomes an error signal.
 * The held outbox message and hot news expiry date are only set and read by callers; no method
 * here reads them.
 */
package hk.com.solderia.backend.message.service;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.annimon.stream.Stream;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.message.communication.MessageCommunicationService;
import hk.com.solderia.backend.message.communication.request.RetrieveReadMessageStatusRequest;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.data.MessageReadStatus;
import hk.com.solderia.backend.message.data.OutboxMessage;
import hk.com.solderia.backend.message.data.RecipientItem;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.backend.util.media.MediaUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * C is the center record type shared by the injected CenterService and AccountService.
 */
public class OutboxMessageService<C extends AbstractCenterRecord> {

    private final static Logger LOGGER = LoggerFactory.getLogger(OutboxMessageService.class);

    /**
     * Resolves a center record from an outbox message's center key when a caller passes only the
     * message.
     */
    private final CenterService<C> centerService;
    /**
     * Supplies the current username for edits and the size limit in megabytes used by validate.
     */
    private final AccountService<C, ?> accountService;
    private final LanguageService languageService;
    private final BackendServerHttpCommunicationService communicationService;
    /**
     * Used only by validate, to open a PDF and count its pages.
     */
    private final PdfiumCore pdfiumCore;

    private Date hotNewsExpiryDate;

    private OutboxMessage mOutboxMessage;


    public OutboxMessageService(CenterService<C> centerService,
                                AccountService<C, ?> accountService,
                                LanguageService languageService,
                                BackendServerHttpCommunicationService communicationService,
                                PdfiumCore pdfiumCore) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.languageService = languageService;
        this.communicationService = communicationService;
        this.pdfiumCore = pdfiumCore;
    }


    public OutboxMessage getOutboxMessage() {
        return mOutboxMessage;
    }

    public void setOutboxMessage(OutboxMessage outboxMessage) {
        mOutboxMessage = outboxMessage;
    }

    public Date getHotNewsExpiryDate() {
        return hotNewsExpiryDate;
    }

    public void setHotNewsExpiryDate(Date hotNewsExpiryDate) {
        this.hotNewsExpiryDate = hotNewsExpiryDate;
    }


    /**
     * The center is looked up from the message's own key, so read status is always queried against
     * the center that owns the message. The request goes out only when the returned Single is
     * subscribed, on the schedulers that RxUtils.applySingleSchedulers sets.
     */
    public Single<List<MessageReadStatus>> getMessageReadStatus(OutboxMessage outboxMessage) {
        C curCenter = centerService.getCenter(outboxMessage.getCenterkey());
        RetrieveReadMessageStatusRequest request = new RetrieveReadMessageStatusRequest(curCenter, outboxMessage);

        return communicationService
                .createService(MessageCommunicationService.class)
                .retrieveReadMessageStatus(request)
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Delegates to saveMessage with addFlag true and outboxMessageKey 0, so the form says "Add"
     * and carries no outboxmessagekey. Composer, sender, the broadcast flag and the reply-to key
     * come from the caller.
     */
    public Completable addMessage(Context context,
                                  C record,
                                  Channel channel,
                                  String composer,
                                  String sender,
                                  String txtChinese,
                                  String txtEnglish,
                                  List<AttachmentItem> attachments,
                                  Date startDateTime,
                                  String messageType,
                                  List<RecipientItem> recipients,
                                  List<String> replyClassKeys,
                                  String recipientType,
                                  boolean draft,
                                  boolean isHotNews,
                                  Date hotNewsExpiry,
                                  boolean fromBroadcastMsg,
                                  String replyToMessageKey) {

        return saveMessage(context, true, draft, record, channel, composer, sender, txtChinese, txtEnglish, startDateTime, messageType, recipientType, recipients, replyClassKeys, attachments, isHotNews, hotNewsExpiry, 0, fromBroadcastMsg, replyToMessageKey);
    }


    public Completable updateMessage(Context context,
                                     C record,
                                     Channel channel,
                                     String txtChinese,
                                     String txtEnglish,
                                     List<AttachmentItem> attachments,
                                     Date startDateTime,
                                     String messageType,
                                     List<RecipientItem> recipients,
                                     List<String> replyClassKeys,
                                     String recipientType,
                                     boolean draft,
                                     int outboxMessageKey,
                                     boolean isHotNews,
                                     Date hotNewsExpiry) {

        // Edits always send the current username as both composer and sender, a
        // broadcastmessageflag of "N" and an empty replytomessagekey, whatever the original
        // message held.
        return saveMessage(context, false, draft, record, channel, accountService.getUsername(), accountService.getUsername(), txtChinese, txtEnglish, startDateTime, messageType, recipientType, recipients, replyClassKeys, attachments, isHotNews, hotNewsExpiry, outboxMessageKey, false, "");
    }

    /**
     * Changes only the hot news flag and expiry of an existing message. A date that
     * DateUtils.isInvalid rejects is sent as an empty hn_expiry_date; saveMessage leaves that
     * field out in the same case.
     */
    public Completable updateMessageHotNewsSetting(OutboxMessage outboxMessage, boolean isHotNews, Date scheduledDateTime) {
        // The center is resolved eagerly, before subscription. Only the form building is deferred.
        C curCenter = centerService.getCenter(outboxMessage.getCenterkey());

        return Single.<RequestBody>create(emitter -> emitter.onSuccess(
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("action", "Edit")
                        .addFormDataPart("centerdb", curCenter.getCenterdb())
                        .addFormDataPart("centerkey", String.valueOf(curCenter.getCenterkey()))
                        .addFormDataPart("postaction", "updateoutboxmessage2")
                        .addFormDataPart("hotnews", isHotNews ? "Yes" : "No")
                        .addFormDataPart("hn_expiry_date", DateUtils.isInvalid(scheduledDateTime) ? "" : DateFormatter.format(scheduledDateTime))
                        .addFormDataPart("outboxmessagekey", String.valueOf(outboxMessage.getOutboxmessagekey()))
                        .build()
        ))
                .flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement()
                )
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * Sends action "Unread" for one recipient and message contact. No outboxmessagekey is sent.
     */
    public Completable markAsUnread(C curCenter, String recipient, String messageContact) {
        return Single.<RequestBody>create(emitter -> emitter.onSuccess(
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("action", "Unread")
                        .addFormDataPart("centerdb", curCenter.getCenterdb())
                        .addFormDataPart("centerkey", String.valueOf(curCenter.getCenterkey()))
                        .addFormDataPart("postaction", "updateoutboxmessage2")
                        .addFormDataPart("recipient", recipient)
                        .addFormDataPart("messagecontact", messageContact)
                        .build()
        ))
                .flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement()
                )
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * General update whose action is chosen by the caller. appType and messageContactType are sent
     * as their toString values.
     */
    public Completable updateOutboxMessage(C curCenter, AppType appType, String action, MessageContactType messageContactType, String messageContact) {
        return Single.<RequestBody>create(emitter -> emitter.onSuccess(
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("action", action)
                        .addFormDataPart("apptype", appType.toString())
                        .addFormDataPart("centerdb", curCenter.getCenterdb())
                        .addFormDataPart("centerkey", String.valueOf(curCenter.getCenterkey()))
                        .addFormDataPart("postaction", "updateoutboxmessage2")
                        .addFormDataPart("messagecontacttype", messageContactType.toString())
                        .addFormDataPart("messagecontact", messageContact)
                        .build()
        ))
                .flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement()
                )
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * Takes the concrete istaff CenterRecord rather than C. It clears hot news by sending an
     * "Edit" with hotnews "No" and imagechanged "No", the same imagechanged value saveMessage
     * sends when there are no attachments.
     */
    public Completable deleteHotNews(CenterRecord curCenter, int outboxMessageKey) {
        return Single.<RequestBody>create(emitter -> {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("action", "Edit")
                    .addFormDataPart("automessageflag", "N")
                    .addFormDataPart("centerdb", curCenter.getCenterdb())
                    .addFormDataPart("centerkey", String.valueOf(curCenter.getCenterkey()))
                    .addFormDataPart("postaction", "updateoutboxmessage2")
                    .addFormDataPart("hotnews", "No");
            builder.addFormDataPart("outboxmessagekey", String.valueOf(outboxMessageKey));
            builder.addFormDataPart("imagechanged", "No");

            emitter.onSuccess(
                    builder.build()
            );
        })
                .flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement()
                )
                .compose(RxUtils.applyCompletableSchedulers());
    }


    /**
     * Returns a localized error text, or "" when the item passes. PDFs get a type check, a parse
     * check and a size check. Videos get a size check. Audio gets a size check and then a duration
     * check. Any other item, such as an image, always returns "".
     */
    public String validate(Context context, AttachmentItem item, ILocalization localization) {
        if (item.isPDF()) {
            String pdfError = localization.getTitle("Invalid PDF file");
            Uri mPDFUri = item.getUri();

            String fileType = PhotoStorageUtils.getFileType(context, mPDFUri);
            // PhotoStorageUtils must report exactly "pdf". Any other value, null included, fails
            // before the file is opened.
            if (!TextUtils.equals(fileType, "pdf")) {
                return pdfError;
            }

            PdfDocument pdf = null;
            ParcelFileDescriptor mFileDescriptor = null;
            boolean isPDFValid;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                mFileDescriptor = contentResolver.openFileDescriptor(mPDFUri, "r");
                // Pdfium parses the file through the descriptor. Any exception from opening or
                // parsing is caught below and marks the PDF invalid.
                pdf = pdfiumCore.newDocument(mFileDescriptor);

                // Check number of pages in the PDF
                int pageCount = pdfiumCore.getPageCount(pdf);
                // A document that opens and reports zero or more pages counts as valid.
                isPDFValid = pageCount >= 0;
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                isPDFValid = false;
            } finally {
                // Once a document was created it is closed through pdfiumCore. The descriptor is
                // closed directly only when opening succeeded but parsing did not create a
                // document.
                if (pdf != null) {
                    pdfiumCore.closeDocument(pdf);
                } else if (mFileDescriptor != null) {
                    try {
                        mFileDescriptor.close();
                    } catch (IOException e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                }
            }

            if (!isPDFValid) {
                return pdfError;
            }

            // The limit is in megabytes. For example, 10 gives 10 * 1024 * 1024 = 10,485,760
            // bytes, so a 10,485,761-byte file fails. The cast to long before multiplying keeps a
            // limit of 2048 (2,147,483,648 bytes) from overflowing int.
            int maxAttachmentSize = accountService.getMaxPdfSize();
            long fileSize = PhotoStorageUtils.getFileSize(context, mPDFUri);
            if (fileSize > (long) maxAttachmentSize * 1024 * 1024) {
                // "%@1" in the localized title is filled with the limit. A newline is appended to
                // the text.
                return localization.getTitle("File cannot exceed %@1MB limit", String.valueOf(maxAttachmentSize)) + "\n";
            }
        } else if (item.isVideo()) {
            Uri mContentUri = item.getUri();
            // Video and audio use the same limit that getMaxPdfSize returns for PDFs.
            int maxAttachmentSize = accountService.getMaxPdfSize();
            long fileSize = PhotoStorageUtils.getFileSize(context, mContentUri);
            if (fileSize > (long) maxAttachmentSize * 1024 * 1024) {
                return localization.getTitle("File cannot exceed %@1MB limit", String.valueOf(maxAttachmentSize)) + "\n";
            }
        } else if (item.isAudio()) {
            Uri mAudioUri = item.getUri();
            int maxAttachmentSize = accountService.getMaxPdfSize();
            long fileSize = PhotoStorageUtils.getFileSize(context, mAudioUri);
            if (fileSize > (long) maxAttachmentSize * 1024 * 1024) {
                return localization.getTitle("File cannot exceed %@1MB limit", String.valueOf(maxAttachmentSize)) + "\n";
            }

            // blockingGet blocks the calling thread until MediaUtil yields the duration. The size
            // check runs first, so an oversize file is rejected without reading its duration.
            Duration duration = MediaUtil.getDuration(context, mAudioUri).blockingGet();
            // Anything shorter than one second is rejected: 999 ms fails, exactly 1 s passes.
            if (duration.compareTo(Duration.ofSeconds(1)) < 0) {
                return localization.getTitle("Voice cannot less than 1 second") + "\n";
            }
        }

        // saveMessage treats this empty result as "valid" through TextUtils.isEmpty.
        return "";
    }

    /**
     * Shared by addMessage and updateMessage. It builds the whole form on subscription, then posts
     * it. addFlag chooses "Add" or "Edit", and outboxMessageKey 0 means no key is sent.
     */
    private Completable saveMessage(Context context,
                                    boolean addFlag,
                                    boolean draft,
                                    C record,
                                    Channel channel,
                                    String composer,
                                    String sender,
                                    String txtChinese,
                                    String txtEnglish,
                                    Date startDateTime,
                                    String messageType,
                                    String recipientType,
                                    List<RecipientItem> recipients,
                                    List<String> replyClassKeys,
                                    List<AttachmentItem> attachments,
                                    boolean isHotNews,
                                    Date hotNewsExpiry,
                                    int outboxMessageKey,
                                    boolean fromBroadcastMsg,
                                    String replyToMessageKey) {
        // Error texts are localized for the record's center. The center key is supplied through a
        // method reference.
        final ILocalization localization = new Localization(languageService,
                record::getCenterkey);

        return Single.<RequestBody>create(emitter -> {
            // Only PDF items are validated here. The first non-empty message is thrown as
            // SendMessageException, which Single.create turns into an error signal, so nothing is
            // posted.
            if (attachments != null) {
                for (AttachmentItem item : attachments) {
                    if (item.isPDF()) {
                        final String message = validate(context, item, localization);
                        if (!TextUtils.isEmpty(message)) {
                            throw new SendMessageException(message);
                        }
                    }
                }
            }

            // status "D" marks a draft, and a sent message gets an empty status. The start time
            // uses the server date-time format.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("action", addFlag ? "Add" : "Edit")
                    .addFormDataPart("automessageflag", "N")
                    .addFormDataPart("centerdb", record.getCenterdb())
                    .addFormDataPart("centerkey", String.valueOf(record.getCenterkey()))
                    .addFormDataPart("channel", channel.getName())
                    .addFormDataPart("composer", composer)
                    .addFormDataPart("messagechinese", txtChinese)
                    .addFormDataPart("messageenglish", txtEnglish)
                    .addFormDataPart("messagestarttime", DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(startDateTime))
                    .addFormDataPart("messagetype", messageType)
                    .addFormDataPart("notificationqueuedflag", "")
                    .addFormDataPart("postaction", "updateoutboxmessage2")
                    .addFormDataPart("recipienttype", recipientType)
                    .addFormDataPart("sender", sender)
                    .addFormDataPart("hotnews", isHotNews ? "Yes" : "No")
                    .addFormDataPart("status", draft ? "D" : "")
                    .addFormDataPart("replytomessagekey", replyToMessageKey)
                    .addFormDataPart("broadcastmessageflag", fromBroadcastMsg ? "Y" : "N");
            // addMessage passes 0, so a new message carries no key, while an edit must pass the
            // existing key.
            if (outboxMessageKey != 0) {
                builder.addFormDataPart("outboxmessagekey", String.valueOf(outboxMessageKey));
            }
            // The expiry is added only when DateUtils accepts it. Otherwise the field is absent.
            if (!DateUtils.isInvalid(hotNewsExpiry)) {
                builder.addFormDataPart("hn_expiry_date", DateFormatter.format(hotNewsExpiry));
            }

            // recipients must not be null. Each entry becomes two indexed fields. For example, two
            // recipients produce recipientgroup[0][group], recipientgroup[0][recipient],
            // recipientgroup[1][group] and recipientgroup[1][recipient].
            for (int i = 0; i < recipients.size(); i++) {
                RecipientItem item = recipients.get(i);
                builder.addFormDataPart("recipientgroup[" + i + "][group]", item.getGroup());
                builder.addFormDataPart("recipientgroup[" + i + "][recipient]", item.getRecipient());
            }
            // An empty list still sends one empty recipientgroup field, so the key is always
            // present.
            if (recipients.isEmpty()) {
                builder.addFormDataPart("recipientgroup", "");
            }


            // A null or empty list sends one empty parentnoteclasskeys field. Otherwise each key
            // is sent as parentnoteclasskeys[i][classkey].
            if (replyClassKeys == null || replyClassKeys.isEmpty()) {
                builder.addFormDataPart("parentnoteclasskeys", "");
            } else {
                Stream.ofNullable(replyClassKeys)
                        .forEachIndexed((i, classKey) -> builder.addFormDataPart("parentnoteclasskeys[" + i + "][classkey]", classKey));
            }


            // imagechanged is "Yes" whenever at least one attachment is given, even if none of
            // them produces a file part.
            if (attachments == null || attachments.isEmpty()) {
                builder.addFormDataPart("imagechanged", "No");
            } else {
                ContentResolver contentResolver = context.getContentResolver();
                builder.addFormDataPart("imagechanged", "Yes");
                for (int i = 0; i < attachments.size(); i++) {
                    AttachmentItem item = attachments.get(i);
                    Uri uri = item.getUri();
                    String filename = PhotoStorageUtils.getFileName(context, uri);
                    int angle = item.getAngle();

                    RequestBody requestBody;

                    // The PDF is streamed from the content resolver only when OkHttp writes the
                    // body. The stream is reopened on each writeTo call and closed by
                    // try-with-resources.
                    if (item.isPDF()) {
                        LOGGER.debug("URI Path:{}, toString:{}", uri.getPath(), uri);
                        requestBody = new RequestBody() {
                            @Override
                            public MediaType contentType() {
                                return MediaType.parse("application/pdf");
                            }

                            @Override
                            public void writeTo(BufferedSink bufferedSink) throws IOException {
                                try (Source source = Okio.source(contentResolver.openInputStream(uri))) {
                                    bufferedSink.writeAll(source);
                                }
                            }
                        };

                    } else if (item.isVideo()) {
                        LOGGER.debug("URI Path:{}, toString:{}", uri.getPath(), uri);
                        // The video content type is looked up once, before the body is created.
                        // contentType then returns that cached value.
                        String mediaType = PhotoStorageUtils.getContentType(context, uri);
                        requestBody = new RequestBody() {
                            @Override
                            public MediaType contentType() {
                                LOGGER.debug("MediaType: {}", mediaType);
                                return MediaType.parse(mediaType);
                            }

                            @Override
                            public void writeTo(BufferedSink bufferedSink) throws IOException {
                                try (Source source = Okio.source(contentResolver.openInputStream(uri))) {
                                    bufferedSink.writeAll(source);
                                }
                            }
                        };
                        // The file name is replaced with video<index>.<extension>. An extension
                        // that MimeTypeMap cannot find in the URI defaults to mp4, so the third
                        // item of a content URI with no extension becomes "video2.mp4".
                        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                        if ("".equals(extension))
                            extension = "mp4";
                        filename = String.format(Locale.getDefault(), "video%d.%s", i, extension);
                    } else if (item.isImage()) {
                        // The image is processed by BitmapUtils.uploadPhoto with the item's
                        // rotation angle and held fully in memory as bytes. The part is created
                        // without a media type and keeps the resolved file name.
                        requestBody = RequestBody.create(BitmapUtils.uploadPhoto(context, contentResolver, uri, angle).toByteArray());
                    } else if (item.isAudio()) {
                        LOGGER.debug("URI Path:{}, toString:{}", uri.getPath(), uri);
                        // Audio is always labelled audio/mp3, whatever the actual file format.
                        String mediaType = "audio/mp3";
                        requestBody = new RequestBody() {
                            @Override
                            public MediaType contentType() {
                                LOGGER.debug("MediaType: {}", mediaType);
                                return MediaType.parse(mediaType);
                            }

                            @Override
                            public void writeTo(BufferedSink bufferedSink) throws IOException {
                                try (Source source = Okio.source(contentResolver.openInputStream(uri))) {
                                    bufferedSink.writeAll(source);
                                }
                            }
                        };
                        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                        // Unlike video there is no fallback extension, so an empty extension gives
                        // a name such as "audio0.".
                        filename = String.format(Locale.getDefault(), "audio%d.%s", i, extension);
                    } else {
                        // Items of no known type produce no part. The index still advances, so
                        // part names can skip numbers, such as "0" and "2".
                        requestBody = null;
                    }

                    if (requestBody != null) {
                        LOGGER.debug("Filename: {}, URI: {}, angle: {}", filename, uri.toString(), angle);
                        // Each part is named by the attachment's list index.
                        builder.addFormDataPart(String.valueOf(i), filename, requestBody);
                    }
                }
            }
            // Building succeeds only after every part is added. Errors from validation or from
            // uploadPhoto reach doOnError below, while errors from streaming a file surface later,
            // during the post.
            emitter.onSuccess(builder.build());
        })
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement()
                )
                .compose(RxUtils.applyCompletableSchedulers());
    }


    /**
     * A checked exception whose message is the localized text from validate. saveMessage throws it
     * inside Single.create, and it reaches subscribers as the error of the returned Completable.
     */
    public static class SendMessageException extends Exception {
        public SendMessageException(String msg) {
            super(msg);
        }
    }
}
