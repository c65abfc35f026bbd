/*
 * Retrofit declaration of the two sales queries. Both hit the same endpoint and differ only in the
 * query parameters taken from their request map. Each emits one parsed list.
 */
package hk.com.solderia.iparent.sales.communications;

import hk.com.solderia.iparent.sales.datas.CouponRecord;
import hk.com.solderia.iparent.sales.datas.SalesRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SalesCommunicationService {

    @GET("ischool3.php")
    Single<List<CouponRecord>> retrieveParentStudentCouponRecord(@QueryMap RetrieveParentStudentCouponRecordRequest request);

    @GET("ischool3.php")
    Single<List<SalesRecord>> retrieveParentStudentSalesRecord(@QueryMap RetrieveParentStudentSalesRecordRequest request);

}
