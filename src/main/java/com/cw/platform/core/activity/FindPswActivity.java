package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

/**
 *  Description: 找回密码页
 */
public class FindPswActivity extends BaseFragmentActivity {

    /**
     * Static entry point that takes only a context.
     */
    public static void launch(Context context) {
        JniLib1561601075.cV(context, 591);
    }

    /**
     * Empty, so this page reads nothing from its launch Bundle.
     */
    @Override
    protected void readArguments(Bundle args) { }

    @Override
    protected void initViews() {

        JniLib1561601075.cV(this, 585);
    }

    @Override
    protected void initData() {

        JniLib1561601075.cV(this, 586);
    }

    /**
     * Builds the fragment for a given tag. getDefaultFragmentTag supplies the first tag used.
     */
    @Override
    protected BaseFragment createFragment(String tag) {

        return (BaseFragment) JniLib1561601075.cL(this, tag, 587);
    }

    @Override
    protected String getLayoutName() {

        return (String) JniLib1561601075.cL(this, 588);
    }

    @Override
    protected String getDefaultFragmentTag() {

        return (String) JniLib1561601075.cL(this, 589);
    }

    @Override
    protected String getContainerName() {

        return (String) JniLib1561601075.cL(this, 590);
    }
}
