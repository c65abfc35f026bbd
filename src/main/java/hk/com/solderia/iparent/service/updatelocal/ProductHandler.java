/*
 * Handles the product part of an update under the PRODUCT tag. save() stores the response's
 * product records through ProductService and returns its flag. update() reloads products for the
 * center records CenterService currently reports as selected. Nothing is kept between the two
 * calls except the injected services.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.data.updatelocal.ProductResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;

public class ProductHandler extends Handler<ProductResponse> {

    private final CenterService<CenterRecord> centerService;
    private final ProductService<CenterRecord> productService;

    public ProductHandler(CenterService<CenterRecord> centerService,
                          ProductService<CenterRecord> productService) {
        this.centerService = centerService;
        this.productService = productService;
    }

    @Override
    public boolean save(ProductResponse response) {
        // Success is exactly what ProductService reports for the whole array; there is no
        // per-record check here.
        return productService.save(response.productrecords);
    }

    @Override
    public void update() {
        // The selection is looked up at call time, so products load only for centers selected when
        // update() runs.
        productService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.PRODUCT;
    }
}
