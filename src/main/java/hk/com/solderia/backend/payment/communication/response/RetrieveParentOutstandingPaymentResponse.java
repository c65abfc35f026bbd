/*
 * Gson fills both lists from the reply. Either one is null when its key is absent, and the getters
 * return the lists as stored.
 */
package hk.com.solderia.backend.payment.communication.response;

import hk.com.solderia.backend.payment.data.EnrollmentPaymentRecord;
import hk.com.solderia.backend.payment.data.SalesPaymentRecord;

import java.util.List;

/**
 * The enrollments and sales the parent still owes on.
 */
public class RetrieveParentOutstandingPaymentResponse {

    /**
     * Stays null, not empty, when the reply has no such key.
     */
    private List<EnrollmentPaymentRecord> enrollmentRecords;
    private List<SalesPaymentRecord> salesRecords;

    public List<EnrollmentPaymentRecord> getEnrollmentRecords() {
        return enrollmentRecords;
    }

    public List<SalesPaymentRecord> getSalesRecords() {
        return salesRecords;
    }
}
