package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

// Method bodies are dispatched to native code by index.
public class RegisterActivity extends BaseFragmentActivity {

    /**
     * Only the context is passed, so this screen starts without arguments.
     */
    public static void start(Context context) {
        JniLib1561601075.cV(context, 698);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 692);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 693);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        return (BaseFragment) JniLib1561601075.cL(this, tag, 694);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 695);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 696);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 697);
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean ignoreDuplicate, boolean addToBackStack) {
        // The fragment and both flags are forwarded in order with index 691.
        JniLib1561601075.cV(this, fragment, ignoreDuplicate, addToBackStack, 691);
    }
}
