package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Screen with one confirm button; view setup, clicks and back handling are forwarded to
 * JniLib1561601075.
 */
public class PayPswDisabledFragment extends BaseFragment implements View.OnClickListener {

    public static final String screenName = "PayPswDisabledFragment";


    private Button confirmButton;

    /**
     * This screen loads no data and does no post-layout work, so both hooks are empty.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
    }

    /**
     * This method is private, so only code in this class can call it.
     */
    private void submitDisable() {
        JniLib1561601075.cV(this, 1717);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1712);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1713);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1714);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1715);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1716);
    }
}
