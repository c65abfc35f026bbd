/*
 * Retrofit interface for the class schedule calls. All three go to ischool3.php: the two reads
 * send their request entries as query parameters, and the attendance change sends its request as
 * the POST body.
 */
package hk.com.solderia.iparent.classschedule.communication;

import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.communication.request.AttendanceChangeRequest;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ClassScheduleCommunicationService {

    /**
     * Returns the student's classes parsed as a list.
     */
    @GET("ischool3.php")
    Single<List<StudentClass>> retrieveStudentClass(@QueryMap ServerGetRequest request);

    /**
     * Returns the sessions a class can be moved to.
     */
    @GET("ischool3.php")
    Single<List<TimeSlot>> retrieveAvailableMakeupTimeslot(@QueryMap ServerGetRequest request);

    /**
     * The reply is parsed into the make-up service's status type, not a list.
     */
    @POST("ischool3.php")
    Single<SelfMakeupServerService.AttendanceChangeResponseStatus> changeAttendance(@Body AttendanceChangeRequest request);
}
