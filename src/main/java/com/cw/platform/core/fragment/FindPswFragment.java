/*
 * First step of recovering the login password: the user enters a phone number, requests an SMS
 * code, and submits phone and code to the server before moving on to the reset screen. A shared
 * CountdownTimer instance drives the get-code button through onPrepare, onTick2 and onFinish.
 * Because that timer outlives the fragment, the callback is attached again in onViewReady and
 * detached when leaving by back. Static helpers forward to private members, so other classes in
 * the package that hold the fragment can refresh the button, run the countdown and advance to the
 * next step. Phone and code stay in fields between the server check and goNextStep.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.support.CountdownTimer;

/**
 * 找回密码 输入手机号和验证码
 */
public class FindPswFragment extends BaseFragment implements View.OnClickListener,
        View.OnFocusChangeListener, CountdownTimer.Callback {
    /** 标签 */
    public static final String TAG_NAME = "FindPswFragment";
    /** 存储手机号码KEY */
    private static final String SAVE_PHONE_KEY = "save_phone";
    /** 存储验证码KEY */
    private static final String SAVE_CODE_KEY = "save_code";

    /** 下一步按钮 */
    private Button nextButton;
    /** 验证码布局 */
    private LinearLayout codeLayout;
    /** 提示信息 */
    private TextView tipText;
    /**
     * Phone number and code have no doc comment. The phone number is also read from outside this
     * class through getPhoneNumber.
     */
    private String phoneNumber;
    /**
     * Holds the code read from the code field at submit; goNextStep hands it to the reset screen.
     */
    private String verifyCode;
    /** 手机号码输入框 */
    private EditText phoneEdit;
    /** 验证码输入框 */
    private EditText codeEdit;
    /** 获取验证码按钮 */
    private Button getCodeButton;
    /** 手机号码布局 */
    private LinearLayout phoneLayout;

    /**
     * These package-level static forwarders each take the fragment and call its private
     * counterpart or return its field. This gives package classes access without widening the
     * private members.
     */
    static void refreshButtonState(FindPswFragment fragment) {
        fragment.refreshButtonState();
    }

    static void goNextStep(FindPswFragment fragment) {
        fragment.goNextStep();
    }

    static String getPhoneNumber(FindPswFragment fragment) {
        return fragment.phoneNumber;
    }

    static void startCountdown(FindPswFragment fragment) {
        fragment.startCountdown();
    }

    static void stopCountdown(FindPswFragment fragment) {
        fragment.stopCountdown();
    }

    static void resetCodeButton(FindPswFragment fragment) {
        fragment.resetCodeButton();
    }

    static Button getNextButton(FindPswFragment fragment) {
        return fragment.nextButton;
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The timer is a shared instance, and starting it registers this fragment as the callback
        // that receives its ticks.
        CountdownTimer.getInstance().start(60, this);
    }

    /**
     * 取消倒计时回调
     */
    private void unregisterCountdown() {
        // Clearing the callback leaves the shared timer as it is, but stops it from reaching this
        // fragment's views.
        CountdownTimer.getInstance().setCallback(null);
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        CountdownTimer.getInstance().stop();
    }

    /**
     * 检查输入内容
     * 
     * @param haveTip
     *            出错是否需要提示
     * @return 通过所有校验时返回true，其他情况返回false
     */
    private boolean checkInput(boolean haveTip, boolean disableCode) {
        // haveTip shows errors on the offending field. disableCode is true only when requesting a
        // code; it is false for the button state and for the server check.
        return checkPhoneInput(phoneEdit, codeEdit, haveTip, disableCode);
    }

    /**
     * 设置焦点状态
     */
    private void setFocusState(View layout, boolean hasFocus) {
        // The code bar takes the stroked background while focused and the plain one otherwise.
        layout.setBackgroundResource(getColorByName(hasFocus
                ? "cw_shape_input_bar_stroke" : "cw_shape_input_bar"));
    }

    /**
     * 根据输入框状态刷新按钮状态
     */
    private void refreshButtonState() {
        // This is a silent check with both flags false, so the next button is enabled only when
        // the whole form passes.
        setButtonEnabled(nextButton, checkInput(false, false));
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // A separate watcher object is created for each field, each holding this fragment.
        phoneEdit.addTextChangedListener(new FindPswPhoneWatcher(this));
        codeEdit.addTextChangedListener(new FindPswCodeWatcher(this));
        phoneEdit.setOnFocusChangeListener(this);
        codeEdit.setOnFocusChangeListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        tipText.setOnClickListener(this);
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Sends the SMS code for finding the login password (purpose 5); no user is logged in.
        hideKeyboard();
        // Nothing is sent unless the check passes. The phone number is cached only after the check
        // succeeds, so a failed request leaves the previous number in place.
        if (!checkInput(true, true)) {
            return;
        }
        phoneNumber = getEditText(phoneEdit);
        showLoadingDefault();
        AccountApi.queryOrder(activity, 0L, phoneNumber, "", "0", 5, new FindPswCodeCallback(this));
    }

    /**
     * 进入下一步
     */
    private void goNextStep() {
        // The checked phone and code go on to the reset screen.
        stopCountdown();
        // The reset screen is looked up by tag and reused. Its arguments bundle is created on
        // first use and otherwise updated in place, so repeated visits overwrite the same two
        // keys.
        BaseFragment next = findFragmentByTag(ResetPswFragment.CLASS_NAME);
        Bundle args = next.getArguments();
        if (args == null) {
            args = new Bundle();
            next.setArguments(args);
        }
        args.putString(ResetPswFragment.PHONE_KEY, phoneNumber);
        args.putString(ResetPswFragment.CODE_KEY, verifyCode);
        replaceFragment(next, true);
    }

    private void checkPhoneUsed() {
        // The server checks the code before the next step.
        hideKeyboard();
        // Tips are on and the code flag is off, so failing input is reported before the server is
        // asked.
        if (!checkInput(true, false)) {
            return;
        }
        // goNextStep later passes these two fields on, so they are set only after the check
        // passes.
        phoneNumber = getEditText(phoneEdit);
        verifyCode = getEditText(codeEdit);
        showLoadingDefault();
        AccountApi.recoverAccount(activity, phoneNumber, verifyCode, new FindPswVerifyCallback(this));
    }

    private void resetCodeButton() {
        // The button is enabled both directly and through setButtonEnabled, mirroring the two ways
        // onPrepare disables it. The label then changes to the resend text.
        getCodeButton.setEnabled(true);
        setButtonEnabled(getCodeButton, true);
        getCodeButton.setText(getString("cw_get_code_resend"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only saved state is read and no arguments are consulted, so a fresh screen starts with
        // empty fields.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString(SAVE_PHONE_KEY);
            verifyCode = savedInstanceState.getString(SAVE_CODE_KEY);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        phoneEdit = findViewInRoot(rootView, "cw_find_psw_phone_et");
        codeEdit = findViewInRoot(rootView, "cw_find_psw_code_et");
        codeLayout = findViewInRoot(rootView, "cw_find_psw_code_bar");
        getCodeButton = findViewInRoot(rootView, "cw_find_psw_get_code_btn");
        nextButton = findViewInRoot(rootView, "cw_find_psw_verify_btn");
        phoneLayout = findViewInRoot(rootView, "cw_find_psw_back_btn");
        tipText = findViewInRoot(rootView, "cw_find_psw_other_btn");
        // The restored texts are set before the listeners are attached, so no watcher fires for
        // them.
        phoneEdit.setText(phoneNumber);
        codeEdit.setText(verifyCode);
        initListeners();
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_find_psw_main";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // A countdown still running from before reports to this fragment again.
        CountdownTimer.getInstance().setCallback(this);
        refreshButtonState();
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    public void onBackPressed() {
        // A countdown still running goes on without this screen, which is leaving.
        unregisterCountdown();
        finishActivity();
    }

    @Override
    public void onTick2(int lastTime) {
        // Example: with 42 left, the button reads the get-code label followed by "(42)".
        getCodeButton.setText(getString("cw_get_code") + "(" + lastTime + ")");
    }

    @Override
    public void onClick(View v) {
        // Rapid clicks flagged by the guard are dropped before any request is made.
        if (isFastClick()) {
            return;
        }
        if (v == getCodeButton) {
            requestVerifyCode();
        } else if (v == nextButton) {
            checkPhoneUsed();
        } else if (v == phoneLayout) {
            // phoneLayout acts as a back control and takes the same unregister-and-finish path.
            onBackPressed();
        } else if (v == tipText) {
            // Switches to the other-ways screen by its tag.
            replaceFragmentByTag(FindPswOtherWayFragment.TAG_NAME, true);
        }
    }

    @Override
    public void onFinish() {
        resetCodeButton();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus changes on the phone field are ignored; only the code bar is highlighted.
        if (v == codeEdit) {
            setFocusState(codeLayout, hasFocus);
        }
    }

    @Override
    public void onPrepare() {
        // This is called as the countdown begins, and the button stays disabled until onFinish
        // re-enables it.
        getCodeButton.setEnabled(false);
        setButtonEnabled(getCodeButton, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The field text is saved rather than the cached fields, so text typed but not yet
        // submitted survives recreation.
        outState.putString(SAVE_PHONE_KEY, getEditText(phoneEdit));
        outState.putString(SAVE_CODE_KEY, getEditText(codeEdit));
        super.onSaveInstanceState(outState);
    }
}
