/*
 * Loads a payment page into a web view from a URL, an HTTP method and a parameter string given in
 * the fragment arguments. After recreation the same seven values are restored from saved state, so
 * initData and onSaveInstanceState must use the same keys. Back navigation walks the web history
 * first and only then asks whether to leave; leaving reports the payment as cancelled and closes
 * the activity.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import com.cw.platform.core.manager.PayManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 通用Webview支付方式
 * 
 */
public abstract class BaseWebPayFragment extends BaseCommonWebFragment {

	protected String url;
	protected String method;
	protected String param;
	protected String onResult;
	protected String title;
	protected String orderInfo;
	protected boolean ecoinCharge;

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Saved state wins over arguments; without saved state, the arguments bundle must be set,
		// because it is read without a check.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title");
			url = savedInstanceState.getString("url");
			param = savedInstanceState.getString("param");
			onResult = savedInstanceState.getString("onResult");
			orderInfo = savedInstanceState.getString("order");
			method = savedInstanceState.getString("method");
			ecoinCharge = savedInstanceState.getBoolean("ecoin_charge");
		} else {
			title = getArguments().getString("title");
			url = getArguments().getString("url");
			param = getArguments().getString("param");
			onResult = getArguments().getString("onResult");
			orderInfo = getArguments().getString("order");
			method = getArguments().getString("method");
			ecoinCharge = getArguments().getBoolean("ecoin_charge");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("title", title);
		outState.putString("url", url);
		outState.putString("param", param);
		outState.putString("onResult", onResult);
		outState.putString("order", orderInfo);
		outState.putString("method", method);
		outState.putBoolean("ecoin_charge", ecoinCharge);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		titleText.setOnClickListener(this);
		showView(leftButton);
		showView(rightButton);

		super.onViewReady(savedInstanceState);
	}

	@Override
	protected String getTitle() {
		return title;
	}

	@Override
	protected void setupWebView() {
		// The method is compared in lower case, so "GET" or "get" loads url?param; every other
		// method posts param, URL-encoded as UTF-8, to url.
		if (method.toLowerCase().equals("get")) {
			// param is appended as it is, so it must already be a query string without the leading
			// "?".
			webClient.loadUrl( url + "?" + param);
		} else {
			try {
				webClient.postUrlWithContent(url, URLEncoder.encode(param, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {

	}

	@Override
	public abstract String getFragmentTag();

	@Override
	protected void goBackWebView() {
		// Back steps through the web history first; exit's confirm dialog appears only when no
		// history is left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			exit();
		}
	}

	/**
	 * 退出支付
	 */
	@Override
	protected void exit() {
		showConfirmDialogFull(getString("cw_exit_pay"),
				getString("cw_exit_pay_msg"),
				getString("cw_exit_pay_negative"),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,	int which) {
						// Stays on the pay page.
						dialog.dismiss();
					}

				},
				getString("cw_exit_pay_positive"),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,	int which) {
						// Leaves the pay page: the payment counts as cancelled.
						dialog.dismiss();
						PayManager.onPayCancelled(activity);
						finishActivity();
					}

				});
	}

}
