package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;

/**
 * Web内容管理器 - 管理WebView相关操作，方法体由本地库实现。
 */
public class WebManager {

    private static final String TAG = LogUtils.makeTag("WebManager");

    private static String getWebUrl(Context context, String data) {
        // The private getters cast whatever the native call returns. A non-String result throws
        // ClassCastException here, while null passes through.
        return (String) JniLib1561601075.cL(context, data, 1232);
    }

    private static String getWebData(Context context, String data) {
        return (String) JniLib1561601075.cL(context, data, 1233);
    }

    public static void initWebView(Activity activity, WebView webView) {
        // The public methods take the Activity and WebView pair and pass both unchanged with their
        // own fixed number.
        JniLib1561601075.cV(activity, webView, 1234);
    }

    public static void loadWebUrl(Activity activity, WebView webView, String url) {
        JniLib1561601075.cV(activity, webView, url, 1235);
    }

    private static boolean isWebEnabled(Context context) {
        // Returns a primitive boolean, so there is no null case.
        return JniLib1561601075.cZ(context, 1236);
    }

    public static void bindWebView(Activity activity, WebView webView) {
        JniLib1561601075.cV(activity, webView, 1237);
    }

    private static String getHomeUrl(Context context) {
        return (String) JniLib1561601075.cL(context, 1238);
    }

    private static String getAgreementUrl(Context context) {
        return (String) JniLib1561601075.cL(context, 1239);
    }

    private static String getPrivacyUrl(Context context) {
        return (String) JniLib1561601075.cL(context, 1240);
    }

    private static String getHelpUrl(Context context) {
        return (String) JniLib1561601075.cL(context, 1241);
    }

    private static String getServiceUrl(Context context) {
        return (String) JniLib1561601075.cL(context, 1242);
    }

    public static void releaseWebView(Activity activity, WebView webView) {
        // Takes the same Activity and WebView pair as initWebView and bindWebView.
        JniLib1561601075.cV(activity, webView, 1243);
    }
}
