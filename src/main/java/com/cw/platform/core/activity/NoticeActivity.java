package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

/**
 *  Description: 公告页
 */
public class NoticeActivity extends BaseFragmentActivity {

    /**
     * Private key, so only this class reads the type from the Bundle. KEY_URL below is public.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Values for the type argument of start: 0, 1 and 2.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    public static final String KEY_URL = "url";

    public static void start(Context context, int type, String url) {
        JniLib1561601075.cV(context, type, url, 633);
    }

    private int mType;
    private String url;
    private String fragmentTag;

    @Override
    protected void readArguments(Bundle args) {
        JniLib1561601075.cV(this,args,626);
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this,627);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 628);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        return (BaseFragment) JniLib1561601075.cL(this, tag, 629);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 630);
    }

    @Override
    protected String getDefaultFragmentTag() {
        // Returns the field directly, so it is null until fragmentTag has been assigned. The
        // default fragment depends entirely on that assignment.
        return fragmentTag;
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 631);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this,outState,632);
    }
}
