/*
 * Runnable that UnionPayFragment posts at once on reaching a result URL; it reports the payment
 * finish if that is not yet done, then closes the activity.
 */
package com.cw.platform.core.fragment;

class PaymentTimeoutRetryTask implements Runnable {

    final UnionPayFragment fragment;

    PaymentTimeoutRetryTask(UnionPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onPaymentTimeout();
        fragment.finishActivity();
    }

}
