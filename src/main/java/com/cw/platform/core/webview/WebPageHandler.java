/*
 * Callbacks that CommonWebViewClient forwards to: URL interception, page start and finish, and the
 * outcome of each JS2And bridge call, plus the title and retry events inherited from
 * WebEventListener.
 */
package com.cw.platform.core.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebPageHandler  extends WebEventListener{
    /**
     * @param view       webContent页面显示Web的那个view
     * @param url        拦截的url，即即将loading的url
     * @return 返回true，表示自己消化该网址，不用webView加载，返回false，由webView加载该url
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);
    /**
     * @param url          页面url
     * @param favicon      页面图标
     */
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);


    /**
     * webview js交互回调
     */
    void onJsCallback(String comm, String param, String result);

}
