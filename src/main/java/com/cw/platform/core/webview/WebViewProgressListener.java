/*
 * Callback for a page's load progress and title, plus a way to start an Activity for a result, on
 * top of ProgressListener.
 */
package com.cw.platform.core.webview;

import android.content.Intent;
import android.webkit.WebView;

/**
 * WebView进度监听, with the page events CommonWebChromeClient passes on.
 */
public interface WebViewProgressListener extends ProgressListener {

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    void startActivityForResult(Intent intent, int requestCode);

}
