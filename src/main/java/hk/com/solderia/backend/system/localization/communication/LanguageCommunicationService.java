package hk.com.solderia.backend.system.localization.communication;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LanguageCommunicationService {

    /**
     * Stores the user's language on the server; the reply body is not read.
     */
    @POST("ischool3.php")
    Single<ResponseBody> updateLanguage(@Body UpdateLanguageRequest request);
}
