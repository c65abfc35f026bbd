package hk.com.solderia.backend.server.updatelocal.communication;

import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateLocalDataCommunicationService {

    /**
     * The reply names its app in "platform"; the Gson of the app maps it to the app's subclass.
     */
    @POST("ischool3.php")
    Single<AbstractUpdateLocalDataRequestResponse> updateLocalData(@Body UpdateLocalDataRequest request);
}
