package com.cw.platform.core.fragment;

import android.webkit.WebView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Web payment page whose title comes from the cw_title_tenpay string. URL interception is its own
 * override.
 */
public class TenPayFragment extends BaseWebPayFragment {

	public static final String CLASS_NAME = "TenPayFragment";

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return JniLib1561601075.cZ(this, view, url, 1880);
	}

	@Override
	protected String getTitle() {
		return getString("cw_title_tenpay");
	}

	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1881);
	}

}
