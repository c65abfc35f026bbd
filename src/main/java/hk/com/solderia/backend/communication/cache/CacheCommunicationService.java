/*
 * Declares the Retrofit call whose student list CacheModule wraps in a cache.
 */
package hk.com.solderia.backend.communication.cache;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.ParentStudentRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Server calls whose replies are kept by a CommunicationCacheService.
 */
public interface CacheCommunicationService {

    /**
     * Resolved against the active server's base URL. Each map entry becomes a query parameter, and
     * Retrofit rejects a null value, so a null userID fails.
     */
    @GET("ischool3.php")
    Single<List<ParentStudentRecord>> retrieveParentStudentRecords(@QueryMap ServerGetRequest request);
}
