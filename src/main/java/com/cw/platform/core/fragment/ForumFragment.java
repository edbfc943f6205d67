/*
 * User-centre web tab that shows the forum page. The URL comes from the init data when the web
 * view is set up, and page start and finish flip a loaded flag before delegating to the base
 * class.
 */
package com.cw.platform.core.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.data.DataManager;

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

    @Override
    protected String getTitle() {
        return getString("cw_center_forum");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loaded = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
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
        // The URL is read at setup time and kept in forumUrl before it is loaded.
        forumUrl = DataManager.getInstance().getInitData(activity).getForumUrl();
        webClient.loadUrl(forumUrl);
    }

    @Override
    protected int getWebFlags() {
        // Reports the home tab constant as this page's web flag.
        return UserCenterActivity.TAB_HOME;
    }
}
