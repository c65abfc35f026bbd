/*
 * Adds a public array of product records to what LastUpdateTimeResponse carries.
 */
package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.ProductRecord;

public class ProductResponse extends LastUpdateTimeResponse {

    public ProductRecord[] productrecords;

}
