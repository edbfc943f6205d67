/*
 * A WebView subclass whose constructors all run WebViewInitializer.init with their context, so a
 * view built in code or inflated from XML gets the same setup.
 */
package com.cw.platform.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CwWebView extends WebView {

    public CwWebView(Context context) {
        super(context, null);
        initWebView(context);
    }

    public CwWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public CwWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    private void initWebView(Context context) {
        WebViewInitializer.init(context);
    }

}
