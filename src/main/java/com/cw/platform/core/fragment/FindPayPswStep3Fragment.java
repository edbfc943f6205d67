package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 修改支付密码步骤3：修改成功
 */
public class FindPayPswStep3Fragment extends BaseFragment implements View.OnClickListener {
    /** 标签 */
    public static final String TAG_NAME = "FindPayPswStep3Fragment";

    /** 确定按钮 */
    private Button confirmButton;

    /**
     * There is nothing to prepare. This page keeps no state beyond its confirm button.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1564);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1565);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1566);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1567);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1568);
    }

    /**
     * The only declared view is the confirm button, and this class registers as its own click
     * listener type.
     */
    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1569);
    }
}
