/*
 * Retrofit interface for the account calls, all sent to ischool3.php. The availability check is a
 * GET whose query parameters come from the request object used as a query map; the other four are
 * POSTs with a body object. Login and reset-password replies are parsed into response types.
 * Availability, change-password and logout return a raw ResponseBody, which the caller has to
 * close.
 */
package hk.com.solderia.backend.authentication.communication;

import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.communication.data.login.ResetPasswordResponse;
import hk.com.solderia.backend.authentication.communication.request.ChangePasswordRequest;
import hk.com.solderia.backend.authentication.communication.request.CheckDatabaseAvailabilityRequest;
import hk.com.solderia.backend.authentication.communication.request.LoginRequest;
import hk.com.solderia.backend.authentication.communication.request.LogoutRequest;
import hk.com.solderia.backend.authentication.communication.request.ResetPasswordRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The account calls. Replies without a body to read fail with an HTTP error when the server
 * refuses them.
 */
public interface AccountCommunicationService {

    @GET("ischool3.php")
    Single<ResponseBody> checkDatabaseAvailability(@QueryMap CheckDatabaseAvailabilityRequest request);

    @POST("ischool3.php")
    Single<LoginResponse> login(@Body LoginRequest request);

    @POST("ischool3.php")
    Single<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    /**
     * AccountService stores the new password only after this call succeeds.
     */
    @POST("ischool3.php")
    Single<ResponseBody> changePassword(@Body ChangePasswordRequest request);

    @POST("ischool3.php")
    Single<ResponseBody> logout(@Body LogoutRequest request);
}
