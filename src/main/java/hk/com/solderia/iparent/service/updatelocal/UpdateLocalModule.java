/*
 * Dagger module that contributes nine update handlers, one per provider, into a Set<Handler>
 * through @IntoSet. That set is what iParentUpdateLocalDataServices receives in its constructor
 * and from which it looks handlers up by update type. Every handler gets the shared CenterService,
 * plus the service for its own data type. StorageModule is included so its bindings are available
 * to these providers.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.Provides;
import dagger.multibindings.IntoSet;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.handler.InstructorHandler;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.system.StorageModule;

@dagger.Module(includes = {StorageModule.class})
public class UpdateLocalModule {

    // Each provider builds a new handler per call; adding a data type means adding another
    // @IntoSet provider like this one.
    @Provides
    @IntoSet
    Handler provideAttendanceNatureHandler(CenterService<CenterRecord> centerService, AttendanceNatureService<CenterRecord> attendanceNatureService) {
        return new AttendanceNatureHandler(centerService, attendanceNatureService);
    }

    @Provides
    @IntoSet
    Handler provideCalendarHandler(CenterService<CenterRecord> centerService, CalendarService<CenterRecord> calendarService) {
        return new CalendarHandler(centerService, calendarService);
    }

    // The center handler needs only the center service.
    @Provides
    @IntoSet
    Handler provideCenterHandler(CenterService<CenterRecord> centerService) {
        return new CenterHandler(centerService);
    }

    @Provides
    @IntoSet
    Handler provideCenterSettingHandler(CenterService<CenterRecord> centerService, CenterSettingService<CenterRecord> centerSetting) {
        return new CenterSettingHandler(centerService, centerSetting);
    }

    @Provides
    @IntoSet
    Handler provideProductHandler(CenterService<CenterRecord> centerService, ProductService<CenterRecord> product) {
        return new ProductHandler(centerService, product);
    }

    @Provides
    @IntoSet
    Handler provideSubjectHandler(CenterService<CenterRecord> centerService,
                                  SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
        return new SubjectHandler(centerService, subjectService);
    }

    // Titles are handled through the language service.
    @Provides
    @IntoSet
    Handler provideTitleHandler(CenterService<CenterRecord> centerService, LanguageService languageService) {
        return new TitleHandler(centerService, languageService);
    }

    // Besides the center and student services, the student handler also gets the application
    // instance.
    @Provides
    @IntoSet
    Handler provideStudntHandler(CenterService<CenterRecord> centerService,
                                 StudentService<ParentStudentRecord, CenterRecord> studentService,
                                 IParentApplication application) {
        return new StudentHandler(centerService, studentService, application);
    }

    // The instructor handler comes from the shared backend package rather than this one, with its
    // type arguments inferred from the arguments.
    @Provides
    @IntoSet
    Handler provideInstructorHandler(CenterService<CenterRecord> centerService,
                                     InstructorService<CenterRecord> instructorService) {
        return new InstructorHandler<>(centerService, instructorService);
    }


}
