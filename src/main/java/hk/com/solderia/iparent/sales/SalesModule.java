/*
 * Declares the Dagger bindings for the sales feature. Two static provider methods build the
 * sales-record and coupon-record services from shared backend services. Three abstract methods let
 * Dagger inject the sales and coupon fragments. Both services are marked @Singleton, so a
 * component with that scope gives every injection site the same instance.
 */
package hk.com.solderia.iparent.sales;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.iparent.system.StorageModule;

import javax.inject.Singleton;

/**
 * Any component that installs this module also gets StorageModule's bindings, without listing
 * StorageModule separately.
 */
@Module(includes = StorageModule.class)
public abstract class SalesModule {

    /**
     * Unlike the coupon provider below, this one takes no localization. Every argument must itself
     * be bound somewhere in the component graph, or the build fails.
     */
    @Provides
    @Singleton
    static SalesRecordService provideSalesRecordService(CenterService<CenterRecord> centerService,
                                                        AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                        StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                        ProductService<CenterRecord> productService,
                                                        BackendServerHttpCommunicationService communicationService) {

        // The argument order must match the SalesRecordService constructor.
        return new SalesRecordService(centerService, accountService, studentService, productService, communicationService);
    }

    @Provides
    @Singleton
    static CouponRecordService provideCouponRecordService(CenterService<CenterRecord> centerService,
                                                          AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                          StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                          BackendServerHttpCommunicationService communicationService,
                                                          ILocalization localization) {
        // Localization goes last here, after the communication service.
        return new CouponRecordService(centerService, accountService, studentService, communicationService, localization);
    }

    @ContributesAndroidInjector()
    abstract SalesRecordsFragment bindSalesRecordsFragment();

    @ContributesAndroidInjector()
    abstract SalesRecordFilterFragment bindSalesRecordFilterFragment();

    @ContributesAndroidInjector()
    abstract CouponRecordsFragment bindCouponRecordsFragment();
}
