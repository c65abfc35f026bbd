/*
 * Registers the three enrollment fragments for Android member injection and supplies one
 * EnrollmentServices built from the center, subject, student, language and backend communication
 * services. Because the provider is @Singleton, fragments injected from the same component share
 * one EnrollmentServices, and with it its cached filter and selection state.
 */
package hk.com.solderia.iparent.enrollment;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;

import javax.inject.Singleton;

@dagger.Module
public abstract class EnrollmentModule {
    @ContributesAndroidInjector
    abstract EnrollmentRecordsFragment bindEnrollmentRecordsFragment();

    @ContributesAndroidInjector
    abstract EnrollmentRecordDetailViewFragment bindEnrollmentRecordDetailViewFragment();

    @ContributesAndroidInjector
    abstract EnrollmentRecordFilterFragment bindEnrollmentRecordFilterFragment();

    @Singleton
    @Provides
    static EnrollmentServices provideEnrollmentServices(CenterService<CenterRecord> centerService,
                                                        SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                                                        StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                        LanguageService languageService,
                                                        BackendServerHttpCommunicationService backendServerHttpCommunicationService) {
        return new EnrollmentServices(centerService, subjectService, studentService, languageService, backendServerHttpCommunicationService);
    }
}
