/*
 * A Retrofit interface for the payment calls, both aimed at ischool3.php. The GET sends a
 * ServerGetRequest map as query parameters, and the POST sends an OnlinePaymentRequest as a
 * serialized body. Each returns an RxJava Single that emits one parsed reply or an error.
 */
package hk.com.solderia.backend.payment.communication;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.payment.communication.request.OnlinePaymentRequest;
import hk.com.solderia.backend.payment.communication.response.OnlinePaymentRequestResponse;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PaymentCommunicationService {

    /**
     * The action name travels inside the query map, so any ServerGetRequest subclass can be
     * passed.
     */
    @GET("ischool3.php")
    Single<RetrieveParentOutstandingPaymentResponse> retrieveParentOutstandingPayment(@QueryMap ServerGetRequest request);

    /**
     * The body's postaction field picks the server action.
     */
    @POST("ischool3.php")
    Single<OnlinePaymentRequestResponse> requestOnlinePayment(@Body OnlinePaymentRequest request);
}
