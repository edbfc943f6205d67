package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.CommonWebActivity;
import com.cw.platform.core.activity.LoginActivity;
import com.cw.platform.core.activity.SetPswActivity;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.support.CountdownTimer;

/**
 * Register with a phone and the SMS code sent to it (100015 for the register purpose, then
 * 420001); the new user then sets an account and a password on SetPswActivity.
 */
public class PhoneRegisterFragment extends BaseFragment implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, CountdownTimer.Callback {

    public static final String FRAGMENT_NAME = "PhoneRegisterFragment";

    private TextView versionText;
    private View gotoLoginButton;
    private View gotoLoginIcon;
    private View backButton;
    private EditText phoneEdit;
    private LinearLayout codeLayout;
    private EditText codeEdit;
    private Button getCodeButton;
    private Button registerButton;
    private CheckBox agreeCheckBox;
    private View agreementText;
    private View agreementButton;
    private View accountRegisterButton;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        versionText = findViewInRoot(root, "cw_register_version_tv");
        gotoLoginButton = findViewInRoot(root, "cw_register_goto_login_btn");
        gotoLoginIcon = findViewInRoot(root, "cw_register_goto_login_iv");
        backButton = findViewInRoot(root, "cw_phone_register_back_btn");
        phoneEdit = findViewInRoot(root, "cw_register_phone_et");
        codeLayout = findViewInRoot(root, "cw_register_get_code_bar");
        codeEdit = findViewInRoot(root, "cw_register_code_et");
        getCodeButton = findViewInRoot(root, "cw_register_get_code_btn");
        registerButton = findViewInRoot(root, "cw_phone_register_btn");
        agreeCheckBox = findViewInRoot(root, "cw_register_phone_ua_cb");
        agreementText = findViewInRoot(root, "cw_register_phone_ua_tv");
        agreementButton = findViewInRoot(root, "cw_register_phone_ua_btn");
        accountRegisterButton = findViewInRoot(root, "cw_go_to_account_register_btn");
        versionText.setText(SdkConstants.VersionInfo.VERSION_NAME);
        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        codeEdit.setOnFocusChangeListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);
        gotoLoginButton.setOnClickListener(this);
        gotoLoginIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        agreementButton.setOnClickListener(this);
        accountRegisterButton.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_register_by_phone";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // A countdown still running from before reports to this fragment again.
        CountdownTimer.getInstance().setCallback(this);
        setButtonEnabled(registerButton, checkInput(false, false));
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_NAME;
    }

    @Override
    public void onBackPressed() {
        // Back leads to the account register.
        replaceFragmentByTag(AccountRegisterFragment.FRAGMENT_NAME, true);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        if (v == getCodeButton) {
            requestCode();
        } else if (v == registerButton) {
            register();
        } else if (v == backButton || v == accountRegisterButton) {
            onBackPressed();
        } else if (v == gotoLoginButton || v == gotoLoginIcon) {
            LoginActivity.launch(activity);
            finishActivity();
        } else if (v == agreementText || v == agreementButton) {
            CommonWebActivity.open(activity, getString("cw_user_agreement_title"),
                    DataManager.getInstance().getInitData(activity).getUserAgreementUrl());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        codeLayout.setBackgroundResource(getColorByName(hasFocus ? "cw_shape_input_bar_stroke" : "cw_shape_input_bar"));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setButtonEnabled(registerButton, checkInput(false, false));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hideTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setButtonEnabled(registerButton, checkInput(false, false));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onPrepare() {
        getCodeButton.setEnabled(false);
        setButtonEnabled(getCodeButton, false);
    }

    @Override
    public void onTick2(int lastTime) {
        getCodeButton.setText(getString("cw_get_code") + "(" + lastTime + ")");
    }

    @Override
    public void onFinish() {
        getCodeButton.setEnabled(true);
        setButtonEnabled(getCodeButton, true);
        getCodeButton.setText(getString("cw_get_code_resend"));
    }

    /**
     * The checks of FindPswFragment (phone given, 11 digits, then the code unless only the code is
     * to be requested), then the agreement box as AccountRegisterFragment checks it, last.
     */
    private boolean checkInput(boolean haveTip, boolean disableCode) {
        String phone = getEditText(phoneEdit);
        if (StringUtils.isEmpty(phone)) {
            if (haveTip) {
                showTip(phoneEdit, getString("cw_input_error_phone_empty"));
            }
            return false;
        }
        if (phone.length() != 11 || !StringUtils.isNumeric(phone)) {
            if (haveTip) {
                showTip(phoneEdit, getString("cw_input_error_phone_format_wrong"));
            }
            return false;
        }
        if (disableCode) {
            return true;
        }
        if (StringUtils.isEmpty(getEditText(codeEdit))) {
            if (haveTip) {
                showTip(codeEdit, getString("cw_input_error_code_empty"));
            }
            return false;
        }
        if (!agreeCheckBox.isChecked()) {
            if (haveTip) {
                showToast(getString("cw_user_agreement_tip"));
            }
            return false;
        }
        return true;
    }

    private void requestCode() {
        // The SMS code for a register (purpose 1).
        hideKeyboard();
        if (!checkInput(true, true)) {
            return;
        }
        showLoadingDefault();
        AccountApi.queryOrder(activity, 0L, getEditText(phoneEdit), "", "0", 1, new Callback<AuthCode>() {
            @Override
            public void onSuccess(AuthCode code) {
                hideLoading();
                showToast(getString("cw_get_code_success"));
                CountdownTimer.getInstance().start(60, PhoneRegisterFragment.this);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void register() {
        hideKeyboard();
        if (!checkInput(true, false)) {
            return;
        }
        showLoadingDefault();
        AccountApi.fetchProfile(activity, getEditText(phoneEdit), getEditText(codeEdit), new Callback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                // The new user sets an account and a password next, and is logged in there.
                hideLoading();
                CountdownTimer.getInstance().stop();
                SetPswActivity.start(activity, info.getUserId(), info.getUsername());
                finishActivity();
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
