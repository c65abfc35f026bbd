/*
 * Sends leave, make-up and class-confirmation actions for one student class to the server, and
 * fetches the sessions a make-up can take. setStudentClass must be called first. Every public
 * method builds its request at call time from the stored class and the currently selected center,
 * so the class in effect at the moment of the call is the one sent. All change actions go through
 * change, which maps any failure to NoResponse, while the timeslot lookup lets errors through and
 * groups its result by day.
 */
package hk.com.solderia.iparent.classschedule.makeup.services;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.classschedule.communication.ClassScheduleCommunicationService;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.communication.request.AttendanceChangeRequest;
import hk.com.solderia.iparent.classschedule.communication.request.RetrieveMakeupTimeslotRequest;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Leave and make-up of the class set last with setStudentClass, at the selected center. The
 * server applies the center's leave mode: the change is made at once, or sent as a request.
 */
public class SelfMakeupServerService {

    public enum AttendanceChangeResponseStatus {
        Success, QuotaFull, NoResponse, SelectedTimeSlotNoAvailable
    }

    private final CenterService<CenterRecord> centerService;
    private final BackendServerHttpCommunicationService communicationService;
    /**
     * This field is shared by every request and stays null until setStudentClass is called.
     */
    private StudentClass studentClass;

    public SelfMakeupServerService(CenterService<CenterRecord> centerService, BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.communicationService = communicationService;
    }

    public void setStudentClass(StudentClass studentClass) {
        this.studentClass = studentClass;
    }

    /**
     * The sessions the class can be moved to, by day.
     */
    public Single<Map<Date, List<TimeSlot>>> getAvailableMakeupTimeslots() {
        // Slots with equal getDate values share one map entry. For example, three slots falling on
        // two dates give a map of two lists.
        return getService().retrieveAvailableMakeupTimeslot(new RetrieveMakeupTimeslotRequest(centerService.getSelectCenterRecord(), studentClass))
                .map(timeSlots -> Stream.of(timeSlots).collect(Collectors.groupingBy(TimeSlot::getDate)))
                .compose(RxUtils.applySingleSchedulers());
    }

    public Single<AttendanceChangeResponseStatus> confirmAbsent(int attendanceNatureKey, String updatedby) {
        return change(request("confirmabsent", updatedby).setLeaveNature(attendanceNatureKey));
    }

    public Single<AttendanceChangeResponseStatus> cancelAbsent(int attendanceNatureKey, String updatedby) {
        return change(request("cancelabsent", updatedby).setLeaveNature(attendanceNatureKey));
    }

    public Single<AttendanceChangeResponseStatus> makeup(Date date, String time, String classroom, String instructor, String sinstructor, int attendanceNatureKey, String updatedby) {
        return change(request("makeupclass", updatedby).setTimeSlot(date, time, classroom, instructor, sinstructor).setLeaveNature(attendanceNatureKey));
    }

    /**
     * A make-up whose session is still to be decided.
     */
    public Single<AttendanceChangeResponseStatus> makeupTBD(int attendanceNatureKey, String updatedby) {
        // This sends the same action as makeup but with no time slot set on the request.
        return change(request("makeupclass", updatedby).setLeaveNature(attendanceNatureKey));
    }

    public Single<AttendanceChangeResponseStatus> cancelMakeup(int attendanceNatureKey, String updatedby) {
        return change(request("cancelmakeup", updatedby).setLeaveNature(attendanceNatureKey));
    }

    /**
     * Gives a TBD class the session.
     */
    public Single<AttendanceChangeResponseStatus> confirmClass(Date date, String time, String classroom, String instructor, String sinstructor, int attendanceNatureKey, String updatedby) {
        return change(request("confirmclass", updatedby).setTimeSlot(date, time, classroom, instructor, sinstructor).setLeaveNature(attendanceNatureKey));
    }

    public Single<AttendanceChangeResponseStatus> cancelRequest(String updatedby) {
        // This is the only action sent without a leave nature.
        return change(request("cancelrequest", updatedby));
    }

    private AttendanceChangeRequest request(String action, String updatedby) {
        // The selected center is read on each call, so switching centers between calls changes the
        // target.
        return new AttendanceChangeRequest(action, centerService.getSelectCenterRecord(), studentClass, updatedby);
    }

    /**
     * A request that gets no answer from the server gives NoResponse.
     */
    private Single<AttendanceChangeResponseStatus> change(AttendanceChangeRequest request) {
        // Any error from the call, such as a network or parse failure, becomes NoResponse, so
        // subscribers never see onError. Unlike the timeslot lookup, no scheduler is applied here,
        // so the caller chooses the threads.
        return getService().changeAttendance(request)
                .onErrorReturnItem(AttendanceChangeResponseStatus.NoResponse);
    }

    private ClassScheduleCommunicationService getService() {
        // A service instance is requested on each call and none is kept.
        return communicationService.createService(ClassScheduleCommunicationService.class);
    }
}
