package com.cw.platform.core.fragment;

import android.webkit.WebView;

import com.cw.platform.core.manager.PayManager;

/**
 * Web payment page whose title comes from the cw_title_tenpay string. URL interception is its own
 * override.
 */
public class TenPayFragment extends BaseWebPayFragment {

	public static final String CLASS_NAME = "TenPayFragment";

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Reaching the result URL means the payment page is done: show the finish screen and close.
		if (onResult != null && url.startsWith(onResult)) {
			PayManager.startPayFinish(activity, ecoinCharge);
			finishActivity();
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	protected String getTitle() {
		return getString("cw_title_tenpay");
	}

	@Override
	public String getFragmentTag() {
		return CLASS_NAME;
	}

}
