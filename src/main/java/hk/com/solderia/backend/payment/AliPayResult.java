package hk.com.solderia.backend.payment;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of the AlipayHK SDK's payV2: resultStatus "9000" means the payment was made; memo
 * tells why it was not.
 */
public class AliPayResult {

    private final String resultStatus;
    private final String memo;

    public AliPayResult(Map<String, String> result) {
        this.resultStatus = result.get("resultStatus");
        this.memo = result.get("memo");
    }

    public boolean isSuccess() {
        return TextUtils.equals(resultStatus, "9000");
    }

    public String getMemo() {
        return memo;
    }
}
