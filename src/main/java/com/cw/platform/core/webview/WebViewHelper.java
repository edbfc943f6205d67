/*
 * Configures a WebView for SDK pages and owns its two clients. The constructor stores the
 * listeners and fromWhere first; then configureWebView applies the settings and builds a
 * CommonWebViewClient and a CommonWebChromeClient from those listeners. The view client is also
 * registered as the page's JavaScript object, under the same name as
 * JsToAndroidBridge.JS_INTERFACE_NAME. Loading and posting go straight to the WebView, and destroy
 * must be the last call because it nulls the view.
 */
package com.cw.platform.core.webview;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cw.platform.common.util.LogUtils;

/**
 * webview帮助类
 */
public class WebViewHelper {

	private WebView webView;
	private WebViewClient viewClient;
	private WebChromeClient chromeClient;

	private WebEventListener viewEventHandler;
	private ProgressListener chromeEventHandler;
	private int fromWhere;

	private static final String TAG = LogUtils.makeTag("WebViewHelper");

	public WebViewHelper(Activity act, WebView webview,
						 WebEventListener webviewEventHandler,
						 ProgressListener webChromeClientEventHandler,
						 boolean setBackgroundColor,
						 int fromWhere) {
		// These fields must be set before setupWebView, because createViewClient and
		// createChromeClient read them.
		viewEventHandler = webviewEventHandler;
		chromeEventHandler = webChromeClientEventHandler;
		this.fromWhere = fromWhere;

		this.webView = setupWebView(act, webview, setBackgroundColor);
	}

	public WebViewHelper(Activity act, WebView webview,
						 WebEventListener webviewEventHandler,
						 ProgressListener webChromeClientEventHandler,
						 int fromWhere) {
		// Same as the full constructor with setBackgroundColor true.
		this(act, webview, webviewEventHandler, webChromeClientEventHandler, true, fromWhere);
	}

	/**
	 * 获取内置WEBVIEW组件
	 */
	public WebView getWebView() {
		return this.webView;
	}

	/**
	 * 获取WEBVIEW相关帮助类
	 */
	public WebViewClient getWebViewClient() {
		return this.viewClient;
	}

	/**
	 * 获取WebChromeClient相关帮助类
	 */
	public WebChromeClient getWebChromeClient() {
		return this.chromeClient;
	}

	/**
	 * 加载响应URL
	 */
	public void loadUrl(String url) {
		this.webView.loadUrl(url);
	}

	public void postUrlWithContent(String url, String content) {
		LogUtils.warnMessage(TAG, "postUrl: " + url);
		// getBytes() uses the platform default charset, and a null content throws
		// NullPointerException.
		this.webView.postUrl(url, content.getBytes());
	}

	public void postUrl(String url, byte[] content) {
		LogUtils.warnMessage(TAG, "postUrl: " + url);
		this.webView.postUrl(url, content);
	}


	private WebView setupWebView(Activity act, WebView webview, boolean setBackgroundColor) {
		return configureWebView(act, webview, setBackgroundColor);
	}

	private WebView configureWebView(final Activity act, WebView webView, boolean setBackgroundColor) {
		if (setBackgroundColor) {
			webView.setBackgroundColor(0xff161821);
		}
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		webView.getSettings().setBuiltInZoomControls(true);
		// 启用js
		webView.getSettings().setJavaScriptEnabled(true);
		// 启用DOMStorage
		webView.getSettings().setDomStorageEnabled(true);
		// 保存表单数据
		webView.getSettings().setSaveFormData(true);
		// 不保存用户名密码
		webView.getSettings().setSavePassword(false);
		// 不使用缓存，只从网络获取数据
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 插件
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// 禁用文件访问
		webView.getSettings().setAllowFileAccess(false);
		// 禁用缓存
		webView.getSettings().setAppCacheEnabled(false);
		// 加载屏幕
		webView.getSettings().setLoadWithOverviewMode(true);
		// 总是查阅整个页面能缩小的比例
		webView.getSettings().setUseWideViewPort(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		// 添加用户加载处理
		if (viewClient == null) {
			viewClient = createViewClient(act);
		}
		if (viewClient != null) {
			webView.setWebViewClient(viewClient);
			webView.addJavascriptInterface(viewClient, "SdkItemClickListener");
		}

		// 添加用户加载过程事件处理
		if (chromeClient == null) {
			chromeClient = createChromeClient(act);
		}
		if (chromeClient != null) {
			webView.setWebChromeClient(chromeClient);
		}

		return webView;
	}

	/**
	 * 构造用户加载处理实例
	 */
	private WebChromeClient createChromeClient(Activity act) {
		// The listener is cast to WebViewProgressListener, so a ProgressListener of any other type
		// throws ClassCastException during construction.
		return chromeEventHandler == null
				? null
				: new CommonWebChromeClient(act, (WebViewProgressListener) chromeEventHandler);
	}

	/**
	 * 构造浏览打开处理实例
	 */
	private WebViewClient createViewClient(Activity act) {
		// Likewise the WebEventListener must also be a WebPageHandler, or the cast fails during
		// construction.
		return viewEventHandler == null
				? null
				: new CommonWebViewClient(act, (WebPageHandler) viewEventHandler, fromWhere);
	}

	/**
	 * 销毁WEB组件
	 */
	public void destroy() {
		// Detaches the view from its parent before destroying it, then drops the reference; after
		// this, loadUrl and postUrl throw NullPointerException because webView is null.
		if (this.webView != null) {
			// remove from parent
			if (this.webView.getParent() != null) {
				((ViewGroup) this.webView.getParent()).removeView(this.webView);
			}

			this.webView.setFocusable(true);
			this.webView.removeAllViews();
			this.webView.clearHistory();
			this.webView.destroy();
			this.webView = null;
		}
	}
}
