/*
 * Supplies the parent app's services and behaviour to the shared conversation-list screen through
 * the abstract base's overrides. These cover the message and center services, the detail screen
 * class, localisation, the refresh after local data is updated, the wait for a center choice and
 * the long-press action. The Localization is built in onAttach from the injected LanguageService
 * and CenterService, so injection must be complete by then. getLocalization returns null before
 * the first attach.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;

import androidx.annotation.NonNull;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactCenterFragment;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailActivity;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The parent's conversations at the selected center. A long press marks a conversation read, or
 * unread when it has no unread message.
 */
public class MessageContactCenterFragment extends AbstractMessageContactCenterFragment<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage> {

    @Inject CenterService<CenterRecord> centerService;
    @Inject iParentMessageService messageService;
    @Inject LanguageService languageService;
    @Inject UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    private ILocalization localization;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Rebuilt on every attach. The selected center key is passed as a method reference rather
        // than a value; centerService is bound when the reference is created, so it must already
        // be injected or this line throws NullPointerException.
        localization = new Localization(languageService, centerService::getSelectCenterKey);
    }

    @Override
    public MessageService<CenterRecord, ParentStudentRecord, iParentMessage> getMessageService() {
        return messageService;
    }

    @Override
    public Class<? extends AbstractMessageContactDetailActivity> getMessageContactDetailActivityClass() {
        return MessageContactDetailActivity.class;
    }

    @Override
    public CenterService<CenterRecord> getCenterService() {
        return centerService;
    }

    /**
     * Brings the students and classes of the selected center up to date.
     */
    @Override
    public Single<UpdateLocalDataResultHelper.Status> afterUpdateLocalData() {
        // A new event on each call, limited to the STUDENT_CLASS update type.
        iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        // Only the currently selected center is updated. singletonList accepts null, so if
        // getSelectCenterRecord returns null the list holds one null element.
        event.setCenterRecords(Collections.singletonList(centerService.getSelectCenterRecord()));
        return resultHelper.subscribe(event, activity);
    }

    /**
     * Completes on the next choice of centers.
     */
    @Override
    public Completable getCenterSelectComplete() {
        // firstOrError takes one item only: the Completable completes on it, and fails with
        // NoSuchElementException if the subject completes without emitting.
        return centerService.getCenterSelectSubject().firstOrError().ignoreElement();
    }

    /**
     * A conversation with unread messages is marked read; any other is marked unread, which the
     * server does to its latest received message.
     */
    @Override
    public Single<MessageContactItem> onLongClickAction(int position, MessageContactItem item) {
        MessageContactContent content = item.getMessageContactContent();
        // The cast throws ClassCastException if the content holds any other contact type.
        MessageContact contact = (MessageContact) content.getMessageContact();
        // Chosen from the count before the call: a count of 3 picks markAsRead and then sets 0,
        // while a count of 0 picks markAsUnread and then sets 1.
        boolean read = content.getUnReadCount() > 0;
        // The local count changes only after the server call completes. On error the item keeps
        // its old count and the Single fails; on success the same item object is emitted.
        return (read ? messageService.markAsRead(contact) : messageService.markAsUnread(contact))
                .doOnComplete(() -> content.setUnReadCount(read ? 0 : 1))
                .toSingleDefault(item);
    }

    @Override
    public ILocalization getLocalization() {
        return localization;
    }
}
