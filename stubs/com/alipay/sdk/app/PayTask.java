/*
 * Stand-in for the AlipayHK SDK's PayTask, which can't be had: AlipayHK is a billing service and
 * is not rebuilt here. payV2 reaches no wallet and charges nothing; it answers that the payer
 * cancelled (resultStatus 6001), unless a test has set the next answer with setNextResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "Payment cancelled");
        }
        return result;
    }

    /** For tests only: the answer of the next payV2 call. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }
}
