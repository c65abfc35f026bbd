/*
 * A Retrofit interface for class photo posts at ischool3.php. The GET sends the request map as
 * query parameters and parses the reply into a list of PostDisplay. The POST sends the update as a
 * body and returns the raw ResponseBody without parsing it.
 */
package hk.com.solderia.backend.photos.communication;

import hk.com.solderia.backend.photos.communication.request.RetrieveClassPhotoPostRequest;
import hk.com.solderia.backend.photos.communication.request.UpdateClassPhotoPostRequest;
import hk.com.solderia.backend.photos.data.PostDisplay;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PhotoCommunicationService {

    @GET("ischool3.php")
    Single<List<PostDisplay>> retrieveClassPhotoPost(@QueryMap RetrieveClassPhotoPostRequest request);

    /**
     * The reply is left unparsed, so a caller reads or closes the ResponseBody itself.
     */
    @POST("ischool3.php")
    Single<ResponseBody> updateClassPhotoPost(@Body UpdateClassPhotoPostRequest request);
}
