package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

// Method bodies are dispatched to native code by index.
public class UnbindActivity extends BaseFragmentActivity {
    /**
     * Only the context is passed, so this screen starts without arguments.
     */
    public static void start(Context context) {
        JniLib1561601075.cV(context, 727);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 721);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 722);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        return (BaseFragment) JniLib1561601075.cL(this, tag, 723);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 724);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 725);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 726);
    }
}
