/*
 * Shows a notice web page in a WebView run by WebViewHelper, taking the page URL from the
 * arguments or from saved state. onViewReady builds the helper, hands it this fragment, turns on
 * fake progress with this fragment as its listener, and loads the URL. The progress callbacks
 * show, animate and hide titleView, and onPageFinished decides whether the back button is shown.
 * Back walks the WebView history before closing. Closing, whether from the close button or from a
 * back press with no history left, tells ReminderManager and finishes the activity. The helper is
 * destroyed together with the fragment.
 */
package com.cw.platform.core.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.ClickUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.NoticeActivity;
import com.cw.platform.core.manager.ReminderManager;
import com.cw.platform.core.webview.CommonWebChromeClient;
import com.cw.platform.core.webview.CommonWebViewClient;
import com.cw.platform.core.webview.FakeProgressListener;
import com.cw.platform.core.webview.WebPageHandler;
import com.cw.platform.core.webview.WebViewHelper;
import com.cw.platform.core.webview.WebViewProgressListener;

public class PreDownloadNoticeFragment extends BaseFragment implements View.OnClickListener, WebViewProgressListener, WebPageHandler,
		FakeProgressListener {

	/**
	 * Returned by getFragmentTag as this fragment's tag.
	 */
	public static final String CLASS_NAME = "PreDownloadNoticeFragment";
	private static final String TAG = LogUtils.makeTag("PreDownloadNoticeFragment");
	private WebView webView;
	private WebViewHelper webHelper;
	private TextView titleView;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView backButton;
	/**
	 * The notice's own URL: it is what loadNotice loads, onPageFinished compares against it, and
	 * onSaveInstanceState keeps it.
	 */
	private String pageUrl;
	/**
	 * Cleared when loadNotice runs or a page starts, and set again in onPageFinished.
	 */
	private boolean loaded;
	private int errorCode;

	@Override
	public void showProgress(String message) {
		showLoading(message);
	}

	@Override
	public void onTitleReceived(String message) {
		// Same path as showProgress. The two message types look the same on screen.
		showLoading(message);
	}

	@Override
	public void onProgressAnimationStart() {
		showView(titleView);
	}

	@Override
	public void onProgressAnimationEnd() {
		setViewGone(titleView, false);
	}

	/**
	 * Reloads whatever page is current, not pageUrl, so after following a link the refresh stays
	 * on that page.
	 */
	private void reloadWebView() {
		webView.reload();
	}

	/**
	 * Runs on every closing path, and always just before finishActivity.
	 */
	private void finishPage() {
		ReminderManager.getInstance().onFinish();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	/**
	 * Needs webView from initViews, so it runs in onViewReady. The cast assumes the helper's
	 * client is a CommonWebViewClient.
	 */
	private void initWebView() {
		webHelper = new WebViewHelper(activity, webView, this, this, 0);
		((CommonWebViewClient) webHelper.getWebViewClient()).enableFakeProgress(this);
	}

	private void loadNotice() {
		loaded = false;
		webHelper.loadUrl(pageUrl);
	}

	/**
	 * Null-safe equality in which two nulls count as the same; for example ("a", null) gives false
	 * and (null, null) gives true.
	 */
	private static boolean isSameUrl(String url, String other) {
		return url == null ? other == null : url.equals(other);
	}

	/**
	 * Only passes the request on to the base class.
	 */
	@Override
	public void startActivityForResult(Intent data, int requestCode) {
		super.startActivityForResult(data, requestCode);
	}

	@Override
	protected void initData(Bundle args) {
		// The url of the notice comes from the arguments, or from the saved state after a recreation.
		Bundle bundle = args != null ? args : getArguments();
		if (bundle != null) {
			pageUrl = bundle.getString(NoticeActivity.KEY_URL);
		}
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		// Views are looked up by resource name, so these names must match the
		// cw_fragment_notice_predownload layout.
		webView = findViewInRoot(rootView, "cw_notice_predownload_webview");
		titleView = findViewInRoot(rootView, "cw_notice_predownload_progress_bar");
		backButton = findViewInRoot(rootView, "cw_notice_predownload_back_btn");
		refreshButton = findViewInRoot(rootView, "cw_notice_predownload_refresh_btn");
		closeButton = findViewInRoot(rootView, "cw_notice_predownload_close_btn");
		bindListeners();
	}

	@Override
	public void playAnimation(Animation anim) {
		titleView.startAnimation(anim);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The fake progress animation stands in for the real progress.
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		loaded = false;
	}

	/**
	 * Every link is loaded in this same WebView and the default handling is skipped, so each link
	 * enters the history that back walks.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	protected String getLayoutName() {
		return "cw_fragment_notice_predownload";
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		loaded = true;
		// The back button is offered only away from the notice page itself.
		if (isSameUrl(url, pageUrl) || !webView.canGoBack()) {
			setViewGone(backButton, true);
		} else {
			showView(backButton);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// The notice has no title bar, so the page title is not shown.
	}

	@Override
	public void onJsCallback(String methodName, String params, String callback) {
		// The bridge does the work of the page's calls; nothing is left for the notice.
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		initWebView();
		loadNotice();
	}

	@Override
	public String getFragmentTag() {
		return CLASS_NAME;
	}

	/**
	 * Each press steps back one page, and only an empty history closes the notice.
	 */
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finishPage();
			finishActivity();
		}
	}

	@Override
	public void hideProgress() {
		hideLoading();
	}

	/**
	 * Like the refresh button, this reloads the current page.
	 */
	@Override
	public void onRetry() {
		reloadWebView();
	}

	/**
	 * Forwards every result, together with the activity, to the helper's chrome client. The cast
	 * assumes it is a CommonWebChromeClient.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		((CommonWebChromeClient) webHelper.getWebChromeClient())
				.onActivityResultForWebChrome(activity, requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// A second tap in quick succession is ignored, so close cannot run twice.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		if (view == backButton) {
			onBackPressed();
		} else if (view == refreshButton) {
			reloadWebView();
		} else if (view == closeButton) {
			finishPage();
			finishActivity();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The helper is still null if the view never reached onViewReady.
		if (webHelper != null) {
			webHelper.destroy();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that initData reads, so a recreated fragment loads the same
		// notice again.
		outState.putString(NoticeActivity.KEY_URL, pageUrl);
	}
}
