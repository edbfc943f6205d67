package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.support.CountdownTimer;

/**
 * Collects a verification code and the pay password, and uses a countdown before a code can be
 * requested again.
 */
public class PayPswDisablingFragment extends BaseFragment implements TextWatcher,
        View.OnClickListener, CountdownTimer.Callback {

    public static final String screenName = "PayPswDisablingFragment";

    private static final String INPUT_CODE_KEY = "input_code";

    private static final String PASSWORD_KEY = "password";

    private TextView tipView;

    private Button submitButton;

    private String codeText;

    private EditText codeInput;

    private Button cancelButton;

    private EditText passwordInput;

    private String passwordText;

    /**
     * These static helpers let other classes in this package reach the private requestCode,
     * releaseRequest and submitButton.
     */
    static void access$2900(PayPswDisablingFragment x0) {
        x0.requestCode();
    }

    static void access$3000(PayPswDisablingFragment x0) {
        x0.releaseRequest();
    }

    static Button access$3100(PayPswDisablingFragment x0) {
        return x0.submitButton;
    }

    /**
     * 启动60秒倒计时
     */
    private void requestCode() {
        // Uses the timer from getInstance() and makes this fragment the receiver of its callbacks.
        CountdownTimer.getInstance().start(60, this);
    }

    /**
     * Only calls setCallback(this) on the timer; starting and stopping are done by requestCode and
     * releaseRequest.
     */
    private void cancelRequest() {
        CountdownTimer.getInstance().setCallback(this);
    }

    private void releaseRequest() {
        // Stops the timer from getInstance(); requestCode starts it again at 60.
        CountdownTimer.getInstance().stop();
    }

    // //////////////////////////////////////
    // // 输入验证
    // //////////////////////////////////////
    private boolean checkInput(boolean progressCheck) {

        // The fields are checked in order and the method stops at the first failure, so only that
        // field gets a tip. Tips appear only when progressCheck is true. codeText and passwordText
        // are refreshed on every call, even when the result is false.
        boolean result = false;
        // 验证码
        codeText = codeInput.getText().toString();
        // 支付密码
        passwordText = passwordInput.getText().toString();
        // 验证码非空判断
        if (StringUtils.isEmpty(codeText)) {
            if (progressCheck) {
                showTip(codeInput, getString("cw_input_error_code_empty"));
            }

        } else if (StringUtils.isEmpty(passwordText)) {
            // Empty, too-short and too-long passwords share one tip. Length counts UTF-16 chars: 5
            // fails, 6 and 20 pass, 21 fails.
            if (progressCheck) {
                showTip(passwordInput, getString("cw_tip_input_pay_psw"));

            }
        } else if (passwordText.length() < 6 || passwordText.length() > 20) {
            if (progressCheck) {
                showTip(passwordInput, getString("cw_tip_input_pay_psw"));

            }
        } else {
            // 密码只允许 0xFF 以内的字符
            char[] aChar = passwordText.toCharArray();

            // Each char must be at most 0xFF. For example 'é' (0xE9) passes, while any char above
            // 0xFF sets the flag.
            boolean isWrongFormat = false;
            for (char element : aChar) {
                if (element > 0XFF) {
                    isWrongFormat = true;
                    break;
                }
            }

            if (isWrongFormat) {
                if (progressCheck) {
                    showTip(passwordInput, getString("cw_input_error_password_format_wrong"));
                }
            } else if (!isCountingDown()) {
                // This is reached only when isCountingDown() is false. While the countdown runs,
                // otherwise valid input returns false and shows no tip.
                result = true;
            }
        }
        return result;

    }

    /**
     * Only afterTextChanged is empty; the other TextWatcher methods are forwarded to
     * JniLib1561601075.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    private void showChangePswDialog() {
        JniLib1561601075.cV(this, 1736);
    }

    private void submitDisable() {
        JniLib1561601075.cV(this, 1737);
    }

    private void requestAuthCode() {
        JniLib1561601075.cV(this, 1738);
    }

    private void onReturn() {
        JniLib1561601075.cV(this, 1739);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1723);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1724);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1725);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JniLib1561601075.cV(this, s, start, count, after, 1726);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1727);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1728);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1729);
    }

    /**
     * leftTime is the remaining count passed in by CountdownTimer.
     */
    @Override
    public void onTick2(int leftTime) {
        JniLib1561601075.cV(this, leftTime, 1730);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1731);
    }

    @Override
    public void onFinish() {
        JniLib1561601075.cV(this, 1732);
    }

    @Override
    public void onPrepare() {
        JniLib1561601075.cV(this, 1733);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 1734);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 1735);
    }

}
