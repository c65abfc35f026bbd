/*
 * Declares one Retrofit GET to ischool3.php whose query string is the request's map entries,
 * emitting the parsed class summary list once.
 */
package hk.com.solderia.iparent.student.communication;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.ClassSummaryRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface StudentCommunicationService {

    @GET("ischool3.php")
    Single<List<ClassSummaryRecord>> retrieveClassSummaryRecord(@QueryMap ServerGetRequest request);
}
