package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;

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
        JniLib1561601075.cV(this, request, 1694);
    }

    @Override
    public void onError(final int code, final String msg) {
        JniLib1561601075.cV(this, code, msg, 1695);
    }
}
