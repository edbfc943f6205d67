package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.net.Uri;

import com.cw.platform.core.activity.WebPayActivity;
import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.PayFinishActivity;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;

// Pay requests go to SdkApi with wrappers that post the result to the main thread.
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
     * Returns nothing. The outcome reaches the caller only through callback, and categoryCode (the
     * pay amount) is sent as given.
     */
    public static void queryVoucherList(final Context context,
                                        int categoryCode, final Callback<VoucherList> callback) {
        SdkApi.fetchDetail(context, categoryCode, new VoucherListCallback(callback, context));
    }

    public static void queryPaySumList(final Context context,
                                       final Callback<VoucherSummary> callback) {
        SdkApi.fetchGameList(context, new SummaryCallback(callback, context));
    }

    public static void queryPayRecordList(Context context,
            final Callback<PayRecordList> callback) {
        SdkApi.fetchNotice(context, new PayRecordListCallback(callback, context));
    }

    public static void queryVouchers(final Context context,
            final Callback<VoucherGroups> callback) {
        SdkApi.fetchAnnouncement(context, new VoucherGroupsCallback(callback, context));
    }

    public static void queryPaySumInfo(final Context context, PaymentInfo data,
                                       Callback<VoucherSummary> callback) {
        queryPaySumByOrder(context, data.getVoucherId(), String.valueOf(data.getPrice()), callback);
    }

    /**
     * Private, so only code in this class can ask for the summary by order id and order type.
     */
    private static void queryPaySumByOrder(Context context, String orderId, String orderType,
                                       Callback<VoucherSummary> callback) {
        SdkApi.fetchGameData(context, orderId, orderType, new VoucherSummaryCallback(callback, context));
    }

    /**
     * Takes no callback, so the caller gets no result through this method.
     */
    public static void queryPayResultByOrder(Context context, String orderId, String orderType) {
        queryPaySumByOrder(context, orderId, orderType, new Callback<VoucherSummary>() {
            @Override
            public void onSuccess(VoucherSummary result) {
                LogUtils.debug(TAG, "queryPayResultByOrder: %s done", orderId);
            }

            @Override
            public void onError(int retCode, String errMsg) {
                LogUtils.debug(TAG, "queryPayResultByOrder: %s failed: %s", orderId, errMsg);
            }
        });
    }

    public static void requestPayment(Context context,
            PaymentInfo data, Callback<PaymentRequest> callback) {
        SdkApi.queryBalance(context, data, new SubmitPaymentCallback(context, data, callback));
    }

    public static void requestSurePayment(final Context context, String orderId,
                                          Callback<Void> callback) {
        // The order is confirmed with no voucher ("0") and nothing left to pay.
        SdkApi.submitInfo(context, orderId, "0", 0, new VoidCallback(callback, context));
    }

    /**
     * This is the only submit variant that takes payType; the other three use page 0, 1 and 2.
     */
    public static void submitPayment(Context context, int payType, PaymentInfo data,
            PaymentRequest request, boolean needOrder) {
        // payType 0, 1 and 2 are the three web pay pages; needOrder marks an ecoin charge.
        WebPayActivity.start(context, payType, request.getTitle(), request.getOrderNum(), request.getMethod(),
                request.getParam(), request.getOnResult(), needOrder ? WebPayActivity.ECOIN_CHARGE_ACTION : null, false);
    }

    /**
     * Same arguments as submitPaymentOrder and submitPaymentSession, but opens page 0.
     */
    public static void preSubmitPayment(Context context, PaymentInfo data,
            PaymentRequest request, boolean needOrder) {
        submitPayment(context, 0, data, request, needOrder);
    }

    public static void submitPaymentOrder(final Context context, final PaymentInfo data,
            PaymentRequest request, boolean needOrder) {
        submitPayment(context, 1, data, request, needOrder);
    }

    public static void submitPaymentSession(final Context context, final PaymentInfo data,
             PaymentRequest request, boolean needOrder) {
        submitPayment(context, 2, data, request, needOrder);
    }

    public static void queryEcoins(final Context context,
            final Callback<EcoinInfo> callback) {
        SdkApi.fetchSettings(context, new EcoinCallback(callback, context));
    }

    public static void queryEcoinInfo(final Context context, final String orderId,
                                      final String orderType, final String extraInfo,
                                      final Callback<EcoinInfo> callback) {
        SdkApi.fetchPayInfo(context, orderId, orderType, extraInfo, new EcoinInfoCallback(callback, context));
    }

    public static void queryEcoinResult(Context context, PaymentInfo data,
                                        String orderType, Callback<EcoinInfo> callback) {
        // The order is created first; SubmitWithIdCallback then pays it with coins.
        SdkApi.queryBalance(context, data, new SubmitWithIdCallback(context, orderType, data, callback));
    }

    public static void queryList(final Context context, final Callback<PayListData> callback) {
        SdkApi.fetchPayList(context, new PayListCallback(callback, context));
    }

    /**
     * AliPayTask passes the application context here and in onPayFailed, so neither call holds on
     * to the activity it finishes.
     */
    public static void onPayCancelled(Context context) {
        FloatCoreManager.getInstance().onPayStopped(2);
    }

    public static void onPayFailed(Context context) {
        FloatCoreManager.getInstance().onPayStopped(3);
    }

    public static void startPayActivity(final Activity activity, String url) {
        activity.runOnUiThread(new StartActivityTask(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    /**
     * Package-private. WechatPayTask uses the answer to choose between starting the intent and
     * showing the failure dialog.
     */
    static boolean canHandleIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }


    public static void startWechatPay(Activity activity, String url, int code) {
        activity.runOnUiThread(new WechatPayTask(url, activity, code));
    }

    /**
     * AliPayTask carries an isEcoinCharge flag of the same name through to startPayFinish on
     * success.
     */
    public static void startAliPay(final Activity activity, final String orderInfo,
            final boolean isEcoinCharge) {
        // AliPayTask blocks until the Alipay flow returns, so it runs on its own thread.
        new Thread(new AliPayTask(orderInfo, activity, isEcoinCharge)).start();
    }

    /**
     * requestCode and requestCode1 are separate values: requestCode is matched with REQUEST_CODE.
     */
    public static void dispatchActivityResult(final Activity activity, final int requestCode,
            final int resultCode, Intent data, final int requestCode1, boolean isEcoinCharge) {
        // Only the pay page started with REQUEST_CODE is handled; a page that did not end with
        // RESULT_OK counts as cancelled.
        if (REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                startPayFinish(activity, isEcoinCharge);
            } else {
                onPayCancelled(activity.getApplicationContext());
            }
            activity.finish();
        }
    }

    /**
     * A game pay opens the finish screen directly with
     * the flag as given.
     * A coin charge shows the charged amount and the new balance, as the server has them (300004:
     * the balance and the last charge credited), or pending while none is.
     */
    public static void startPayFinish(Context context, boolean isEcoinCharge) {
        if (isEcoinCharge) {
            // The pay screen that got here is closing, so the answer opens the screen from the application.
            final Context appContext = context.getApplicationContext();
            queryEcoins(appContext, new Callback<EcoinInfo>() {
                @Override
                public void onSuccess(EcoinInfo info) {
                    if (StringUtils.isEmpty(info.getOrderNum())) {
                        PayFinishActivity.startWithFlag(appContext, true);
                    } else {
                        PayFinishActivity.startWithAmount(appContext, String.valueOf(info.getBill()), String.valueOf(info.getBalance()));
                    }
                }

                @Override
                public void onError(int retCode, String errMsg) {
                    PayFinishActivity.startWithFlag(appContext, true);
                }
            });
            return;
        }
        PayFinishActivity.startWithFlag(context, isEcoinCharge);
    }
}
