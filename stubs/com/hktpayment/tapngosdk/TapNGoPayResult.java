/*
 * Stand-in for the HKT Tap & Go SDK, which can't be had: replaces the SDK's TapNGoPayResult, the
 * answer the Tap & Go app hands back after a payment. Nothing here pays; a result other than the
 * one a test builds itself does not exist.
 */
package com.hktpayment.tapngosdk;

public class TapNGoPayResult {

    private final String resultCode;
    private final String message;

    public TapNGoPayResult(String resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
