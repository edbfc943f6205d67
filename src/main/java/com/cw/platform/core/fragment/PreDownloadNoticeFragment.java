package com.cw.platform.core.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.manager.ReminderManager;
import com.cw.platform.core.webview.FakeProgressListener;
import com.cw.platform.core.webview.WebPageHandler;
import com.cw.platform.core.webview.WebViewHelper;
import com.cw.platform.core.webview.WebViewProgressListener;

/**
 * Shows a page in a WebView and acts as its own click, progress, page and fake-progress listener,
 * so all these callbacks arrive on this one instance.
 */
public class PreDownloadNoticeFragment extends BaseFragment implements View.OnClickListener, WebViewProgressListener, WebPageHandler,
		FakeProgressListener {

	/**
	 * CLASS_NAME and TAG use the same literal, so a rename has to change both to keep them in
	 * step.
	 */
	public static final String CLASS_NAME = "PreDownloadNoticeFragment";
	private static final String TAG = LogUtils.makeTag("PreDownloadNoticeFragment");
	private WebView webView;
	private WebViewHelper webHelper;
	private TextView titleView;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView backButton;
	private String pageUrl;
	private boolean loaded;
	private int errorCode;

	@Override
	public void showToastMessage(String message) {
		showLoading(message);
	}

	@Override
	public void showMessage(String message) {
		// Same path as showToastMessage. The two message types look the same on screen.
		showLoading(message);
	}

	@Override
	public void onProgressAnimationStart() {
		showView(titleView);
	}

	@Override
	public void onProgressAnimationEnd() {
		// Runs at the end of the fake progress animation, so the title shown at its start is
		// handed back to setViewGone.
		setViewGone(titleView, false);
	}

	private void reloadWebView() {
		// reload() repeats whatever the WebView loaded last, so pageUrl is not read again here.
		webView.reload();
	}

	private void finishPage() {
		// Closing this page goes through the ReminderManager singleton instead of finishing the
		// activity here.
		ReminderManager.getInstance().onFinish();
	}

	private void bindListeners() {
		JniLib1561601075.cV(this, 1857);
	}

	private void initWebView() {
		JniLib1561601075.cV(this, 1858);
	}

	private void loadNotice() {
		JniLib1561601075.cV(this, 1859);
	}

	/**
	 * Static, so the URL comparison never reads or changes fragment state.
	 */
	private static boolean isSameUrl(String url, String other) {
		return JniLib1561601075.cZ(url, other, 1860);
	}

	@Override
	public void onStartActivityResult(Intent data, int requestCode) {
		JniLib1561601075.cV(this, data, requestCode, 1837);
	}

	@Override
	protected void initData(Bundle args) {
		JniLib1561601075.cV(this, args, 1838);
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1839);
	}

	@Override
	public void playAnimation(Animation anim) {
		JniLib1561601075.cV(this, anim, 1840);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		JniLib1561601075.cV(this, view, newProgress, 1841);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		JniLib1561601075.cV(this, view, url, favicon, 1842);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return JniLib1561601075.cZ(this, view, url, 1843);
	}

	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1844);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		JniLib1561601075.cV(this, view, url, 1845);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		JniLib1561601075.cV(this, view, title, 1846);
	}

	@Override
	public void onJsCallback(String methodName, String params, String callback) {
		JniLib1561601075.cV(this, methodName, params, callback, 1847);
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1848);
	}

	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1849);
	}

	@Override
	public void onBackPressed() {
		JniLib1561601075.cV(this, 1850);
	}

	@Override
	public void onShow() {
		JniLib1561601075.cV(this, 1851);
	}

	@Override
	public void onRetry() {
		JniLib1561601075.cV(this, 1852);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		JniLib1561601075.cV(this, requestCode, resultCode, data, 1853);
	}

	@Override
	public void onClick(View view) {
		JniLib1561601075.cV(this, view, 1854);
	}

	@Override
	public void onDestroy() {
		JniLib1561601075.cV(this, 1855);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		JniLib1561601075.cV(this, outState, 1856);
	}
}
