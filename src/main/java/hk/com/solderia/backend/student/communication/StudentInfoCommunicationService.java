/*
 * Retrofit call that posts a student's changed details as a JSON body to the server script and
 * returns the raw reply body unparsed.
 */
package hk.com.solderia.backend.student.communication;

import hk.com.solderia.backend.student.communication.request.UpdateStudentInformationRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StudentInfoCommunicationService {

    @POST("ischool3.php")
    Single<ResponseBody> updateStudentInformation(@Body UpdateStudentInformationRequest request);
}
