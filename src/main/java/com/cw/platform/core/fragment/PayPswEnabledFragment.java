/*
 * Changes the pay password with old, new and confirm inputs and a submit button, and offers two
 * links, one to the screen that turns the pay password off and one to FindPayPswActivity. Each
 * edit reruns checkInput quietly to switch the submit button; a submit runs it with tips, then
 * sends the old and new passwords through AccountApi.changePayPassword. The change callback
 * reaches the private showSubmitResult through the static bridge, which shows a toast and clears
 * the form. The three texts are saved on recreation and written back in onViewReady.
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
import com.cw.platform.core.activity.FindPayPswActivity;
import com.cw.platform.core.manager.AccountApi;

public class PayPswEnabledFragment extends BaseFragment implements TextWatcher, View.OnClickListener {

    public static final String screenName = "PayPswEnabledFragment";

    /**
     * Bundle keys for the three typed passwords.
     */
    private static final String OLD_KEY = "old";

    private static final String NEW_KEY = "new";

    private static final String CONFIRM_KEY = "confirm";

    private EditText oldInput;

    private EditText newInput;

    private EditText confirmInput;

    /**
     * Set by each checkInput run and read by submitChange, so they hold the texts of the last
     * check.
     */
    private String oldPassword;

    private String newPassword;

    private String confirmPassword;

    /**
     * 新密码输入提示
     */
    private TextView newTipView;

    /**
     * Tapping it opens the disabling screen; tapping newTipView opens FindPayPswActivity.
     */
    private TextView oldTipView;

    private Button submitButton;

    /**
     * Lets the change callback show the result through the private showSubmitResult.
     */
    static void showSubmitResult(PayPswEnabledFragment fragment) {
        fragment.showSubmitResult();
    }

    // //////////////////////////////////////
    // // 输入验证
    // //////////////////////////////////////
    private boolean checkInput(boolean progressCheck) {

        // Checks in order: old password 6 to 20 chars, old chars at most 0xFF, new password 6 to
        // 20 chars, no whitespace in the new one, new chars at most 0xFF, confirm equal to new,
        // new different from old; the first failure decides and shows its tip only when
        // progressCheck is true. Old abc123 with new abc 4567 stops at the whitespace check; old
        // abc123 with new and confirm abc123 pass every step but the last.
        boolean result = false;
        // 旧支付密码
        oldPassword = oldInput.getText().toString();
        // 新支付密码
        newPassword = newInput.getText().toString();
        // 确认支付密码
        confirmPassword = confirmInput.getText().toString();

        // 旧密码输入是否正确
        if (StringUtils.isEmpty(oldPassword) || oldPassword.length() < 6 || oldPassword.length() > 20) {

            if (progressCheck) {
                // Empty and wrong length share this tip.
                showTip(oldInput, getString("cw_input_error_old_psw_empty"));
            }

        } else {
            // 密码只允许 0xFF 以内的字符
            char[] aChar = oldPassword.toCharArray();

            boolean isWrongFormat = false;
            for (char element : aChar) {
                if (element > 0XFF) {
                    isWrongFormat = true;
                    break;
                }
            }

            if (isWrongFormat) {
                if (progressCheck) {
                    showTip(oldInput, getString("cw_input_error_password_format_wrong"));
                }
            } else if (StringUtils.isEmpty(newPassword) || newPassword.length() < 6 || newPassword.length() > 20) {
                if (progressCheck) {
                    showTip(newInput, getString("cw_input_error_new_psw_empty"));

                }
            } else if (isForbidden(newPassword)) {
                // 新密码中含有禁用字符
                if (progressCheck) {
                    showTip(newInput, getString("cw_input_error_account_forbidden_characters"));
                }
            } else {
                // isWrongFormat is still false here because the old password passed, so it can be
                // reused for the new one.
                aChar = newPassword.toCharArray();

                for (char element : aChar) {
                    if (element > 0XFF) {
                        isWrongFormat = true;
                        break;
                    }
                }

                if (isWrongFormat) {
                    if (progressCheck) {
                        showTip(newInput, getString("cw_input_error_password_format_wrong"));
                    }
                } else if (!newPassword.equals(confirmPassword)) {
                    // 两次密码不一致
                    if (progressCheck) {
                        showTip(confirmInput, getString("cw_input_error_psw_not_same"));

                    }
                } else if (oldPassword.equals(newPassword)) {
                    // 新密码与旧密码相同
                    if (progressCheck) {
                        showTip(confirmInput, getString("cw_input_error_need_different_psw"));

                    }
                } else {
                    result = true;
                }
            }
        }

        return result;

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 判断字符串是否含有禁用字符
     */
    private boolean isForbidden(String value) {
        // Whitespace is not allowed in a password.
        for (char c : value.toCharArray()) {
            // Character.isWhitespace is true for spaces, tabs and line breaks.
            if (Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }

    private void submitChange() {
        if (!checkInput(true)) {
            return;
        }
        hideKeyboard();
        showLoadingDefault();
        // oldPassword and newPassword hold the texts checkInput has just read.
        AccountApi.changePayPassword(activity, oldPassword, newPassword, new PayPswEnabledChangeCallback(this));
    }

    private void resetInputs() {
        // Clearing the inputs fires the watchers, which find the form invalid; the button is also
        // turned off directly below.
        oldInput.setText("");
        newInput.setText("");
        confirmInput.setText("");
        setButtonEnabled(submitButton, false);
    }

    private void showSubmitResult() {
        showToast(getString("cw_change_pay_psw_success"));
        // A successful change leaves an empty form with the submit button off.
        resetInputs();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            oldPassword = savedInstanceState.getString(OLD_KEY);
            newPassword = savedInstanceState.getString(NEW_KEY);
            confirmPassword = savedInstanceState.getString(CONFIRM_KEY);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        oldInput = findViewInRoot(rootView, "cw_change_pay_psw_enabled_old_et");
        newInput = findViewInRoot(rootView, "cw_change_pay_psw_enabled_new_et");
        confirmInput = findViewInRoot(rootView, "cw_change_pay_psw_enabled_confirm_et");
        submitButton = findViewInRoot(rootView, "cw_change_pay_psw_enabled_change_btn");
        oldTipView = findViewInRoot(rootView, "cw_change_pay_psw_enabled_disable_btn");
        newTipView = findViewInRoot(rootView, "cw_change_pay_psw_enabled_forget_btn");
        oldInput.addTextChangedListener(this);
        newInput.addTextChangedListener(this);
        confirmInput.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        oldTipView.setOnClickListener(this);
        newTipView.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_change_pay_psw_enabled";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A tip from the last submit disappears as soon as any input is edited.
        hideTip();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        if (oldPassword != null) {
            oldInput.setText(oldPassword);
        }
        if (newPassword != null) {
            newInput.setText(newPassword);
        }
        if (confirmPassword != null) {
            confirmInput.setText(confirmPassword);
        }
        // Runs once all three texts are back, so the button matches the whole form.
        setButtonEnabled(submitButton, checkInput(false));
    }

    @Override
    public String getFragmentTag() {
        return screenName;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        if (v == submitButton) {
            submitChange();
        } else if (v == oldTipView) {
            // Turning the pay password off needs an SMS code and the password.
            replaceFragmentByTag(PayPswDisablingFragment.screenName, true);
        } else if (v == newTipView) {
            // false is passed here, while PayPswDisabledFragment passes true when turning the
            // password on.
            FindPayPswActivity.start(activity, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores what the inputs show now; initData reads it back after a recreation.
        outState.putString(OLD_KEY, getEditText(oldInput));
        outState.putString(NEW_KEY, getEditText(newInput));
        outState.putString(CONFIRM_KEY, getEditText(confirmInput));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Quiet check on each edit: no tips, only the submit button state.
        setButtonEnabled(submitButton, checkInput(false));
    }

}
