/*
 * Posts a self check-in for the scanned QR code. The request is built from the current state of
 * other services: the selected centre, the selected student, the login name and the device
 * identifier. It is sent through a Retrofit service created by the backend communication service,
 * and the reply is delivered on the main thread. The request is assembled when selfCheckIn is
 * called, not when the Single is subscribed, so a later change of selection does not affect a
 * Single already returned.
 */
package hk.com.solderia.backend.attendance.services;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.attendance.communication.CheckInCommunicationService;
import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.attendance.communication.request.SelfCheckInRequest;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import io.reactivex.Single;

/**
 * Checks the selected student in at the selected centre with the centre's QR code.
 */
public class CheckInService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    private final CenterService<C> centerService;
    private final StudentService<S, C> studentService;
    private final BackendServerHttpCommunicationService communicationService;
    private final AccountService<C, S> accountService;
    private final SystemInfoService<?> systemInfoService;

    public CheckInService(CenterService<C> centerService,
                          StudentService<S, C> studentService,
                          BackendServerHttpCommunicationService communicationService,
                          AccountService<C, S> accountService,
                          SystemInfoService<?> systemInfoService) {
        this.centerService = centerService;
        this.studentService = studentService;
        this.communicationService = communicationService;
        this.accountService = accountService;
        this.systemInfoService = systemInfoService;
    }

    public Single<CheckInResponse> selfCheckIn(String qrCode) {
        // SelfCheckInRequest's constructor reads fields from both the centre and the student. If
        // either service returns null here, this throws at once, before any Single exists, rather
        // than failing through the stream.
        return communicationService.createService(CheckInCommunicationService.class)
                .selfCheckIn(new SelfCheckInRequest(centerService.getSelectCenterRecord(), studentService.getSelectedStudent(), qrCode,
                        accountService.getUsername(), systemInfoService.getDeviceIdentifier()))
                .compose(RxUtils.applySingleSchedulers());
    }
}
