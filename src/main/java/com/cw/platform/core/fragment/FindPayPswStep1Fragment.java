/*
 * First step of resetting the pay password. It shows the bound phone masked, sends an SMS code on
 * request, and passes the typed code to step 2 in its arguments. A shared CountdownTimer instance
 * drives the resend button. This fragment is its callback, and onViewReady attaches it again so
 * that a countdown started by an earlier instance keeps updating the button. The typed code lives
 * in verifyCode, which validateInput rewrites from the field on every check and which is saved to
 * and restored from instance state.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.support.CountdownTimer;

/**
 * 找回/设置支付密码步骤1：向绑定的手机发送验证码并输入。The code goes on to step 2, where the
 * server checks it together with the new pay password.
 */
public class FindPayPswStep1Fragment extends BaseFragment implements TextWatcher, View.OnClickListener,
        CountdownTimer.Callback {
    /** 标签 */
    public static final String TAG_NAME = "FindPayPswStep1Fragment";
    /**
     * Bundle key for the typed code; onSaveInstanceState writes it and initData reads it.
     */
    private static final String CODE_KEY = "code";
    /** Purpose of the SMS code request (100015): the pay password. */
    private static final int CODE_TYPE_PAY_PSW = 6;

    private TextView phoneView;
    private EditText codeInput;
    private Button getCodeButton;
    private Button nextButton;
    private String verifyCode;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The restored code is written back into the field in initViews.
            verifyCode = savedInstanceState.getString(CODE_KEY);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        phoneView = findViewInRoot(rootView, "cw_find_pay_psw_phone_tv");
        codeInput = findViewInRoot(rootView, "cw_find_pay_psw_code_et");
        getCodeButton = findViewInRoot(rootView, "cw_find_pay_psw_get_code_btn");
        nextButton = findViewInRoot(rootView, "cw_find_pay_psw_next_step_btn");
        // The text is set before the watcher is added, so restoring it does not fire hideTip or
        // the button check.
        codeInput.setText(verifyCode);
        codeInput.addTextChangedListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_find_pay_psw_step_1";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        UserData user = DataManager.getInstance().getUserData(activity);
        phoneView.setText(StringUtils.maskString(user.getPhone(), 4, 4));
        // With the field empty, as on first show, the next button starts disabled.
        setButtonEnabled(nextButton, validateInput(false));
        // A countdown still running from before reports to this instance again.
        CountdownTimer.getInstance().setCallback(this);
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
        if (isFastClick()) {
            return;
        }
        if (v == getCodeButton) {
            requestCode();
        } else if (v == nextButton) {
            toNextStep();
        }
    }

    private boolean validateInput(boolean tip) {
        // Side effect: after any check, verifyCode holds the field's current text, even when the
        // check fails.
        verifyCode = getEditText(codeInput);
        if (StringUtils.isEmpty(verifyCode)) {
            // Only the next button's check shows a tip; the watcher passes false, so typing shows
            // none.
            if (tip) {
                showTip(codeInput, getString("cw_input_error_code_empty"));
            }
            return false;
        }
        return true;
    }

    private void requestCode() {
        // The code goes to the bound phone; the countdown starts once it is sent.
        UserData user = DataManager.getInstance().getUserData(activity);
        // The button is disabled before the request so it cannot be tapped again while the request
        // is pending. It is enabled again only on error, because on success the countdown takes
        // over.
        getCodeButton.setEnabled(false);
        AccountApi.queryOrder(activity, user.getUserId(), user.getPhone(), user.getUsername(), "0",
                CODE_TYPE_PAY_PSW, new Callback<AuthCode>() {
                    @Override
                    public void onSuccess(AuthCode result) {
                        // The countdown starts only after the code is sent; from then on
                        // onPrepare, onTick2 and onFinish drive the button.
                        CountdownTimer.getInstance().start(60, FindPayPswStep1Fragment.this);
                        showToast(getString("cw_get_code_success"));
                    }

                    @Override
                    public void onError(int code, String message) {
                        getCodeButton.setEnabled(true);
                        showToast(message);
                    }
                });
    }

    private void toNextStep() {
        hideKeyboard();
        // An empty code shows a tip and stops here.
        if (!validateInput(true)) {
            return;
        }
        // Step 2 is looked up by tag rather than created, and the code reaches it through its
        // arguments under KEY_CODE.
        BaseFragment step2 = findFragmentByTag(FindPayPswStep2Fragment.TAG_NAME);
        Bundle args = new Bundle();
        args.putString(FindPayPswStep2Fragment.KEY_CODE, verifyCode);
        step2.setArguments(args);
        replaceFragment(step2, true);
    }

    @Override
    public void onTick2(int leftSeconds) {
        // Shows the seconds left in the button text on each tick.
        getCodeButton.setText(getFormattedString("cw_get_code_count_down_text", leftSeconds));
    }

    @Override
    public void onPrepare() {
        getCodeButton.setEnabled(false);
    }

    @Override
    public void onFinish() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText(getString("cw_get_code_resend"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hideTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables next as soon as the field holds any text, without showing a tip while typing.
        setButtonEnabled(nextButton, validateInput(false));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the typed code so it survives recreation; initData reads it back.
        outState.putString(CODE_KEY, getEditText(codeInput));
        super.onSaveInstanceState(outState);
    }
}
