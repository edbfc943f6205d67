/*
 * STAND-IN for com.alipay.sdk.app.PayTask of the Alipay payment SDK, which is not served by any
 * package registry. Only the members the SDK calls (core/manager/AliPayTask) are here. It takes no
 * money and opens no screen: every payment answers resultStatus "6001", which Alipay uses for "the
 * user left the payment, nothing was paid", so an order paid through it always stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** What the real SDK answers when the payment was left unpaid. */
    public static final String STATUS_NOT_PAID = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * This stub gives a fixed text, unlike the real PayTask.getVersion, which reports the Alipay
     * SDK's version.
     */
    public String getVersion() {
        return "stand-in";
    }

    /**
     * Answers at once, unpaid. The order string is only echoed back, as the real SDK does in
     * "result" after a payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "stand-in: not paid (" + (orderInfo == null ? 0 : orderInfo.length()) + " chars of order info)");
        return result;
    }
}
