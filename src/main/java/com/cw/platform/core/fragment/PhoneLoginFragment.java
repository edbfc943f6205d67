/*
 * Drives a login by phone number and SMS code. Both fields share one TextWatcher: it hides the tip
 * before each edit and re-enables the login button from a silent checkInput. The get-code click
 * checks the input and requests a code for codeType, then starts the shared CountdownTimer, whose
 * callbacks disable the button, show the remaining count and re-enable it with a resend label. The
 * login click checks both fields and sends them; on success it stops the timer, tells
 * FloatCoreManager of the login and closes the activity. A subclass reuses the whole flow by
 * reassigning the view fields and codeType before calling initListeners.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.CountdownTimer;

/**
 * Login with a phone and the SMS code sent to it (100015 for the login purpose, then 420002).
 * PhoneRegisterFragment takes the phone, the code and the countdown from here.
 */
public class PhoneLoginFragment extends BaseFragment implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, CountdownTimer.Callback {

    public static final String TAG = "PhoneLoginFragment";

    /**
     * The purpose of the SMS code: 2 a login, 1 a register.
     */
    protected int codeType = 2;
    /**
     * The views are protected so a subclass can point them at its own layout's views before
     * initListeners wires them.
     */
    protected View backButton;
    protected EditText phoneEdit;
    protected LinearLayout codeLayout;
    protected EditText codeEdit;
    protected Button getCodeButton;
    protected Button loginButton;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        backButton = findViewInRoot(root, "cw_phone_login_back_btn");
        phoneEdit = findViewInRoot(root, "cw_phone_login_phone_et");
        codeLayout = findViewInRoot(root, "cw_phone_login_get_code_bar");
        codeEdit = findViewInRoot(root, "cw_phone_login_code_et");
        getCodeButton = findViewInRoot(root, "cw_phone_login_get_code_btn");
        loginButton = findViewInRoot(root, "cw_phone_login_btn");
        initListeners();
    }

    /**
     * Must run after every view field is set, since a null field throws NullPointerException here.
     * This one object handles text, focus and clicks for all the views.
     */
    protected void initListeners() {
        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        codeEdit.setOnFocusChangeListener(this);
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_login_by_phone";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // A countdown still running from before reports to this fragment again.
        CountdownTimer.getInstance().setCallback(this);
        // The button starts in the state the current text allows, before any edit has fired
        // onTextChanged.
        setButtonEnabled(loginButton, checkInput(false, false));
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        // Back leads to the account login.
        replaceFragmentByTag(AccountLoginFragment.TAG, true);
    }

    @Override
    public void onClick(View v) {
        // When isFastClick answers true, the click ends here before any button is matched, so a
        // quick second tap starts no second request.
        if (isFastClick()) {
            return;
        }
        if (v == getCodeButton) {
            requestCode();
        } else if (v == loginButton) {
            submit();
        } else if (v == backButton) {
            onBackPressed();
        } else {
            // Views that a subclass wires to this listener fall through to onOtherClick.
            onOtherClick(v);
        }
    }

    /**
     * The clicks on the views a screen adds to the phone and the code.
     */
    protected void onOtherClick(View v) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus on the code field swaps the background of the whole code bar between the two named
        // shapes.
        codeLayout.setBackgroundResource(getColorByName(hasFocus ? "cw_shape_input_bar_stroke" : "cw_shape_input_bar"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before every edit of either field, so a shown tip is cleared as soon as the user
        // types.
        hideTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing only sets the button state; tips appear only from the clicks, which pass haveTip
        // true.
        setButtonEnabled(loginButton, checkInput(false, false));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onPrepare() {
        // The button is disabled both directly and through setButtonEnabled for the whole
        // countdown.
        getCodeButton.setEnabled(false);
        setButtonEnabled(getCodeButton, false);
    }

    @Override
    public void onTick2(int lastTime) {
        // The label shows the remaining count in brackets; for example, 42 gives the get-code text
        // followed by (42).
        getCodeButton.setText(getString("cw_get_code") + "(" + lastTime + ")");
    }

    @Override
    public void onFinish() {
        // After the countdown the button works again and is relabelled for a resend.
        getCodeButton.setEnabled(true);
        setButtonEnabled(getCodeButton, true);
        getCodeButton.setText(getString("cw_get_code_resend"));
    }

    /**
     * requestCode passes disableCode true, while typing and the login click pass false; a subclass
     * adds its own checks by overriding this.
     */
    protected boolean checkInput(boolean haveTip, boolean disableCode) {
        return checkPhoneInput(phoneEdit, codeEdit, haveTip, disableCode);
    }

    private void requestCode() {
        // The SMS code for its purpose; no user is logged in.
        hideKeyboard();
        // This check shows tips, and a failure returns before any loading dialog or request.
        if (!checkInput(true, true)) {
            return;
        }
        showLoadingDefault();
        // Apart from the phone and codeType, the arguments are fixed, so the login and register
        // screens differ here only by codeType.
        AccountApi.queryOrder(activity, 0L, getEditText(phoneEdit), "", "0", codeType, new Callback<AuthCode>() {
            @Override
            public void onSuccess(AuthCode code) {
                hideLoading();
                showToast(getString("cw_get_code_success"));
                // The countdown starts only after the server confirms, so a failed request leaves
                // the button usable at once.
                CountdownTimer.getInstance().start(60, PhoneLoginFragment.this);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    protected void submit() {
        hideKeyboard();
        if (!checkInput(true, false)) {
            return;
        }
        showLoading(getString("cw_logining"));
        AccountApi.refreshUser(activity, getEditText(phoneEdit), getEditText(codeEdit), new Callback<UserData>() {
            @Override
            public void onSuccess(UserData uo) {
                hideLoading();
                CountdownTimer.getInstance().stop();
                // The account is already kept for the next start (UserApi), as after an account login.
                FloatCoreManager.getInstance().onLogin(activity);
                // The activity closes only after the core has been told of the login.
                finishActivity();
            }

            @Override
            public void onError(int code, String message) {
                // An error leaves the countdown and the entered text as they are, so the user can
                // edit and submit again.
                hideLoading();
                showToast(message);
            }
        });
    }
}
