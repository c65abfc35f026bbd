/*
 * Configures the parent app's message-contact detail screen on top of an abstract base fragment.
 * It supplies the injected services and HTTP client, a localization keyed to the contact's center,
 * and the rules for which attachments, sends and deletes are allowed. After the base load
 * completes, it picks a sending student, puts that student's avatar on the message editor and,
 * when several senders exist, turns the avatar into a picker for switching sender. The chosen
 * sender is kept in the message service through setSender, so the avatar shown and later sends
 * depend on that shared state. A per-message view-more sheet offers Reply and Delete actions.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailFragment;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.message.MessageEditor;
import hk.com.solderia.ischool.widget.message.items.OnClickViewMoreListener;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class MessageContactDetailFragment extends AbstractMessageContactDetailFragment<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage>
        implements OnBackCallback {

    @Inject CenterService<CenterRecord> centerService;
    @Inject iParentMessageService messageService;
    @Inject LanguageService languageService;
    @Inject OkHttpClient okHttpClient;
    @Inject StudentService<ParentStudentRecord, CenterRecord> studentService;

    /**
     * Built in onAttach and returned by getLocalization; it is null until the fragment has been
     * attached.
     */
    private ILocalization localization;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The center key is given as a lambda, so Localization reads it from the services when it
        // needs it instead of capturing it at attach time. It uses the selected contact's center
        // key and falls back to the globally selected center when no contact is selected.
        localization = new Localization(languageService,
                () -> Optional.ofNullable(messageService.getSelectContact())
                        .map(MessageContactContent::getCenterKey)
                        .orElse(centerService.getSelectCenterKey()));
    }

    /**
     * This getter and the next two hand the base class the injected instances as they are; no new
     * objects are made per call.
     */
    @Override
    protected MessageService<CenterRecord, ParentStudentRecord, iParentMessage> getMessageService() {

        return messageService;
    }

    @Override
    protected CenterService<CenterRecord> getCenterService() {

        return centerService;
    }

    @Override
    protected OkHttpClient getOKHttpClient() {

        return okHttpClient;
    }

    @Override
    protected FileType.IFileType getIFileType() {

        // The returned check allows camera and gallery video only when the contact's center has
        // video messages on and also lets parents send video. Every other file type is allowed.
        return fileType -> {

            if (fileType == FileType.CameraVideo || fileType == FileType.VideoGallery) {

                CenterRecord center = getMessageContactCenter();

                return center.isEnableVideoMessage() && center.isEnableParentSendVideoMessage();
            }

            return true;
        };
    }

    @Override
    public ILocalization getLocalization() {

        return localization;
    }

    @Override
    protected Completable load() {

        // Sender selection is chained with doOnComplete, so it runs only after the base load
        // finishes without error and never when that load fails.
        return super.load()
                .doOnComplete(() -> {

                    // Load avatar

                    CenterRecord center = getMessageContactCenter();

                    // With more than one possible sender, the avatar becomes a picker and the
                    // sender is inferred from the latest message. With one or none, the first
                    // available student is used and avatarOnClickListener is not assigned here.
                    if (messageService.getAvailableSenders().size() > 1) {

                        // This must be assigned before any setAvatar call below, because setAvatar
                        // passes avatarOnClickListener to the editor; assigning it later would
                        // leave the avatar without the picker.
                        avatarOnClickListener = v -> {

                            // The sheet is rebuilt on every tap, so it lists the senders available
                            // and the sender selected at that moment.
                            RecyclerViewBottomSheetDialog<ParentStudentRecord> recyclerViewBottomSheetDialog = new RecyclerViewBottomSheetDialog<>(activity,
                                    R.drawable.message_type_filter_divider, R.color.message_type_filter_bg);
                            recyclerViewBottomSheetDialog.setTitle(getLocalization().getTitle("Sender"));

                            // Stays null when no listed student's key matches the current sender
                            // and is then passed to setItems as null; if keys repeat, the last
                            // match wins.
                            ParentStudentRecord selectedStudent = null;

                            List<CheckableImageItem<ParentStudentRecord>> items = new ArrayList<>();

                            for (ParentStudentRecord student : messageService.getAvailableSenders()) {

                                String image = ServerImageHelper.getStudentImageURL(activity, center, student, ServerImageHelper.getPlaceholderImage(student, R.drawable.ic_boyimage, R.drawable.ic_girlimage));
                                CheckableImageItem<ParentStudentRecord> item = new CheckableImageItem<>(requestManager, student, image, R.drawable.ic_boyimage, LanguageUtils.getStudentName(student));
                                item.setRadius(0);

                                items.add(item);

                                // TextUtils.equals compares the keys and tolerates null on either
                                // side.
                                if (TextUtils.equals(messageService.getSender(), student.getStudentkey())) {

                                    selectedStudent = student;
                                }
                            }

                            recyclerViewBottomSheetDialog.setItems(items, selectedStudent, student -> {

                                // Choosing a student stores its key as the sender and refreshes
                                // the avatar and voice setting through setAvatar.
                                messageService.setSender(student.getStudentkey());

                                setAvatar(binding.messageEditor, center, student);
                            });

                            recyclerViewBottomSheetDialog.show();
                        };

                        // Fallback when the latest message yields no sender: the first
                        // available student.
                        Runnable runnable = () -> {

                            // If no student is available, nothing is set and the editor keeps
                            // whatever avatar it already had.
                            messageService.getFirstAvailableStudent()
                                                    .ifPresent(sender -> {
                                                        LOGGER.debug("Select First Available Student[name={}, key={}] as Sender",
                                                            LanguageUtils.getStudentName(sender), sender.getStudentkey());
                                                        setAvatar(binding.messageEditor, center, sender);
                                                    });
                        };

                        // Only the first entry of messageItems is examined; a null or empty list
                        // goes straight to the fallback.
                        Optional.ofNullable(messageItems)
                                .filterNot(List::isEmpty)
                                .map(list -> list.get(0))
                                .ifPresentOrElse(messageItem -> {

                                    iParentMessage message = messageItem.getMessageContent().getMessageItem();

                                    LOGGER.debug("Message[key={}, type={}, sender={}, received={}, associateid={}]",
                                            message.getInboxMessageKey(), message.getType(), message.getSender(), message.getRecipient(), message.getAssociateID());

                                    Consumer<ParentStudentRecord> consumer = sender -> {

                                        setAvatar(binding.messageEditor, center, sender);
                                    };

                                    // A Received message always looks up its associate ID. A Sent
                                    // message uses the associate ID when the center sent it, and
                                    // the message's sender key otherwise. For example, a Sent
                                    // message not sent by the center, with sender key S, makes S
                                    // the sender if S is among the available senders. Any other
                                    // type uses the fallback.
                                    if ((message.getType() == AbstractMessage.Type.Sent && message.isSendByCenter()) ||
                                            (message.getType() == AbstractMessage.Type.Received && message.isReceivedByCenter())) {

                                        LOGGER.debug("Select Sender with associateid={}", message.getAssociateID());

                                        // geAvailableSender yields nothing when the key is not one
                                        // of the available senders; the first available student is
                                        // then used instead.
                                        messageService.geAvailableSender(message.getAssociateID()).ifPresentOrElse(consumer, runnable);
                                    }
                                    else if (message.getType() == AbstractMessage.Type.Sent) {

                                        LOGGER.debug("Select Sender with sender={}", message.getSender());

                                        messageService.geAvailableSender(message.getSender()).ifPresentOrElse(consumer, runnable);
                                    }
                                    else if (message.getType() == AbstractMessage.Type.Received) {

                                        LOGGER.debug("Select Sender with associateid={}", message.getAssociateID());

                                        messageService.geAvailableSender(message.getAssociateID()).ifPresentOrElse(consumer, runnable);
                                    }
                                    else {

                                        runnable.run();
                                    }
                                }, runnable);
                    }
                    else {

                        // Select Sender when there is only one Student avatar available

                        messageService.getFirstAvailableStudent()
                                .ifPresent(student -> setAvatar(binding.messageEditor, center, student));
                    }
                });
    }

    @Override
    protected void setMessageEditor(MessageEditor messageEditor) {

        // The base setup runs first. Then the whole editor is hidden when isEnableSendMessage is
        // false, leaving the parent no input area.
        super.setMessageEditor(messageEditor);

        messageEditor.setVisibility(isEnableSendMessage() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every sender choice goes through here. It records the student's key as the sender in the
     * message service, then shows the student's image URL, built with a boy or girl placeholder,
     * together with the current avatarOnClickListener. Voice input is turned on only when the
     * center enables voice messages and also lets parents send them.
     */
    private void setAvatar(MessageEditor messageEditor, CenterRecord center, ParentStudentRecord student) {

        String image = ServerImageHelper.getStudentImageURL(activity, center, student, ServerImageHelper.getPlaceholderImage(student, R.drawable.ic_boyimage, R.drawable.ic_girlimage));

        LOGGER.debug("Select Student[name={}, key={}, url={}] as Sender", LanguageUtils.getStudentName(student), student.getStudentkey(), image);

        messageService.setSender(student.getStudentkey());

        messageEditor.setAvatar(image, avatarOnClickListener);
        messageEditor.setEnableVoice(center.isEnableVoiceMessage() && center.isEnableParentSendVoiceMessage());
    }

    @Override
    protected OnClickViewMoreListener<iParentMessage> getOnClickViewMoreListener() {

        // A new action sheet is built for each tap, from the send and delete rules evaluated for
        // that message at that moment.
        return (index, messageContent) -> {

            LOGGER.info("onClick viewMore");
            iParentMessage message = messageContent.getMessageItem();

            RecyclerViewBottomSheetDialog<String> recyclerViewBottomSheetDialog = new RecyclerViewBottomSheetDialog<>(activity, R.color.gray_divider,
                    R.color.clear_color, BottomSheetBehavior.PEEK_HEIGHT_AUTO);
            recyclerViewBottomSheetDialog.setTitle(getLocalization().getTitle("Action"));

            List<CheckableImageItem<String>> items = new ArrayList<>();

            // With both sending and deleting off, the sheet would have no items; here deleting is
            // always allowed, so Delete is always listed.
            if (isEnableSendMessage()) {

                // The string Reply is both the localization key and the item's value. The click
                // handler below matches on these exact strings, so renaming one side alone makes
                // the item do nothing.
                CheckableImageItem<String> reply = new CheckableImageItem<>(null, "Reply", null, -1, getLocalization()
                        .getTitle("Reply"));
                items.add(reply);
            }

            if (isEnableDeleteMessage(message)) {

                CheckableImageItem<String> delete = new CheckableImageItem<>(null, "Delete", null, -1, getLocalization()
                        .getTitle("Delete"));
                items.add(delete);
            }

            // No item is preselected; the handler compares the item's string value, not its
            // position.
            recyclerViewBottomSheetDialog.setItems(items, null, item -> {

                if ("Delete".equals(item)) {

                    onDeleteMessage(index, message);
                }
                else if ("Reply".equals(item)) {

                    onReplyMessage(messageContent);
                }
            });

            recyclerViewBottomSheetDialog.show();

        };
    }

    @Override
    protected boolean isEnableSendMessage() {

        // Sending needs three settings, each checked only if the previous one passed: the center
        // lets parents send messages, the selected contact accepts parent messages, and the first
        // available student may send. A missing contact, contact record or student counts as
        // false.
        boolean enableSendMessage = getMessageContactCenter().isEnableParentSendMessage();

        if (enableSendMessage) { // 全局【家長可發送即時信息】設定開啟

            enableSendMessage = Optional.ofNullable(messageService.getSelectContact())
                    .map(MessageContactContent::getMessageContact)
                    .map(MessageContactRecord::isReceiveParentMessage)
                    .orElse(false);

            if (enableSendMessage) { // 功能【回覆對話】設定開啟

                enableSendMessage = messageService.getFirstAvailableStudent()
                        .map(ParentStudentRecord::isSendMessage)
                        .orElse(false);
            }
        }

        return enableSendMessage;
    }

    @Override
    protected boolean isEnableDeleteMessage(iParentMessage message) {

        // Every message in this screen may be deleted, so the view-more sheet always offers
        // Delete.
        return true;
    }
}
