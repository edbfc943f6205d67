/*
 * Runnable that UnionPayFragment posts after a delay when a result page starts loading; it makes
 * the same two calls as PaymentTimeoutRetryTask.
 */
package com.cw.platform.core.fragment;

class PaymentTimeoutTask implements Runnable {

    final UnionPayFragment fragment;

    PaymentTimeoutTask(UnionPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onPaymentTimeout();
        fragment.finishActivity();
    }

}
