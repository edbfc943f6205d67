/*
 * User-centre tab that shows the message list page and listens to its script calls. When the page
 * reports an unread count, the message alert is turned on for a positive count and off otherwise.
 * The list URL is read from the init data each time the web view is set up. initViews binds the
 * title bar, web view and progress bar into base-class fields and wires both title buttons to this
 * fragment.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;

import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.MessageManager;
import com.cw.platform.core.webview.JsToAndroidBridge;

/**
 * 消息
 */
public class MessageListFragment extends BaseCommonWebFragment {

	public static final String TAG_NAME = "MessageListFragment";
	
	@Override
	protected String getTitle() {
		return getString("cw_center_message");
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		leftButton = findViewInRoot(rootView, "cw_center_title_bar_left_btn");
		titleText = findViewInRoot(rootView, "cw_center_title_bar_title_tv");
		rightButton = findViewInRoot(rootView, "cw_center_title_bar_right_btn");
		webView = findViewInRoot(rootView, "cw_center_web_webview");
		progressBar = findViewInRoot(rootView, "cw_center_web_progress_bar");
		titleText.setText(getTitle());
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	protected String getLayoutName() {
		return "cw_fragment_center_webview";
	}

    @Override
    public void onJsCallback(String action, String callbackId, String params) {
        // The page tells the unread count it holds; the SDK's message alert follows it.
        if (JsToAndroidBridge.JS_UNREAD_MSG_FUNCTION.equals(action)) {
            // Calls with any other action are ignored.
            MessageManager.getInstance().setMessageAlert(activity, readCount(params) > 0);
        }
    }

    /** The count the page gave, a plain number; anything else counts as none. */
    private static int readCount(String count) {
        try {
            // Example: " 3 " trims to 3 and turns the alert on, and "-1" parses but is not above
            // zero. "abc" or null lands in the catch and gives 0.
            return Integer.parseInt(count.trim());
        } catch (Exception e) {
            return 0;
        }
    }
    
    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

	@Override
    protected void setupWebView() {
        webClient.loadUrl(DataManager.getInstance().getInitData(activity).getMsgUrl());
    }

    @Override
    protected int getWebFlags() {
        // Reports the account tab constant as this page's web flag.
        return UserCenterActivity.TAB_ACCOUNT;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
