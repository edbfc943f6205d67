package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.PayFinishActivity;
import com.cw.platform.core.bean.CashierData;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;

// Most bodies live in native code; each call is forwarded to the JNI bridge with its method index.
public class PayManager {
    /**
     * Shared with AliPayTask, so its payment log lines appear under this same tag.
     */
    static final String TAG = LogUtils.makeTag("PayManager");
    /**
     * Fixed at 666. Any code that matches activity results against this constant must see the same
     * value.
     */
    public static final int REQUEST_CODE = 666;

    /**
     * Returns nothing. The outcome reaches the caller only through callback, and categoryCode is
     * handed to the bridge as given.
     */
    public static void queryVoucherList(final Context context,
                                        int categoryCode, final Callback<VoucherList> callback) {
        JniLib1561601075.cV(context, categoryCode, callback, 1141);
    }

    public static void queryPaySumList(final Context context,
                                       final Callback<VoucherSummary> callback) {
        JniLib1561601075.cV(context, callback, 1159);
    }

    public static void queryPayRecordList(Context context,
            final Callback<PayRecordList> callback) {
        JniLib1561601075.cV(context, callback, 1153);
    }

    public static void queryVouchers(final Context context,
            final Callback<VoucherGroups> callback) {
        JniLib1561601075.cV(context, callback, 1158);
    }

    public static void queryPaySumInfo(final Context context, CashierData data,
                                       Callback<VoucherSummary> callback) {
        JniLib1561601075.cV(context, data, callback, 1148);
    }

    /**
     * Private, so only code in this class can ask for the summary by order id and order type.
     */
    private static void queryPaySumByOrder(Context context, String orderId, String orderType,
                                       Callback<VoucherSummary> callback) {
        JniLib1561601075.cV(context, orderId, orderType, callback, 1162);
    }

    /**
     * Takes no callback, so the caller gets no result through this method.
     */
    public static void queryPayResultByOrder(Context context, String orderId, String orderType) {
        JniLib1561601075.cV(context, orderId, orderType, 1160);
    }

    public static void requestPayment(Context context,
            CashierData data, Callback<PaymentRequest> callback) {
        JniLib1561601075.cV(context, data, callback, 1143);
    }

    public static void requestSurePayment(final Context context, String orderId,
                                          Callback<Void> callback) {
        JniLib1561601075.cV(context, orderId, callback, 1150);
    }

    /**
     * This is the only submit variant that takes payType. Each variant uses its own bridge index,
     * so they cannot stand in for one another.
     */
    public static void submitPayment(Context context, int payType, CashierData data,
            PaymentRequest request, boolean needOrder) {
        JniLib1561601075.cV(context, payType, data, request, needOrder, 1142);
    }

    /**
     * Same arguments as submitPaymentOrder and submitPaymentSession, but a separate bridge index.
     */
    public static void preSubmitPayment(Context context, CashierData data,
            PaymentRequest request, boolean needOrder) {
        JniLib1561601075.cV(context, data, request, needOrder, 1144);
    }

    public static void submitPaymentOrder(final Context context, final CashierData data,
            PaymentRequest request, boolean needOrder) {
        JniLib1561601075.cV(context, data, request, needOrder, 1149);
    }

    public static void submitPaymentSession(final Context context, final CashierData data,
             PaymentRequest request, boolean needOrder) {
        JniLib1561601075.cV(context, data, request, needOrder, 1154);
    }

    public static void queryEcoins(final Context context,
            final Callback<EcoinInfo> callback) {
        JniLib1561601075.cV(context, callback, 1157);
    }

    public static void queryEcoinInfo(final Context context, final String orderId,
                                      final String orderType, final String extraInfo,
                                      final Callback<EcoinInfo> callback) {
        JniLib1561601075.cV(context, orderId, orderType, extraInfo, callback, 1155);
    }

    public static void queryEcoinResult(Context context, CashierData data,
                                        String orderType, Callback<EcoinInfo> callback) {
        JniLib1561601075.cV(context, data, orderType, callback, 1145);
    }

    public static void queryList(final Context context, final Callback<PayListData> callback) {
        JniLib1561601075.cV(context, callback, 1161);
    }

    /**
     * AliPayTask passes the application context here and in onPayFailed, so neither call holds on
     * to the activity it finishes.
     */
    public static void onPayCancelled(Context context) {
        JniLib1561601075.cV(context, 1151);
    }

    public static void onPayFailed(Context context) {
        JniLib1561601075.cV(context, 1152);
    }

    public static void startPayActivity(final Activity activity, String url) {
        JniLib1561601075.cV(activity, url, 1156);
    }

    /**
     * Package-private. WechatPayTask uses the answer to choose between starting the intent and
     * showing the failure dialog.
     */
    static boolean canHandleIntent(Context context, Intent intent) {
        return JniLib1561601075.cZ(context, intent, 1146);
    }


    public static void startWechatPay(Activity activity, String url, int code) {
        JniLib1561601075.cV(activity, url, code, 1147);
    }

    /**
     * AliPayTask carries an isEcoinCharge flag of the same name through to startPayFinish on
     * success.
     */
    public static void startAliPay(final Activity activity, final String orderInfo,
            final boolean isEcoinCharge) {
        JniLib1561601075.cV(activity, orderInfo, isEcoinCharge, 1140);
    }

    /**
     * requestCode and requestCode1 are separate values. Swapping them changes what the bridge
     * receives.
     */
    public static void dispatchActivityResult(final Activity activity, final int requestCode,
            final int resultCode, Intent data, final int requestCode1, boolean isEcoinCharge) {
        JniLib1561601075.cV(activity, requestCode, resultCode, data, requestCode1, isEcoinCharge, 1139);
    }

    /**
     * Unlike the methods above, this one runs in Java: it opens the finish screen directly with
     * the flag as given.
     */
    public static void startPayFinish(Context context, boolean isEcoinCharge) {
        PayFinishActivity.startWithFlag(context, isEcoinCharge);
    }
}
