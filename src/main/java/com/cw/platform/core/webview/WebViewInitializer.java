/*
 * Turns on WebView content debugging at most once per process, taking the flag from
 * AppContextHolder's debug mode. Later calls return at once, so the first context's flag stays in
 * force.
 */
package com.cw.platform.core.webview;

import android.content.Context;
import android.webkit.WebView;

import com.cw.platform.core.support.AppContextHolder;

/**
 * One-time set-up shared by every CwWebView.
 */
class WebViewInitializer {

    private static boolean initialized;

    static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Pages can be inspected from a desktop browser only in debug mode.
        WebView.setWebContentsDebuggingEnabled(AppContextHolder.isDebugMode(context));
    }
}
