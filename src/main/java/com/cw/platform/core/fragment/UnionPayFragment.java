package com.cw.platform.core.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Web payment page with its own URL interception, page-start handling and WebView setup.
 */
public class UnionPayFragment extends BaseWebPayFragment {

    public static final String CLASS_NAME = "UnionPayFragment";
    private boolean paymentDone;

    /**
     * Package-private so that PaymentTimeoutTask and PaymentTimeoutRetryTask can call it before
     * finishing the activity.
     */
    final void onPaymentTimeout() {
        JniLib1561601075.cV(this, 1923);
    }

    @Override
    protected void initData(Bundle args) {
        JniLib1561601075.cV(this, args, 1917);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1561601075.cV(this, view, url, favicon, 1918);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1561601075.cZ(this, view, url, 1919);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1920);
    }
    
    @Override
    protected void setupWebView() {
        JniLib1561601075.cV(this, 1921);
    }

    @Override
    public void onDestroy() {
        JniLib1561601075.cV(this, 1922);
    }
}
