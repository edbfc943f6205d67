package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 实名认证
 */
public class VerifyIdActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Public so other classes can put these keys into the launch Intent. The string values are the
     * keys themselves.
     */
    public static final String EXTRA_CAN_SKIP = "can_skip";
    public static final String EXTRA_FROM_WHERE = "from_where";

    private int mode ;
    private boolean canSkip;
    private LinearLayout layoutRoot;
    private Button submitButton;
    private TextView titleText;
    private EditText nameInput;
    private EditText idInput;

    // Accessor used by the callback class
    static void access$2900(VerifyIdActivity activity) {
        // Bridge that lets the same-package callback class run the private success path.
        activity.finishWithSuccess();
    }

    /**
     * Left empty. Only beforeTextChanged and onTextChanged are forwarded.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 开启实名认证页面
     * @param context
     */
    public static void start(Context context, int mode, boolean canSkip) {
        // Static launcher taking the mode and the skip flag as plain arguments.
        JniLib1561601075.cV(context, mode, canSkip, 788);
    }

    private void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 789);
    }

    private void initViews() {
        JniLib1561601075.cV(this, 790);
    }

    private void bindListeners() {
        JniLib1561601075.cV(this, 791);
    }

    private void updateButtonState() {
        JniLib1561601075.cV(this, 792);
    }

    private void showResult() {
        JniLib1561601075.cV(this, 793);
    }

    private void submitVerification() {
        JniLib1561601075.cV(this, 794);
    }

    private void finishWithSuccess() {
        JniLib1561601075.cV(this, 795);
    }

    private void exit() {
        JniLib1561601075.cV(this, 796);
    }

    private boolean canSubmit(boolean verify) {
        return JniLib1561601075.cZ(this, verify, 797);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JniLib1561601075.cV(this, s, start, count, after, 782);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 783);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 784);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 785);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 786);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 787);
    }
}
