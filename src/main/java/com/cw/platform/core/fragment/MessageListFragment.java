package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 消息
 */
public class MessageListFragment extends BaseCommonWebFragment {

	public static final String TAG_NAME = "MessageListFragment";
	
	/**
	 * The title comes from the cw_center_message string resource.
	 */
	@Override
	protected String getTitle() {
		return getString("cw_center_message");
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1653);
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1654);
	}

	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1655);
	}

    /**
     * Receives an action name, a callback id and its parameters from the page.
     */
    @Override
    public void onJsCallback(String action, String callbackId, String params) {
        JniLib1561601075.cV(this, action, callbackId, params, 1656);
    }
    
    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1657);
    }

	@Override
    protected void setupWebView() {
        JniLib1561601075.cV(this, 1658);
    }

    @Override
    protected int getWebFlags() {
        return JniLib1561601075.cI(this, 1659);
    }

    /**
     * Like GiftFragment, this page also hooks onActivityCreated besides initData and initViews.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1660);
    }
}
