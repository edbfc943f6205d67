/*
 * Binds a phone number to the cached user with an SMS code. Requesting a code starts a countdown
 * on the shared CountdownTimer, which drives the code button through this activity's callbacks.
 * Submitting sends the number and code, and BindPhoneActivity$4 handles the reply. The change
 * handlers keep each button enabled only when its inputs allow it. Every way out, whether binding,
 * the skip button or back, goes through toSetPsw, which opens VerifyIdActivity or clears the
 * pending SDK status and then finishes.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.manager.SdkStatusManager;
import com.cw.platform.core.support.CountdownTimer;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CountdownTimer.Callback {

    /**
     * Bundle and intent keys: the phone and code keys are used only for saved state, the other
     * three for both the launch intent and saved state.
     */
    private static final String KEY_PHONE = "Phone";

    private static final String KEY_CODE = "Code";

    private static final String KEY_CAN_SKIP = "CanSkip";

    private static final String KEY_FROM_WHERE = "FromWhere";

    private static final String KEY_DO_VERIFY_NEXT = "DoVerifyNext";

    /**
     * Purpose of the SMS code request: binding a phone.
     */
    private static final int CODE_TYPE_BIND = 3;

    private LinearLayout phoneLayout;

    private EditText phoneEdit;

    private EditText codeEdit;

    private TextView messageView;

    private LinearLayout codeLayout;

    private Button submitButton;

    private Button codeButton;

    /**
     * Last text read from the fields by checkInput or the change handlers; it is set from saved
     * state before the views exist.
     */
    private String phone;

    private String code;

    /**
     * When true, the skip button is visible and back leaves the page.
     */
    private boolean canSkip;

    /**
     * Chooses where toSetPsw goes: VerifyIdActivity when true, otherwise the SDK status is
     * cleared.
     */
    private boolean doVerifyNext;
    
    private int fromWhere;

    /**
     * Static bridges give other classes in the package access to private members;
     * BindPhoneActivity$4 uses getPhone, stopCountdown and toSetPsw.
     */
    static void onPhoneChanged(BindPhoneActivity activity) {
        activity.onPhoneChanged();
    }

    static void onCodeChanged(BindPhoneActivity activity) {
        activity.onCodeChanged();
    }

    static String getPhone(BindPhoneActivity activity) {
        return activity.phone;
    }

    static void startCountdown(BindPhoneActivity activity) {
        activity.startCountdown();
    }

    static void stopCountdown(BindPhoneActivity activity) {
        activity.stopCountdown();
    }

    static void toSetPsw(BindPhoneActivity activity) {
        activity.toSetPsw();
    }

    static Button getCodeButton(BindPhoneActivity activity) {
        return activity.codeButton;
    }

    private void startCountdown() {
        // Starts the shared timer from 60 with this activity as callback, see onPrepare, onTick2
        // and onFinish.
        CountdownTimer.getInstance().start(60, this);
    }

    private void registerCountdownListener() {
        // Only sets the callback, unlike startCountdown, so a timer that is already running
        // reports to this instance.
        CountdownTimer.getInstance().setCallback(this);
    }

    private void stopCountdown() {
        CountdownTimer.getInstance().stop();
    }

    public static void start(Context context, int fromWhere, boolean canSkip, boolean doVerifyNext) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(KEY_FROM_WHERE, fromWhere);
        intent.putExtra(KEY_CAN_SKIP, canSkip);
        intent.putExtra(KEY_DO_VERIFY_NEXT, doVerifyNext);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private boolean checkInput(boolean doInputPhone, boolean doInputCode) {
        // Both fields are read into phone and code on every call, even when only one of them is
        // validated.
        phone = getText(phoneEdit);
        code = getText(codeEdit);
        if (doInputPhone) {
            if (StringUtils.isEmpty(phone)) {
                showTip(phoneEdit, getString("cw_input_error_phone_empty"));
                return false;
            }
            // A mobile number is 11 digits.
            if (phone.length() != 11 || !StringUtils.isNumeric(phone)) {
                showTip(phoneEdit, getString("cw_input_error_phone_format_wrong"));
                return false;
            }
        }
        // The code is only checked for being non-empty.
        if (doInputCode && StringUtils.isEmpty(code)) {
            showTip(codeEdit, getString("cw_input_error_code_empty"));
            return false;
        }
        return true;
    }

    private void initViews() {
        phoneLayout = findViewByResName("cw_bind_phone_main_bg");
        phoneEdit = findViewByResName("cw_bind_phone_et");
        phoneEdit.addTextChangedListener(new BindPhonePhoneWatcher(this));
        phoneEdit.setOnFocusChangeListener(this);
        codeLayout = findViewByResName("cw_bind_phone_get_code_bg");
        codeEdit = findViewByResName("cw_bind_phone_code_et");
        codeEdit.addTextChangedListener(new BindPhoneCodeWatcher(this));
        codeEdit.setOnFocusChangeListener(this);
        codeButton = findViewByResName("cw_bind_phone_get_code_btn");
        codeButton.setOnClickListener(this);
        submitButton = findViewByResName("cw_bind_phone_bind_btn");
        submitButton.setOnClickListener(this);
        // The skip button is shown only when binding may be skipped.
        messageView = findViewByResName("cw_bind_phone_skip_btn");
        messageView.setOnClickListener(this);
        messageView.setVisibility(canSkip ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // Restored text is put back before the button states are worked out.
        if (!StringUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
        if (!StringUtils.isEmpty(code)) {
            codeEdit.setText(code);
        }
        registerCountdownListener();
        // Run directly so the buttons match the restored text and the countdown state from the
        // start.
        onPhoneChanged();
        onCodeChanged();
    }

    private void updateFocusState(View view, boolean hasFocus) {
        // The input bar around the focused field gets the stroked background.
        View bar = view.equals(phoneEdit) ? phoneLayout : codeLayout;
        bar.setBackgroundResource(getBgRes(hasFocus ? "cw_shape_input_bar_stroke" : "cw_shape_input_bar"));
    }

    private void onPhoneChanged() {
        phone = getText(phoneEdit);
        // While the countdown runs, the code button stays disabled whatever the phone text is.
        if (!isCounting()) {
            setButtonEnabled(codeButton, !StringUtils.isEmpty(phone));
        }
        // Submit needs both fields non-empty; the phone format is checked only on click.
        setButtonEnabled(submitButton, !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(getText(codeEdit)));
    }

    private void onCodeChanged() {
        code = getText(codeEdit);
        setButtonEnabled(submitButton, !StringUtils.isEmpty(code) && !StringUtils.isEmpty(getText(phoneEdit)));
    }

    private void toSetPsw() {
        // Leaves this page, bound or skipped: the real-name page follows when asked for, otherwise
        // the post-login prompts end here.
        if (doVerifyNext) {
            VerifyIdActivity.start(this, SdkConstants.SdkStatus.STATUS_2, canSkip);
        } else {
            SdkStatusManager.getInstance().clearState(this);
        }
        finish();
    }

    private void onGetCodeClick() {
        // Ignored while a countdown runs, and only the phone is validated here.
        if (isCounting() || !checkInput(true, false)) {
            return;
        }
        hideKeyboard();
        showLoading();
        UserData user = DataManager.getInstance().getUserData(this);
        // Sent with the cached user's id and name and CODE_TYPE_BIND; BindPhoneCodeCallback
        // handles the reply.
        AccountApi.queryOrder(this, user.getUserId(), phone, user.getUsername(), "0", CODE_TYPE_BIND,
                new BindPhoneCodeCallback(this));
    }

    private void onSubmitClick() {
        if (!checkInput(true, true)) {
            return;
        }
        hideKeyboard();
        showLoading();
        // Both fields must pass checkInput first, and BindPhoneActivity$4 handles the reply.
        AccountApi.register(this, phone, code, new BindPhoneActivity$4(this));
    }

    private void restoreState(Bundle savedInstanceState) {
        // After recreation the values come from the saved state, otherwise from the launch intent.
        if (savedInstanceState != null) {
            // A fresh launch leaves phone and code null, so initData leaves the fields empty.
            phone = savedInstanceState.getString(KEY_PHONE);
            code = savedInstanceState.getString(KEY_CODE);
            canSkip = savedInstanceState.getBoolean(KEY_CAN_SKIP);
            fromWhere = savedInstanceState.getInt(KEY_FROM_WHERE);
            doVerifyNext = savedInstanceState.getBoolean(KEY_DO_VERIFY_NEXT);
        } else {
            // Missing extras default to not skippable, 0 and no verify step.
            canSkip = getIntent().getBooleanExtra(KEY_CAN_SKIP, false);
            fromWhere = getIntent().getIntExtra(KEY_FROM_WHERE, 0);
            doVerifyNext = getIntent().getBooleanExtra(KEY_DO_VERIFY_NEXT, false);
        }
    }

    @Override
    public void onTick2(int remainingTime) {
        // Shows the remaining count in brackets; for example, 42 gives the get-code text followed
        // by "(42)".
        codeButton.setText(getString("cw_get_code") + "(" + remainingTime + ")");
    }

    /**
     * When canSkip is false, back is ignored, because super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        // Only a page that may be skipped can be left with the back key.
        if (canSkip) {
            toSetPsw();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(codeButton)) {
            onGetCodeClick();
        } else if (v.equals(submitButton)) {
            onSubmitClick();
        } else if (v.equals(messageView)) {
            // The skip button leaves the same way as back on a skippable page.
            toSetPsw();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("cw_activity_bind_phone"));
        // State is restored before initViews, which reads canSkip to show or hide the skip button.
        restoreState(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onFinish() {
        // Re-enables the code button whatever the phone field holds, with the resend label.
        isCounting = false;
        codeButton.setText(getString("cw_get_code_resend"));
        setButtonEnabled(codeButton, true);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        updateFocusState(view, hasFocus);
    }

    @Override
    public void onPrepare() {
        // Marks the countdown as running, so onPhoneChanged leaves the code button disabled.
        isCounting = true;
        setButtonEnabled(codeButton, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the text currently in the fields, together with the launch options.
        outState.putString(KEY_PHONE, getText(phoneEdit));
        outState.putString(KEY_CODE, getText(codeEdit));
        outState.putBoolean(KEY_CAN_SKIP, canSkip);
        outState.putInt(KEY_FROM_WHERE, fromWhere);
        outState.putBoolean(KEY_DO_VERIFY_NEXT, doVerifyNext);
        super.onSaveInstanceState(outState);
    }
}
