package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

/**
 *  Description: 通用网页页，带标题
 */
public class CommonWebActivity extends BaseFragmentActivity {

    /**
     * These keys are public so code outside this class can build or read this page's Bundle with
     * the same strings.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_SHOW_EXIT = "show_exit";

    public static void start(Context context, String title, String url, boolean showExit) {
        JniLib1561601075.cV(context, title, url, showExit, 549);
    }

    /**
     * Same as start, but without the showExit argument. The value used for that flag is set inside
     * the forwarded call.
     */
    public static void open(Context context, String title, String url) {

        JniLib1561601075.cV(context, title, url, 550);
    }

    /**
     * Protected so subclasses can read them. Until assigned they are null, null and false.
     */
    protected String title;
    protected String url;
    protected boolean showExit;

    @Override
    protected void readArguments(Bundle args) {

        JniLib1561601075.cV(this, args, 541);
    }

    @Override
    protected void initViews() {

        JniLib1561601075.cV(this, 542);
    }

    @Override
    protected void initData() {

        JniLib1561601075.cV(this, 543);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        return (BaseFragment) JniLib1561601075.cL(this, tag, 544);
    }

    @Override
    protected String getLayoutName() {

        return (String) JniLib1561601075.cL(this, 545);
    }

    @Override
    protected String getDefaultFragmentTag() {

        return (String) JniLib1561601075.cL(this, 546);
    }

    @Override
    protected String getContainerName() {

        return (String) JniLib1561601075.cL(this, 547);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        JniLib1561601075.cV(this, outState, 548);
    }
}
