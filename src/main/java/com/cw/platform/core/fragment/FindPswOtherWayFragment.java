package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 找回密码其他方式向导页
 */
public class FindPswOtherWayFragment extends BaseFragment implements View.OnClickListener {
    /** 标签 */
    public static final String TAG_NAME = "FindPswOtherWayFragment";

    /**
     * These are views for the alternative recovery ways: one layout, two texts and three buttons.
     * They have no doc comments, so their order is the only grouping.
     */
    private LinearLayout wayLayout;
    private TextView wayTextOne;
    private TextView wayTextTwo;
    private Button wayButtonOne;
    private Button wayButtonTwo;
    private Button wayButtonThree;

    private String wayPhone;
    private String wayCode;

    /**
     * 初始化监听
     */
    private void initWayListeners() {
        // The class implements View.OnClickListener, so onClick is its single entry point for
        // clicks.
        JniLib1561601075.cV(this, 1605);
    }

    private void showAccountInfo() {
        JniLib1561601075.cV(this, 1606);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1598);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1599);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1600);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1601);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1602);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1603);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1604);
    }
}
