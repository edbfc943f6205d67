/*
 * Reuses the phone login flow for registration on its own layout. initViews sets codeType to 1 and
 * points the inherited view fields at this layout's views. It then wires the inherited listeners
 * and its own, and the inherited onClick passes the extra views on to onOtherClick. checkInput
 * adds the agreement box to the inherited checks, and ticking the box refreshes the submit button
 * just as a text edit does. A successful submit stops the countdown, starts SetPswActivity with
 * the returned id and name, and closes this activity.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cw.platform.core.activity.CommonWebActivity;
import com.cw.platform.core.activity.LoginActivity;
import com.cw.platform.core.activity.SetPswActivity;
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
public class PhoneRegisterFragment extends PhoneLoginFragment implements CompoundButton.OnCheckedChangeListener {

    public static final String FRAGMENT_NAME = "PhoneRegisterFragment";

    private View gotoLoginButton;
    private View gotoLoginIcon;
    private CheckBox agreeCheckBox;
    private View agreementText;
    private View agreementButton;
    private View accountRegisterButton;

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Set before any click can happen, so requestCode asks for the register purpose instead of
        // the default 2.
        codeType = 1;
        ((TextView) findViewInRoot(root, "cw_register_version_tv")).setText(SdkConstants.VersionInfo.VERSION_NAME);
        gotoLoginButton = findViewInRoot(root, "cw_register_goto_login_btn");
        gotoLoginIcon = findViewInRoot(root, "cw_register_goto_login_iv");
        // The inherited fields are reassigned here and super.initViews is not called, so the login
        // layout's ids are never looked up in this layout.
        backButton = findViewInRoot(root, "cw_phone_register_back_btn");
        phoneEdit = findViewInRoot(root, "cw_register_phone_et");
        codeLayout = findViewInRoot(root, "cw_register_get_code_bar");
        codeEdit = findViewInRoot(root, "cw_register_code_et");
        getCodeButton = findViewInRoot(root, "cw_register_get_code_btn");
        loginButton = findViewInRoot(root, "cw_phone_register_btn");
        agreeCheckBox = findViewInRoot(root, "cw_register_phone_ua_cb");
        agreementText = findViewInRoot(root, "cw_register_phone_ua_tv");
        agreementButton = findViewInRoot(root, "cw_register_phone_ua_btn");
        accountRegisterButton = findViewInRoot(root, "cw_go_to_account_register_btn");
        // initListeners must follow the assignments above. The extra views then go to the same
        // click listener, so isFastClick guards them too.
        initListeners();
        agreeCheckBox.setOnCheckedChangeListener(this);
        gotoLoginButton.setOnClickListener(this);
        gotoLoginIcon.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        agreementButton.setOnClickListener(this);
        accountRegisterButton.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_register_by_phone";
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
    protected void onOtherClick(View v) {
        // This button and the back key both lead to the account register.
        if (v == accountRegisterButton) {
            onBackPressed();
        } else if (v == gotoLoginButton || v == gotoLoginIcon) {
            // The login activity is started before this one finishes.
            LoginActivity.launch(activity);
            finishActivity();
        } else if (v == agreementText || v == agreementButton) {
            // The agreement URL is read from the init data each time the page is opened.
            CommonWebActivity.open(activity, getString("cw_user_agreement_title"),
                    DataManager.getInstance().getInitData(activity).getUserAgreementUrl());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking or unticking the box runs the same silent check as typing, so the submit button
        // follows the agreement state.
        setButtonEnabled(loginButton, checkInput(false, false));
    }

    /**
     * The phone and code checks of the phone login, then the agreement box as
     * AccountRegisterFragment checks it, last.
     */
    @Override
    protected boolean checkInput(boolean haveTip, boolean disableCode) {
        // For example, a valid phone with disableCode true returns true even with the box
        // unticked, so a code can be requested before agreeing. With disableCode false, an
        // unticked box returns false and shows the agreement toast only when haveTip is true.
        boolean valid = super.checkInput(haveTip, disableCode);
        if (!valid || disableCode) {
            return valid;
        }
        if (!agreeCheckBox.isChecked()) {
            if (haveTip) {
                showToast(getString("cw_user_agreement_tip"));
            }
            return false;
        }
        return true;
    }

    @Override
    protected void submit() {
        hideKeyboard();
        if (!checkInput(true, false)) {
            return;
        }
        showLoadingDefault();
        // Unlike the phone login, no login is reported to FloatCoreManager here.
        AccountApi.fetchProfile(activity, getEditText(phoneEdit), getEditText(codeEdit), new Callback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                // The new user sets an account and a password next, and is logged in there.
                hideLoading();
                CountdownTimer.getInstance().stop();
                // This relies on a non-null UserInfo from the success path.
                SetPswActivity.start(activity, info.getUserId(), info.getUsername());
                finishActivity();
            }

            @Override
            public void onError(int code, String message) {
                // A failure leaves the countdown running, as in the phone login.
                hideLoading();
                showToast(message);
            }
        });
    }
}
