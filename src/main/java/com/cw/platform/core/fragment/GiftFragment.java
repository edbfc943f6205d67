package com.cw.platform.core.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1561601075;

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

    /**
     * The title comes from the cw_center_gift string resource.
     */
    @Override
    protected String getTitle() {
        return getString("cw_center_gift");
    }

    /**
     * 初始化礼包选项卡
     */
    private void initGiftViews() {
        JniLib1561601075.cV(this, 1623);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1613);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1614);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1561601075.cV(this, view, url, favicon, 1615);
    }

    /**
     * Returning true stops the WebView from loading the URL itself, following the WebViewClient
     * contract.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1561601075.cZ(this, view, url, 1616);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1617);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        JniLib1561601075.cV(this, view, url, 1618);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1619);
    }

    @Override
    protected void setupWebView() {
        JniLib1561601075.cV(this, 1620);
    }

    @Override
    protected int getWebFlags() {
        return JniLib1561601075.cI(this, 1621);
    }

    /**
     * Unlike ForumFragment and HelpFragment, this page also hooks onActivityCreated as well as
     * initData and initViews.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1622);
    }

}
