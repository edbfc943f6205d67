package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

/**
 * Fragment host whose default fragment tag comes from readFragmentTag. readArguments is left empty
 * because this screen reads no arguments there.
 */
public class BindCenterActivity extends BaseFragmentActivity {

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected String getDefaultFragmentTag() {
        // If readFragmentTag returns an empty tag, findFragment returns null and restoreFragment
        // shows nothing.
        return readFragmentTag();
    }

    public static void start(Context context) {
        JniLib1561601075.cV(context, 472);
    }

    private String readFragmentTag() {
        return (String) JniLib1561601075.cL(this, 473);
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 466);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 467);
    }

    @Override
    protected BaseFragment createFragment(String fragmentTag) {
        return (BaseFragment) JniLib1561601075.cL(this, fragmentTag, 468);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 469);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 470);
    }

    @Override
    protected void onResume() {
        JniLib1561601075.cV(this, 471);
    }
}
