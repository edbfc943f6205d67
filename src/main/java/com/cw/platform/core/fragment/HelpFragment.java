/*
 * User-centre service tab that loads the help page, whose URL is read from the init data each time
 * the web view is set up.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.data.DataManager;

/**
 * 帮助页面
 */
public class HelpFragment extends BaseCommonWebFragment {
    /** 标签 */
    public static final String TAG_NAME = "HelpFragment";

    @Override
    protected String getTitle() {
        return getString("cw_center_help");
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    protected void setupWebView() {
        // No URL is cached, so each setup uses the current init data.
        webClient.loadUrl(DataManager.getInstance().getInitData(activity).getHelpUrl());
    }

    @Override
    protected int getWebFlags() {
        return UserCenterActivity.TAB_SERVICE;
    }
}
