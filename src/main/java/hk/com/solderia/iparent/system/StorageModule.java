/*
 * Dagger module that builds the parent app's shared services. Each @Provides method constructs one
 * service from repositories, the backend HTTP communication service and, for most of them, the
 * Subject<AccountService.Status> binding. Every provider is @Singleton, so within a component each
 * service is created once. The same instance is then handed to every service that asks for it,
 * which is how CenterService, LanguageService and the student service are shared by the services
 * built on them. Dagger orders construction from the parameter lists: for example, LanguageService
 * and CenterService exist before ILocalization, ILocalization before PhotoService, and
 * ClassScheduleService before StudentCalendarService.
 */
package hk.com.solderia.iparent.system;

import android.app.Application;

import com.shockwave.pdfium.PdfiumCore;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Singleton;

/**
 * The included modules join this one in the same graph, so their bindings can satisfy repository
 * and cache-list parameters requested below; dropping an include leaves those parameter types
 * unbound unless another module supplies them.
 */
@dagger.Module(
        includes = {
                iParentDatabaseModule.class,
                CacheModule.class
        }
)
public class StorageModule {


    // CenterService, ILocalization, OutboxMessageService and InstructorService in this module all
    // take LanguageService, so all four receive this one singleton instance.
    @Provides
    @Singleton
    LanguageService provideLanguageService(Application application,
                                           TitleRepository titleRepository,
                                           SettingRepository settingRepository,
                                           SystemInfoService systemInfoService,
                                           BackendServerHttpCommunicationService communicationService) {

        return new LanguageService(
                application,
                titleRepository,
                settingRepository,
                systemInfoService,
                communicationService
        );

    }

    @Provides
    @Singleton
    ILocalization provideILocalization(LanguageService languageService,
                                       CenterService<CenterRecord> centerService) {
        // The bound method reference captures centerService now but calls getSelectCenterKey only
        // when Localization invokes it, so Localization sees whichever center key is selected at
        // that moment rather than the one current when this provider ran.
        return new Localization(languageService, centerService::getSelectCenterKey);
    }

    // Like the calendar, center, center-setting, product, subject and iParent student services
    // below, this one receives the Subject<AccountService.Status> binding from elsewhere in the
    // graph as a constructor argument.
    @Provides
    @Singleton
    AttendanceNatureService<CenterRecord> provideAttendanceNatureService(LeaveNatureRepository leaveNatureRepository,
                                                                         SystemInfoService systemInfoService,
                                                                         Subject<AccountService.Status> accountStatusSubject) {

        return new AttendanceNatureService<>(
                leaveNatureRepository,
                systemInfoService,
                accountStatusSubject
        );
    }

    @Provides
    @Singleton
    CalendarService<CenterRecord> provideCalendarService(CalendarRepository calendarRepository,
                                                         Subject<AccountService.Status> accountStatusSubject) {

        return new CalendarService<>(calendarRepository, accountStatusSubject);
    }

    // Returns the Subject from the singleton CenterService's getCenterSelectSubject, fetched once
    // because this provider is itself singleton, so classes can inject Subject<List<CenterRecord>>
    // without depending on CenterService.
    @Provides
    @Singleton
    Subject<List<CenterRecord>> provideCenterSelectSubject(CenterService<CenterRecord> centerService) {
        return centerService.getCenterSelectSubject();
    }

    // CenterService needs LanguageService, so LanguageService and its own dependencies are
    // resolved before this constructor runs.
    @Provides
    @Singleton
    CenterService<CenterRecord> provideCenterService(iParentCenterRepository centerRepository,
                                                     LanguageService languageService,
                                                     Subject<AccountService.Status> accountStatusSubject) {

        return new CenterService<>(
                centerRepository,
                languageService,
                accountStatusSubject
        );
    }

    @Provides
    @Singleton
    CenterSettingService<CenterRecord> provideCenterSettingService(CenterSettingRepository centerSettingRepository,
                                                                   Subject<AccountService.Status> accountStatusSubject) {

        return new CenterSettingService<>(centerSettingRepository, accountStatusSubject);
    }

    @Provides
    @Singleton
    ProductService<CenterRecord> provideProductService(ProductRepository productRepository,
                                                       Subject<AccountService.Status> accountStatusSubject) {

        return new ProductService<>(productRepository, accountStatusSubject);
    }

    @Provides
    @Singleton
    ImageUploadService provideImageUploadService(BackendServerHttpCommunicationService communicationService) {

        // Shared singleton that StudentInfoService below receives as its first argument.
        return new ImageUploadService(communicationService);
    }

    @Provides
    @Singleton
    StudentInfoService<CenterRecord, ParentStudentRecord> provideStudentInfoService(ImageUploadService imageUploadService,
                                                                                    BackendServerHttpCommunicationService communicationService) {

        return new StudentInfoService<>(imageUploadService, communicationService);
    }

    @Provides
    @Singleton
    iParentStudentService provideiParentStudentService(iParentParentStudentRecordRepository parentStudentRecordRepository,
                                                       StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService,
                                                       BackendServerHttpCommunicationService communicationService,
                                                       CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> cacheListService,
                                                       Subject<AccountService.Status> accountStatusSubject) {

        // Concrete student service combining the local parent-student record repository,
        // StudentInfoService, the HTTP service, the cache list service and the account-status
        // Subject.
        return new iParentStudentService(
                parentStudentRecordRepository,
                studentInfoService,
                communicationService,
                cacheListService,
                accountStatusSubject
        );
    }

    @Provides
    @Singleton
    StudentService<ParentStudentRecord, CenterRecord> provideStudentService(iParentStudentService studentService) {
        // Creates nothing new. It binds the singleton iParentStudentService to the generic
        // StudentService interface, so ClassScheduleService and any other StudentService consumer
        // get that same object instead of a second student service.
        return studentService;
    }

    @Provides
    @Singleton
    SubjectService<iParentSubjectRecord, CenterRecord> provideSubjectService(iParentSubjectRecordRepository subjectRecordRepository,
                                                                             Subject<AccountService.Status> accountStatusSubject) {

        // The generic type argument is erased at runtime, so passing iParentSubjectRecord.class is
        // how this call hands SubjectService the concrete record type alongside the repository.
        return new SubjectService<>(iParentSubjectRecord.class, subjectRecordRepository, accountStatusSubject);
    }

    // Takes IParentApplication rather than the android Application used by LanguageService, so
    // this provider needs that concrete application type bound in the graph.
    @Provides
    @Singleton
    ClassScheduleService provideClassScheduleService(IParentApplication application,
                                                     CenterService<CenterRecord> centerService,
                                                     StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                     BackendServerHttpCommunicationService communicationService) {

        return new ClassScheduleService(
                application,
                centerService,
                studentService,
                communicationService
        );
    }

    @Provides
    @Singleton
    StudentCalendarService provideStudentCalendarService(CenterService<CenterRecord> centerService,
                                                         CalendarService<CenterRecord> calendarService,
                                                         ClassScheduleService classScheduleService,
                                                         BackendServerHttpCommunicationService communicationService) {

        // ClassScheduleService itself depends on CenterService and the StudentService binding, so
        // building this calendar service pulls in that whole chain.
        return new StudentCalendarService(centerService, calendarService, classScheduleService, communicationService);
    }

    @Provides
    @Singleton
    InboxMessageService<CenterRecord> provideInBoxMessageService(CenterService<CenterRecord> centerService,
                                                                 AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                 BackendServerHttpCommunicationService communicationService) {
        // Inbox and outbox services both receive the AccountService<CenterRecord,
        // ParentStudentRecord> binding together with CenterService and the HTTP service.
        return new InboxMessageService<>(centerService, accountService, communicationService);
    }

    @Provides
    @Singleton
    OutboxMessageService<CenterRecord> provideOutboxMessageService(CenterService<CenterRecord> centerService,
                                                                   AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                   LanguageService languageService,
                                                                   BackendServerHttpCommunicationService communicationService,
                                                                   PdfiumCore core) {

        // Unlike the inbox service, the outbox service additionally takes LanguageService and a
        // PdfiumCore from the graph.
        return new OutboxMessageService<CenterRecord>(centerService, accountService, languageService, communicationService, core);
    }

    @Provides
    @Singleton
    PhotoService<CenterRecord> providePhotoService(AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                   CenterService<CenterRecord> centerService,
                                                   ILocalization localization,
                                                   BackendServerHttpCommunicationService communicationService) {
        // PhotoService takes ILocalization, so creating it also creates Localization, with its
        // deferred center-key lookup, if that has not already happened.
        return new PhotoService<>(accountService, centerService, localization, communicationService);
    }

    @Provides
    @Singleton
    InstructorService<CenterRecord> provideInstructorService(InstructorRepository instructorRepository,
                                                             LanguageService languageService) {

        // Unlike most repository-backed services here, InstructorService gets LanguageService and
        // no account-status Subject.
        return new InstructorService<>(instructorRepository, languageService);
    }

    @Provides
    @Singleton
    CountryCodeService<CenterRecord> provideCountryCodeService(CountryCodeRecordRepository countryCodeRepository) {

        // Needs only its repository: no account-status Subject or communication service.
        return new CountryCodeService<>(countryCodeRepository);
    }

}
