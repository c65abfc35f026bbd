/*
 * Retrofit interface for self check-in: the request object is POSTed as the body to ischool3.php,
 * and the reply is parsed into CheckInResponse.
 */
package hk.com.solderia.backend.attendance.communication;

import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.attendance.communication.request.SelfCheckInRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckInCommunicationService {

    @POST("ischool3.php")
    Single<CheckInResponse> selfCheckIn(@Body SelfCheckInRequest request);
}
