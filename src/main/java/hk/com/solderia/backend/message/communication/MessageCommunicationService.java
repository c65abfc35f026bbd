/*
 * Declares the Retrofit endpoints for messaging, and every one targets the same relative path
 * ischool3.php, so the server tells operations apart only by the parameters or body each request
 * object carries. Reads use GET, with the request object spread into query parameters by
 * @QueryMap, which in Retrofit means each of those request types must be a Map. Writes use POST
 * with a body. Every method returns an RxJava Single that emits one parsed result or one error
 * once subscribed, and no network call is made before then.
 */
package hk.com.solderia.backend.message.communication;

import hk.com.solderia.backend.message.communication.request.RetrieveBroadcastMessageRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveInboxMessageRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveNewContactListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveOutboxMessageRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveReadMessageStatusRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveStaffMessageRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveUnreadMessageCountRequest;
import hk.com.solderia.backend.message.communication.request.UpdateInboxMessageRequest;
import hk.com.solderia.backend.message.communication.response.RetrieveMessageContactListResponse;
import hk.com.solderia.backend.message.communication.response.RetrieveNewContactListResponse;
import hk.com.solderia.backend.message.communication.response.RetrieveStaffMessageResponse;
import hk.com.solderia.backend.message.communication.response.RetrieveUnreadMessageCountResponse;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageReadStatus;
import hk.com.solderia.backend.message.data.MessageRecord;
import hk.com.solderia.backend.message.data.OutboxMessage;
import hk.com.solderia.backend.message.data.istaff.iStaffBroadcastMessage;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MessageCommunicationService {

    /**
     * Posts the request as the serialized body and returns the raw ResponseBody, so the caller
     * must parse the server's reply.
     */
    @POST("ischool3.php")
    Single<ResponseBody> updateInboxMessage(@Body UpdateInboxMessageRequest request);

    @GET("ischool3.php")
    Single<List<AbstractMessage>> retrieveMessageList(@QueryMap RetrieveMessageListRequest request);

    @GET("ischool3.php")
    Single<RetrieveStaffMessageResponse> retrieveStaffMessage(@QueryMap RetrieveStaffMessageRequest request);

    @GET("ischool3.php")
    Single<List<MessageReadStatus>> retrieveReadMessageStatus(@QueryMap RetrieveReadMessageStatusRequest request);

    @GET("ischool3.php")
    Single<List<iStaffBroadcastMessage>> retrieveBroadcastMessage(@QueryMap RetrieveBroadcastMessageRequest request);

    /**
     * The server's count comes back wrapped in a list of response objects rather than as a single
     * object.
     */
    @GET("ischool3.php")
    Single<List<RetrieveUnreadMessageCountResponse>> retrieveUnreadMessageCount(@QueryMap RetrieveUnreadMessageCountRequest request);

    @GET("ischool3.php")
    Single<RetrieveMessageContactListResponse> retrieveMessageContactList(@QueryMap RetrieveMessageContactListRequest request);

    @GET("ischool3.php")
    Single<RetrieveNewContactListResponse> retrieveNewContactList(@QueryMap RetrieveNewContactListRequest request);

    @GET("ischool3.php")
    Single<List<MessageRecord>> retrieveInboxMessage(@QueryMap RetrieveInboxMessageRequest request);

    @GET("ischool3.php")
    Single<List<OutboxMessage>> retrieveOutboxMessage(@QueryMap RetrieveOutboxMessageRequest request);

    /**
     * Takes an already built RequestBody instead of a typed request, so the caller decides the
     * body's content and media type; the reply is returned unparsed.
     */
    @POST("ischool3.php")
    Single<ResponseBody> updateOutboxMessage(@Body RequestBody request);
}
