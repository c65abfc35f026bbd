/*
 * Retrofit calls for the policy actions on the server's single script: two GETs whose query map
 * carries the action, and one POST with a JSON body. The two GETs differ only in whether the reply
 * is parsed as one record or as a list.
 */
package hk.com.solderia.backend.policy.communication;

import hk.com.solderia.backend.policy.communication.request.RetrievePolicyRequest;
import hk.com.solderia.backend.policy.communication.request.UpdateDisclaimerAgreementDateRequest;
import hk.com.solderia.backend.policy.communication.response.PolicyRecord;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PolicyCommunicationService {

    /**
     * The disclaimer or the privacy policy.
     */
    @GET("ischool3.php")
    Single<PolicyRecord> retrievePolicyText(@QueryMap RetrievePolicyRequest request);

    /**
     * The request's action picks what the server sends; the policy action is the one read as a
     * list of paragraphs.
     */
    @GET("ischool3.php")
    Single<List<PolicyRecord>> retrievePolicy(@QueryMap RetrievePolicyRequest request);

    @POST("ischool3.php")
    Single<ResponseBody> updateDisclaimerAgreementDate(@Body UpdateDisclaimerAgreementDateRequest request);
}
