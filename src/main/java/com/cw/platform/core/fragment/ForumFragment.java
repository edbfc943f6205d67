package com.cw.platform.core.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 论坛
 */
public class ForumFragment extends BaseCommonWebFragment {
    /** 标签 */
    public static final String TAG_NAME = "ForumFragment";
    /** 是否已经加载过 */
    private boolean loaded;
    /** 论坛地址 */
    private String forumUrl;

    /**
     * The title comes from the cw_center_forum string resource, not from the loaded page.
     */
    @Override
    protected String getTitle() {
        return getString("cw_center_forum");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1561601075.cV(this, view, url, favicon, 1607);
    }

    /**
     * Per the WebViewClient contract, returning true stops the WebView from loading the URL
     * itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1561601075.cZ(this, view, url, 1608);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        JniLib1561601075.cV(this, view, url, 1609);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1610);
    }

    @Override
    protected void setupWebView() {
        JniLib1561601075.cV(this, 1611);
    }

    @Override
    protected int getWebFlags() {
        return JniLib1561601075.cI(this, 1612);
    }
}
