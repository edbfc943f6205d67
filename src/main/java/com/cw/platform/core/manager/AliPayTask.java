/*
 * Runs one Alipay payment on the worker thread that PayManager.startAliPay starts. It maps the
 * status in the SDK's result map to the finish, cancel or failed path of PayManager, then closes
 * the activity.
 */
package com.cw.platform.core.manager;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cw.platform.common.util.LogUtils;

import java.util.Map;

final class AliPayTask implements Runnable {

    final String orderInfo;
    final Activity activity;
    /**
     * Passed on to startPayFinish, so a coin charge ends on the balance screen rather than the
     * plain finish screen.
     */
    final boolean isEcoinCharge;


    AliPayTask(String orderInfo, Activity activity, boolean isEcoinCharge) {
        this.orderInfo = orderInfo;
        this.activity = activity;
        this.isEcoinCharge = isEcoinCharge;
    }

    @Override
    public void run() {

        LogUtils.debug(PayManager.TAG, "doAliPay_SDK: orderInfo = %s", orderInfo);
        PayTask iAlipay = new PayTask(activity);

        LogUtils.debug(PayManager.TAG, "doAliPay_SDK: alipay_version = %s", iAlipay.getVersion());

        // payV2 returns only when the Alipay flow has ended, so this call holds the worker thread
        // for the whole payment.
        Map<String, String> result = iAlipay.payV2(orderInfo,  true);
        LogUtils.debug(PayManager.TAG, "doAliPay_SDK: result = %s", result.toString());
        // A null or empty map is treated as a failure, the same as an unknown status.
        if (null != result && result.size() > 0) {
            String resultStatus = result.get("resultStatus");
            // Only "9000" leads to the finish path and only "6001" to the cancel path; any other
            // status, such as "4000", goes to onPayFailed.
            if (resultStatus.equals("9000")) {
                PayManager.startPayFinish(activity.getApplicationContext(), isEcoinCharge);
            } else if (resultStatus.equals("6001")) {
                PayManager.onPayCancelled(activity.getApplicationContext());
            } else {
                PayManager.onPayFailed(activity.getApplicationContext());
            }
        } else {
            PayManager.onPayFailed(activity.getApplicationContext());
        }
        // The activity is finished on every path, and only after the outcome has been reported.
        activity.finish();
    }
}
