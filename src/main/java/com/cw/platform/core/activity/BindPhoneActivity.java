package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.support.CountdownTimer;

/**
 * Phone binding screen with a phone field, a code field and a countdown. It listens for focus
 * changes, clicks and countdown events.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CountdownTimer.Listener {

    /**
     * Bundle and intent keys for the phone, the code and the start flags.
     */
    private static final String KEY_PHONE = "Phone";

    private static final String KEY_CODE = "Code";

    private static final String KEY_CAN_SKIP = "CanSkip";

    private static final String KEY_FROM_WHERE = "FromWhere";

    private static final String KEY_DO_VERIFY_NEXT = "DoVerifyNext";

    private LinearLayout phoneLayout;

    private EditText phoneEdit;

    private EditText codeEdit;

    private TextView messageView;

    private LinearLayout codeLayout;

    private Button submitButton;

    private Button codeButton;

    private String phone;

    private String code;

    private boolean canSkip;

    private boolean doVerifyNext;
    
    private int fromWhere;

    /**
     * These static accessors let classes outside this one reach its private methods and fields.
     */
    static void access$2900(BindPhoneActivity activity) {
        activity.onPhoneChanged();
    }

    static void access$3000(BindPhoneActivity activity) {
        activity.onCodeChanged();
    }

    static String access$3100(BindPhoneActivity activity) {
        return activity.phone;
    }

    static void access$3200(BindPhoneActivity activity) {
        activity.startCountdown();
    }

    static void access$3300(BindPhoneActivity activity) {
        activity.stopCountdown();
    }

    static void access$3400(BindPhoneActivity activity) {
        activity.toSetPsw();
    }

    static Button access$3500(BindPhoneActivity activity) {
        return activity.codeButton;
    }

    private void startCountdown() {
        // Starts the shared CountdownTimer at 60 with this activity as the listener.
        CountdownTimer.getInstance().start(60, this);
    }

    private void registerCountdownListener() {
        // The timer is one shared instance, so re-registering lets this activity receive ticks
        // from a countdown that is already running.
        CountdownTimer.getInstance().setListener(this);
    }

    private void stopCountdown() {
        // Stops the shared timer, which affects whichever listener is registered on it.
        CountdownTimer.getInstance().stop();
    }

    public static void start(Context context, int fromWhere, boolean canSkip, boolean doVerifyNext) {
        JniLib1561601075.cV(context, fromWhere, canSkip, doVerifyNext, 490);
    }

    private boolean checkInput(boolean doInputPhone, boolean doInputCode) {
        return JniLib1561601075.cZ(this, doInputPhone, doInputCode, 491);
    }

    private void initViews() {
        JniLib1561601075.cV(this, 492);
    }

    private void initData() {
        JniLib1561601075.cV(this, 493);
    }

    private void updateFocusState(View view, boolean hasFocus) {
        JniLib1561601075.cV(this, view, hasFocus, 494);
    }

    private void onPhoneChanged() {
        JniLib1561601075.cV(this, 495);
    }

    private void onCodeChanged() {
        JniLib1561601075.cV(this, 496);
    }

    private void toSetPsw() {
        JniLib1561601075.cV(this, 497);
    }

    private void onGetCodeClick() {
        JniLib1561601075.cV(this, 498);
    }

    private void onSubmitClick() {
        JniLib1561601075.cV(this, 499);
    }

    private void restoreState(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 500);
    }

    @Override
    public void onTick(int remainingTime) {
        JniLib1561601075.cV(this, remainingTime, 482);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 483);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 484);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 485);
    }

    @Override
    public void onFinish() {
        JniLib1561601075.cV(this, 486);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        JniLib1561601075.cV(this, view, hasFocus, 487);
    }

    @Override
    public void onPrepare() {
        JniLib1561601075.cV(this, 488);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 489);
    }
}
