/*
 * Retrofit interface for two GET calls to the same server script. Each request's entries go out as
 * query parameters, and each call emits the parsed list once through a Single, or an error.
 */
package hk.com.solderia.iparent.enrollment.communication;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.data.EnrollmentRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface EnrollmentCommunicationService {

    @GET("ischool3.php")
    Single<List<EnrollmentRecord>> retrieveParentStudentEnrollment(@QueryMap ServerGetRequest request);

    @GET("ischool3.php")
    Single<List<StudentClass>> selectClass(@QueryMap ServerGetRequest request);
}
