/*
 * Static helpers that set up, load and release a WebView for the SDK's web pages. bindWebView
 * configures the view through WebViewHelper and then loads the home url from the init data.
 * loadWebUrl posts the signed-in user's userid and sessionid as the body, but only when the
 * network is available; otherwise it shows a disconnected message. The url getters read addresses
 * from the init data held by DataManager. releaseWebView detaches the view from its parent before
 * destroying it.
 */
package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import android.view.ViewGroup;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.webview.WebViewHelper;
import com.cw.platform.common.util.LogUtils;

/**
 * Web内容管理器 - 管理WebView相关操作。
 */
public class WebManager {

    private static final String TAG = LogUtils.makeTag("WebManager");

    private static String getWebUrl(Context context, String data) {
        // An empty data means the home page; anything else is taken as the page url.
        return StringUtils.isEmpty(data) ? getHomeUrl(context) : data;
    }

    private static String getWebData(Context context, String data) {
        // The post data names the signed-in user, then adds the page's own data.
        UserData user = DataManager.getInstance().getUserData(context);
        // Example: user id 42 and session abc with data page=1 give
        // userid=42&sessionid=abc&page=1; with no user and empty data the result is an empty
        // string.
        StringBuilder builder = new StringBuilder();
        if (null != user) {
            builder.append("userid=").append(user.getUserId()).append("&sessionid=").append(user.getSessionId());
        }
        if (!StringUtils.isEmpty(data)) {
            // The separator is added only when user fields came first, so data on its own is sent
            // without a leading ampersand.
            builder.append(builder.length() > 0 ? "&" : "").append(data);
        }
        return builder.toString();
    }

    public static void initWebView(Activity activity, WebView webView) {
        // The settings are those of WebViewHelper; no page handlers are attached.
        new WebViewHelper(activity, webView, null, null, 0);
    }

    public static void loadWebUrl(Activity activity, WebView webView, String url) {
        if (isWebEnabled(activity)) {
            LogUtils.debug(TAG, "loadWebUrl: %s", url);
            // The request is a POST whose body is getWebData's string as bytes in the platform
            // default charset; an empty url argument falls back to the home page.
            webView.postUrl(getWebUrl(activity, url), getWebData(activity, null).getBytes());
        } else {
            // Without network no request is made, and the user sees the disconnected message taken
            // from resources.
            AppContextHolder.showMessage(activity, ResUtils.getStringByName(activity, "cw_string_error_network_disconnected"));
        }
    }

    private static boolean isWebEnabled(Context context) {
        return AppContextHolder.isNetworkEnabled(context);
    }

    public static void bindWebView(Activity activity, WebView webView) {
        initWebView(activity, webView);
        // The home url is passed explicitly, so this path loads the same page whether or not
        // getWebUrl's empty fallback applies.
        loadWebUrl(activity, webView, getHomeUrl(activity));
    }

    private static String getHomeUrl(Context context) {
        return DataManager.getInstance().getInitData(context).getOfficialUrl();
    }

    private static String getAgreementUrl(Context context) {
        return DataManager.getInstance().getInitData(context).getUserAgreementUrl();
    }

    private static String getPrivacyUrl(Context context) {
        return DataManager.getInstance().getInitData(context).getUserAgreementUrl();
    }

    private static String getHelpUrl(Context context) {
        return DataManager.getInstance().getInitData(context).getHelpUrl();
    }

    private static String getServiceUrl(Context context) {
        return DataManager.getInstance().getInitData(context).getAppealUrl();
    }

    public static void releaseWebView(Activity activity, WebView webView) {
        // A view with no parent skips the removal; otherwise it is taken out of its layout before
        // being destroyed.
        if (null != webView.getParent()) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        // After destroy the WebView must not be used or loaded again.
        webView.destroy();
    }
}
