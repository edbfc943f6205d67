/*
 * User-centre tab that shows the gift list page. Unlike the other web tabs, it binds the title
 * bar, web view and progress bar itself in initViews, then sets the title and wires both title
 * buttons to this fragment. The gift URL is read from the init data in initData and loaded when
 * setupWebView is called, so it must already be read by then.
 */
package com.cw.platform.core.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.data.DataManager;

/**
 * 礼包页面
 */
public class GiftFragment extends BaseCommonWebFragment {
    /** 标签 */
    public static final String TAG_NAME = "GiftFragment";

    /** 是否已经加载 */
    private boolean loaded;
    /** 礼包地址 */
    private String giftUrl;

    @Override
    protected String getTitle() {
        return getString("cw_center_gift");
    }

    /**
     * 初始化礼包选项卡
     */
    private void initGiftViews() {
        // The title comes from getTitle, so the bar text matches the tab label.
        titleText.setText(getTitle());
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The gift list page comes from the init reply.
        giftUrl = DataManager.getInstance().getInitData(activity).getPacketListUrl();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // These fill fields declared in the base class, so the ids must exist in the center
        // webview layout.
        leftButton = findViewInRoot(rootView, "cw_center_title_bar_left_btn");
        titleText = findViewInRoot(rootView, "cw_center_title_bar_title_tv");
        rightButton = findViewInRoot(rootView, "cw_center_title_bar_right_btn");
        webView = findViewInRoot(rootView, "cw_center_web_webview");
        progressBar = findViewInRoot(rootView, "cw_center_web_progress_bar");
        initGiftViews();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // loaded goes false at each page start and true when the page finishes.
        loaded = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_center_webview";
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loaded = true;
        super.onPageFinished(view, url);
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    protected void setupWebView() {
        // Loads the URL that initData read.
        webClient.loadUrl(giftUrl);
    }

    @Override
    protected int getWebFlags() {
        return UserCenterActivity.TAB_GIFT;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
