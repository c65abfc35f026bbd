/*
 * Stand-in for the HKT Tap & Go SDK's payment call, which can't be had: Tap & Go is a billing
 * service and is not rebuilt here. pay opens no wallet and charges nothing; it hands back that the
 * payment was cancelled (a result code other than "0"), unless a test has set the next result with
 * setNextResult.
 */
package com.hktpayment.tapngosdk;

import android.app.Activity;

public final class TapNGoPayment {

    private static TapNGoPayResult nextResult;

    private TapNGoPayment() {
    }

    /** Pays with the payment data the merchant's server gave; the result goes to the listener. */
    public static void pay(Activity activity, String paymentData, PaymentListener listener) {
        TapNGoPayResult result = nextResult != null ? nextResult : new TapNGoPayResult("1", "Payment cancelled");
        nextResult = null;
        listener.onPaymentResult(result);
    }

    /** For tests only: the result of the next pay call. */
    public static void setNextResult(TapNGoPayResult result) {
        nextResult = result;
    }

    public interface PaymentListener {
        void onPaymentResult(TapNGoPayResult result);
    }
}
