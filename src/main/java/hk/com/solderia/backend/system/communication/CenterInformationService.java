package hk.com.solderia.backend.system.communication;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CenterInformationService {

    /**
     * Fails with an HTTP error when the server doesn't know the app.
     */
    @GET("ischool3.php")
    Single<JsonObject> getStandaloneAppInformation(@QueryMap GetStandaloneAppInformationRequest request);
}
