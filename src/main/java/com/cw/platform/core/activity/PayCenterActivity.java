package com.cw.platform.core.activity;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

// Method bodies are dispatched to native code by index.
public class PayCenterActivity extends BasePayActivity {

    @Override
    protected String getTitleText() {
        // The title is whatever getString returns for the key "cw_pay_center", so that key and the
        // resource it names must stay in step.
        return getString("cw_pay_center");
    }

    public static void start(Context context, int value, String first, String second, String third) {
        // The five arguments reach native code in this order, followed by index 639. Reordering
        // the parameters changes what the native body receives.
        JniLib1561601075.cV(context, value, first, second, third, 639);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        return (BaseFragment) JniLib1561601075.cL(this, tag, 635);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 636);
    }

    @Override
    protected boolean shouldShowVoucher() {
        return JniLib1561601075.cZ(this, 637);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 634);
    }

    @Override
    protected void refreshPayView() {
        JniLib1561601075.cV(this, 638);
    }
}
