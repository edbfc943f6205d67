package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.manager.PayManager;

/**
 * Callback for a payment request that keeps the fragment and the PaymentInfo it was created with.
 */
class PayCenterFragment$1 implements Callback {

    final PayCenterFragment fragment;

    final PaymentInfo paymentInfo;

    PayCenterFragment$1(final PayCenterFragment this$0, final PaymentInfo paymentInfo) {
        this.fragment = this$0;

        this.paymentInfo = paymentInfo;
    }

    /**
     * result is cast to PaymentRequest before onInfoLoaded runs; null passes through, and other
     * types throw ClassCastException.
     */
    @Override
    public void onSuccess(final Object result) {
        onInfoLoaded((PaymentRequest) result);
    }

    public void onInfoLoaded(final PaymentRequest request) {
        fragment.hideLoading();
        if (request.getBill() <= 0) {
            // The voucher covers the whole order: the server confirms it paid, no pay route is needed.
            PayManager.requestSurePayment(fragment.activity, request.getOrderNum(), new Callback() {
                @Override
                public void onSuccess(Object result) {
                    PayManager.startPayFinish(fragment.activity, false);
                    fragment.finishActivity();
                }

                @Override
                public void onError(int code, String msg) {
                    fragment.showErrorDialog(msg);
                }
            });
            return;
        }
        // The pay route comes from the pay type the order was made with; this page pays the game's
        // order, not an ecoin charge.
        fragment.dispatchPayment(paymentInfo, request, false);
    }

    @Override
    public void onError(final int code, final String msg) {
        fragment.hideLoading();
        fragment.showErrorDialog(msg);
    }
}
