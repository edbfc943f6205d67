/*
 * Final screen of the pay-password reset, with one confirm button; both that button and back close
 * the hosting activity.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;


/**
 * 修改支付密码步骤3：修改成功
 */
public class FindPayPswStep3Fragment extends BaseFragment implements View.OnClickListener {
    /** 标签 */
    public static final String TAG_NAME = "FindPayPswStep3Fragment";

    /** 确定按钮 */
    private Button confirmButton;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        confirmButton = findViewInRoot(rootView, "cw_find_pay_psw_done_btn");
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_find_pay_psw_step_3";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The button is enabled unconditionally, since this step has nothing to validate.
        setButtonEnabled(confirmButton, true);
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button closes the screen; other views that route clicks here are
        // ignored.
        if (v == confirmButton) {
            finishActivity();
        }
    }
}
