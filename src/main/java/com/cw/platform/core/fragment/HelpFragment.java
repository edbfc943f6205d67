package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 帮助页面
 */
public class HelpFragment extends BaseCommonWebFragment {
    /** 标签 */
    public static final String TAG_NAME = "HelpFragment";

    /**
     * Only title, tag, web setup and flags are overridden. Everything else comes from
     * BaseCommonWebFragment.
     */
    @Override
    protected String getTitle() {
        return getString("cw_center_help");
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1624);
    }

    @Override
    protected void setupWebView() {
        JniLib1561601075.cV(this, 1625);
    }

    @Override
    protected int getWebFlags() {
        return JniLib1561601075.cI(this, 1626);
    }
}
