/*
 * Retrofit interface that fetches the parent's home screen data with one GET and emits the parsed
 * response once, as an RxJava Single.
 */
package hk.com.solderia.iparent.notifications.communications;

import hk.com.solderia.iparent.notifications.communications.data.request.RetrieveParentNotificationsRequest;
import hk.com.solderia.iparent.notifications.communications.data.response.RetrieveParentNotificationsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface NotificationCommunicationService {

    @GET("ischool3.php")
    Single<RetrieveParentNotificationsResponse> retrieveParentNotifications(@QueryMap RetrieveParentNotificationsRequest request);
}
