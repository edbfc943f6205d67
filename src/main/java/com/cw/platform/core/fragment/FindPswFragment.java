package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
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
     * class through access$3100.
     */
    private String phoneNumber;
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
     * These static accessors let the other classes in this package reach private members. Renaming
     * or removing a target method or field breaks those callers.
     */
    static void access$2900(FindPswFragment fragment) {
        fragment.refreshButtonState();
    }

    static void access$3000(FindPswFragment fragment) {
        fragment.goNextStep();
    }

    static String access$3100(FindPswFragment fragment) {
        return fragment.phoneNumber;
    }

    static void access$3200(FindPswFragment fragment) {
        fragment.startCountdown();
    }

    static void access$3300(FindPswFragment fragment) {
        fragment.stopCountdown();
    }

    static void access$3400(FindPswFragment fragment) {
        fragment.resetCodeButton();
    }

    static Button access$3500(FindPswFragment fragment) {
        return fragment.nextButton;
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Starts a countdown of 60 on the shared CountdownTimer instance with this fragment as
        // callback. Because the instance comes from getInstance, a second start acts on the same
        // timer.
        CountdownTimer.getInstance().start(60, this);
    }

    /**
     * 取消倒计时回调
     */
    private void unregisterCountdown() {
        CountdownTimer.getInstance().setCallback(this);
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        // Stops the shared instance, not a timer owned by this fragment.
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
        // haveTip decides whether a failing check shows a tip. With it false, the result can be
        // used silently.
        return JniLib1561601075.cZ(this, haveTip, disableCode, 1590);
    }

    /**
     * 设置焦点状态
     */
    private void setFocusState(View layout, boolean hasFocus) {
        JniLib1561601075.cV(this, layout, hasFocus, 1591);
    }

    /**
     * 根据输入框状态刷新按钮状态
     */
    private void refreshButtonState() {
        JniLib1561601075.cV(this, 1592);
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        JniLib1561601075.cV(this, 1593);
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        JniLib1561601075.cV(this, 1594);
    }

    /**
     * 进入下一步
     */
    private void goNextStep() {
        JniLib1561601075.cV(this, 1595);
    }

    private void checkPhoneUsed() {
        JniLib1561601075.cV(this, 1596);
    }

    private void resetCodeButton() {
        JniLib1561601075.cV(this, 1597);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1578);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1579);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1580);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1581);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1582);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1583);
    }

    /**
     * Ticks, finish and prepare arrive from CountdownTimer once this fragment is registered as its
     * callback.
     */
    @Override
    public void onTick2(int lastTime) {
        JniLib1561601075.cV(this, lastTime, 1584);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1585);
    }

    @Override
    public void onFinish() {
        JniLib1561601075.cV(this, 1586);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        JniLib1561601075.cV(this, v, hasFocus, 1587);
    }

    @Override
    public void onPrepare() {
        JniLib1561601075.cV(this, 1588);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 1589);
    }
}
