/*
 * Turns the pay password off with an SMS code and the current pay password. submitButton asks
 * AccountApi for a code sent to the bound phone, and the shared CountdownTimer then shows the
 * seconds left on that button; cancelButton validates both inputs and sends them with
 * AccountApi.sendSmsCode. The static bridges let other classes in this package start or stop the
 * countdown, reach submitButton and show the success dialog. Typed texts are saved and restored
 * across recreation, and the countdown callback is attached to the new instance.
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
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.support.CountdownTimer;

public class PayPswDisablingFragment extends BaseFragment implements TextWatcher,
        View.OnClickListener, CountdownTimer.Callback {

    public static final String screenName = "PayPswDisablingFragment";

    /**
     * Bundle keys for the typed code and password.
     */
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
     * Package-level bridges to private members, so other classes in this package can drive this
     * screen.
     */
    static void requestCode(PayPswDisablingFragment fragment) {
        fragment.requestCode();
    }

    static void releaseRequest(PayPswDisablingFragment fragment) {
        fragment.releaseRequest();
    }

    static Button getSubmitButton(PayPswDisablingFragment fragment) {
        return fragment.submitButton;
    }

    static void showChangePswDialog(PayPswDisablingFragment fragment) {
        fragment.showChangePswDialog();
    }

    /**
     * 启动60秒倒计时
     */
    private void requestCode() {
        CountdownTimer.getInstance().start(60, this);
    }

    private void cancelRequest() {
        // Swaps the timer's callback to this instance without restarting it, so ticks and the
        // finish reach the current views.
        CountdownTimer.getInstance().setCallback(this);
    }

    private void releaseRequest() {
        CountdownTimer.getInstance().stop();
    }

    // //////////////////////////////////////
    // // 输入验证
    // //////////////////////////////////////
    private boolean checkInput(boolean progressCheck) {

        // Checks in order: code not empty, password not empty, password 6 to 20 chars, every
        // password char at most 0xFF, and no countdown running; the first failure decides and
        // shows its tip only when progressCheck is true. The countdown case fails with no tip, so
        // while the timer runs the disable button stays off and a submit returns silently; code
        // 123456 with password abc12345 gives true only once the timer has finished.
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

            boolean isWrongFormat = false;
            for (char element : aChar) {
                // A char above 0xFF, such as a Chinese character, fails; Latin-1 letters such as é
                // pass.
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
                result = true;
            }
        }
        return result;

    }

    /**
     * Only afterTextChanged is empty; the other TextWatcher methods hide the tip and refresh the
     * submit button.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    private void showChangePswDialog() {
        showDialogWithListener(getString("cw_disable_pay_psw_success"), new PayPswDisablingDoneListener(this));
    }

    private void submitDisable() {
        if (!checkInput(true)) {
            return;
        }
        // The keyboard is hidden and the loading view shown before the request; the callback
        // handles the answer.
        hideKeyboard();
        showLoadingDefault();
        // 300002: the code and the pay password; the answer comes on the main thread.
        AccountApi.sendSmsCode(activity, codeText, passwordText, new PayPswDisablingSubmitCallback(this));
    }

    private void requestAuthCode() {
        // The code goes to the bound phone; the countdown starts once it is sent.
        UserData user = DataManager.getInstance().getUserData(activity);
        // Disabled before the request so it cannot be sent twice; afterwards the countdown's
        // onPrepare and onFinish switch it.
        submitButton.setEnabled(false);
        AccountApi.queryOrder(activity, user.getUserId(), user.getPhone(), user.getUsername(), "0", 6,
                new PayPswDisablingCodeCallback(this, user));
    }

    private void onReturn() {
        hideKeyboard();
        // Returns to the change-password screen in place of this one.
        replaceFragmentByTag(PayPswEnabledFragment.screenName, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored texts wait in the fields until onViewReady writes them into the inputs.
            codeText = savedInstanceState.getString(INPUT_CODE_KEY);
            passwordText = savedInstanceState.getString(PASSWORD_KEY);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        tipView = findViewInRoot(rootView, "cw_change_pay_psw_disabling_phone_tv");
        codeInput = findViewInRoot(rootView, "cw_change_pay_psw_disabling_code_et");
        submitButton = findViewInRoot(rootView, "cw_change_pay_psw_disabling_get_code_btn");
        passwordInput = findViewInRoot(rootView, "cw_change_pay_psw_disabling_psw_et");
        cancelButton = findViewInRoot(rootView, "cw_change_pay_psw_disabling_btn");
        codeInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_change_pay_psw_disabling";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A tip from the last submit disappears as soon as either input is edited.
        hideTip();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        UserData user = DataManager.getInstance().getUserData(activity);
        // The masked bound phone shows the user where the code goes.
        tipView.setText(StringUtils.maskString(user.getPhone(), 4, 4));
        if (codeText != null) {
            codeInput.setText(codeText);
        }
        if (passwordText != null) {
            passwordInput.setText(passwordText);
        }
        // Setting the restored texts fires the watchers; this call sets the disable button from
        // both inputs together.
        setButtonEnabled(cancelButton, checkInput(false));
        // A countdown still running from before a recreation reports to this instance again.
        cancelRequest();
    }

    @Override
    public String getFragmentTag() {
        return screenName;
    }

    @Override
    public void onBackPressed() {
        onReturn();
    }

    @Override
    public void onTick2(int leftTime) {
        // Each tick shows the seconds left on the get-code button.
        submitButton.setText(getFormattedString("cw_get_code_count_down_text", leftTime));
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        if (v == submitButton) {
            requestAuthCode();
        } else if (v == cancelButton) {
            submitDisable();
        }
    }

    @Override
    public void onFinish() {
        // When the countdown ends the button can be used again to resend.
        submitButton.setEnabled(true);
        submitButton.setText(getString("cw_get_code_resend"));
    }

    @Override
    public void onPrepare() {
        submitButton.setEnabled(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the inputs, so the code and password survive a recreation and initData reads them
        // back.
        outState.putString(INPUT_CODE_KEY, getEditText(codeInput));
        outState.putString(PASSWORD_KEY, getEditText(passwordInput));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit reruns the quiet check, so the disable button is on only while
        // checkInput(false) is true.
        setButtonEnabled(cancelButton, checkInput(false));
    }

}
