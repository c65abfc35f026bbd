/*
 * Retrofit interface: the call sends a GET to ischool3.php with the request's entries as query
 * parameters and parses the reply as a list of dates.
 */
package hk.com.solderia.iparent.calendar.communication;

import hk.com.solderia.backend.communication.ServerGetRequest;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface StudentCalendarCommunicationService {

    @GET("ischool3.php")
    Single<List<Date>> retrieveClassday(@QueryMap ServerGetRequest request);
}
