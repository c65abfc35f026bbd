/*
 * Declares the messages feature's injection wiring. Three abstract methods register the center
 * fragment, detail activity and detail fragment for Android member injection. Two provider methods
 * build one iParentMessageService from nine backend services and expose that same object under the
 * MessageService type.
 */
package hk.com.solderia.iparent.messages;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Singleton;

@dagger.Module
public abstract class MessageModule {

    @ContributesAndroidInjector
    abstract MessageContactCenterFragment bindMessageCenterFragment();

    @ContributesAndroidInjector
    abstract MessageContactDetailActivity bindMessageContactDetailActivity();

    @ContributesAndroidInjector
    abstract MessageContactDetailFragment bindMessageContactDetailFragment();

    @Singleton
    @Provides
    static iParentMessageService provideiParentMessageService(CenterService<CenterRecord> centerService,
                                                             SystemInfoService systemInfoService,
                                                             InboxMessageService<CenterRecord> inboxMessageService,
                                                             OutboxMessageService<CenterRecord> outboxMessageService,
                                                             BackendServerHttpCommunicationService backendServerHttpCommunicationService,
                                                             AccountService<CenterRecord, ParentStudentRecord> userService,
                                                             InstructorService<CenterRecord> instructorService,
                                                             StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                             LanguageService languageService) {

        return new iParentMessageService(centerService, systemInfoService, inboxMessageService, outboxMessageService, backendServerHttpCommunicationService, userService, instructorService, studentService, languageService);
    }

    @Singleton
    @Provides
    static MessageService provideMessageService(final iParentMessageService messageService) {

        return messageService;
    }
}
