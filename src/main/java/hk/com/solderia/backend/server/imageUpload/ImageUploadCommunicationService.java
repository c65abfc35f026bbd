package hk.com.solderia.backend.server.imageUpload;

import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImageUploadCommunicationService {

    /**
     * A multipart form: its "postaction" part names the action.
     */
    @POST("ischool3.php")
    Single<ResponseBody> upload(@Body RequestBody body);
}
