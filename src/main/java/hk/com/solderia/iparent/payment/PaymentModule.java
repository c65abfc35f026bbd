/*
 * Dagger module for the payment screens. Four methods declare injectors for the payment, order
 * list, checkout and web view fragments, and two provider methods build the outstanding payment
 * cache and the payment service. Both providers are @Singleton, so within the component every
 * screen gets the same instance, and state set in one step can be read in the next.
 */
package hk.com.solderia.iparent.payment;

import com.google.gson.Gson;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Singleton;

/**
 * Injectors for the payment screens, and the one OnlinePaymentService that carries a checkout
 * from screen to screen.
 */
@dagger.Module
public abstract class PaymentModule {

    @ContributesAndroidInjector
    abstract PaymentFragment bindPaymentFragment();

    @ContributesAndroidInjector
    abstract PaymentRecyclerViewFragment bindPaymentRecyclerViewFragment();

    @ContributesAndroidInjector
    abstract CheckoutFragment bindCheckoutFragment();

    @ContributesAndroidInjector
    abstract WebViewFragment bindWebViewFragment();

    /**
     * Singleton cache around the outstanding payment call. It is built on the shared HTTP service
     * and uses retrieveParentOutstandingPayment of PaymentCommunicationService as its fetch
     * function.
     */
    @Singleton
    @Provides
    static CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> privideOutstandingPaymentService(BackendServerHttpCommunicationService communicationService) {
        return new CommunicationCacheService<>(communicationService, PaymentCommunicationService.class, PaymentCommunicationService::retrieveParentOutstandingPayment);
    }

    /**
     * One instance is shared by all the payment fragments, and it receives the cache service
     * above. Every parameter must be bound in the component, including
     * Subject<List<CenterRecord>>, or the graph won't build.
     */
    @Singleton
    @Provides
    static OnlinePaymentService provideOnlinePaymentService(CenterService<CenterRecord> centerService,
                                                            Subject<List<CenterRecord>> centerSubject,
                                                            AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                            StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                            SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                                                            ProductService<CenterRecord> productService,
                                                            ILocalization localization,
                                                            SystemInfoService systemInfoService,
                                                            BackendServerHttpCommunicationService communicationService,
                                                            CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> cacheService,
                                                            Gson gson) {
        return new OnlinePaymentService(centerService, centerSubject, accountService, studentService, subjectService, productService, localization, systemInfoService, communicationService, cacheService, gson);
    }
}
