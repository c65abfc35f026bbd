/*
 * Supplies the home screen's slider and notification services through static provider methods, so
 * the abstract module itself is never instantiated.
 */
package hk.com.solderia.iparent.notifications;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Singleton;

/**
 * Dagger module of the home screen: the slider's state and the notification list.
 */
@dagger.Module
public abstract class NotificationModule {

    /**
     * Singleton: the component builds one slider service and returns it for every request,
     * including the one the notification service below makes.
     */
    @Singleton
    @Provides
    static ImageSliderService provideImageSliderService(LanguageService languageService,
                                                        CenterService<CenterRecord> centerService) {
        // Built from the language and centre services only.
        return new ImageSliderService(languageService, centerService);
    }

    /**
     * Also one instance per component. It depends on the slider service, so the slider is created
     * first when both are needed.
     */
    @Singleton
    @Provides
    static NotificationService provideNotificationService(AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                          CenterService<CenterRecord> centerService,
                                                          StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                          ILocalization localization,
                                                          BackendServerHttpCommunicationService communicationService,
                                                          SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                                                          ImageSliderService imageSliderService) {
        // Arguments go to the constructor in the order they are declared. The services typed by
        // CenterRecord must match the component's bindings exactly, generics included.
        return new NotificationService(accountService, centerService, studentService, localization, communicationService, subjectService, imageSliderService);
    }
}
