/*
 * Supplies the parent app's theme, HTTP client, message service, detail fragment and localisation
 * to the shared single-conversation screen. Its fields are set by
 * MessageContactDetailActivity_MembersInjector, and getOkHttpClient and getMessageService return
 * null until then.
 */
package hk.com.solderia.iparent.messages;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailActivity;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailFragment;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * One conversation of the parent, with the selected contact.
 */
public class MessageContactDetailActivity extends AbstractMessageContactDetailActivity<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage> {

    @Inject iParentMessageService messageService;
    @Inject LanguageService languageService;
    @Inject OkHttpClient okHttpClient;

    @Override
    public int getThemeRes() {
        return R.style.AppThemeIParent_Organ;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public AbstractMessageContactDetailFragment<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage> getMessageContactDetailFragment() {
        // Returns a new fragment on every call; a caller needing one instance must keep the first.
        return new MessageContactDetailFragment();
    }

    @Override
    public MessageService<CenterRecord, ParentStudentRecord, iParentMessage> getMessageService() {
        return messageService;
    }

    /**
     * Titles of the selected contact's center.
     */
    @Override
    public ILocalization getLocalization() {
        // A new Localization on each call. The lambda reads messageService only when it runs, so
        // the contact is looked up then, not when this method is called. With no selected contact
        // the Optional is empty and the key is 0; a contact at center 12 gives 12.
        return new Localization(languageService,
                () -> Optional.ofNullable(messageService.getSelectContact()).map(MessageContactContent::getCenterKey).orElse(0));
    }
}
