/*
 * UnionPay web payment page built on BaseWebPayFragment that watches for the result URL. When
 * shouldOverrideUrlLoading sees a URL starting with onResult, it posts a PaymentTimeoutRetryTask
 * at once; when such a page starts loading, it posts a PaymentTimeoutTask after a delay. Both
 * tasks call onPaymentTimeout, where paymentDone lets the finish screen start only once, and then
 * finish the activity. onDestroy drops whatever tasks are still pending.
 */
package com.cw.platform.core.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.PayManager;

public class UnionPayFragment extends BaseWebPayFragment {

    public static final String CLASS_NAME = "UnionPayFragment";
    /**
     * Set by the first onPaymentTimeout and cleared in initData; while it is set, onPageStarted
     * posts no delayed task.
     */
    private boolean paymentDone;

    final void onPaymentTimeout() {
        // Reports the finish screen once, whichever task gets here first.
        if (!paymentDone) {
            paymentDone = true;
            PayManager.startPayFinish(activity, ecoinCharge);
        }
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        paymentDone = false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The result page is shown for a moment before the activity closes.
        if (!paymentDone && onResult != null && url.startsWith(onResult)) {
            handler.postDelayed(new PaymentTimeoutTask(this), SdkConstants.FloatConstants.DELAY_3000);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (onResult != null && url.startsWith(onResult)) {
            handler.post(new PaymentTimeoutRetryTask(this));
            // Returning true keeps the WebView from loading the result URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public String getFragmentTag() {
        return CLASS_NAME;
    }
    
    @Override
    protected void setupWebView() {
        super.setupWebView();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on the handler, so no delayed
        // task can run after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
