/*
 * Tells Dagger that both attendance tab fragments are injected through Android injection, and
 * supplies the check-in service that the camera fragment's injector asks for. Each fragment
 * binding becomes a subcomponent keyed by the fragment class. The check-in service is built from
 * five services that must be bound elsewhere in the graph.
 */
package hk.com.solderia.iparent.attendance.module;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;

/**
 * The attendance activity's tabs and the check-in service they use.
 */
@Module
public abstract class AttendanceActivityFragmentBindingModule {

    /**
     * Makes Dagger create a subcomponent that injects the code page's language and student
     * services.
     */
    @ContributesAndroidInjector
    abstract ShowAttendanceQRCodeFragment bindShowAttendanceQRCodeFragment();

    /**
     * The subcomponent for the camera page also needs the check-in service, which
     * provideSelfCheckInService below supplies.
     */
    @ContributesAndroidInjector
    abstract CameraScanCodeFragment bindCameraScanCodeFragment();

    /**
     * There is no scope annotation, so every request for this type builds a new CheckInService;
     * two camera fragments injected one after the other each get their own.
     */
    @Provides
    static CheckInService<CenterRecord, ParentStudentRecord> provideSelfCheckInService(CenterService<CenterRecord> centerService,
                                                                                      StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                                                      BackendServerHttpCommunicationService communicationService,
                                                                                      AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                                      SystemInfoService systemInfoService) {
        return new CheckInService<>(centerService, studentService, communicationService, accountService, systemInfoService);
    }
}
