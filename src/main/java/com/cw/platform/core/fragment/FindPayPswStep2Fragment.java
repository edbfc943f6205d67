/*
 * Second step of resetting the pay password: the user types a new password twice, the form is
 * checked on every edit to enable the submit button, and on submit the verification code from the
 * previous step is sent with the new password. The code arrives in the arguments under KEY_CODE.
 * The code and both typed texts are written to the saved state and read again in initData, so a
 * recreated screen keeps them. validateInput both checks the form and caches the two texts in psw
 * and confirmPsw, and submitPassword sends those cached values.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.common.util.StringUtils;

/**
 * 修改支付密码步骤2：输入新密码
 */
public class FindPayPswStep2Fragment extends BaseFragment implements TextWatcher, View.OnClickListener{
    /** 标签 */
    public static final String TAG_NAME = "FindPayPswStep2Fragment";
    /** 验证码KEY */
    public static final String KEY_CODE = "code";
    /** 保存新密码KEY */
    private static final String NEW_PSW_KEY = "new_psw";
    /** 保存新密码确认KEY */
    private static final String NEW_PSW_CONFIRM_KEY = "new_psw_confirm";
    /** 新密码 */
    private String psw;
    /** 确认新密码 */
    private String confirmPsw;
    /** 验证码 */
    private String verifyCode;

    /** 新密码输入框 */
    private EditText pswField;
    /** 确认新密码输入框 */
    private EditText confirmPswField;
    /** 提交按钮 */
    private Button submitButton;

    /**
     * 校验输入
     * 
     * @param tip
     *            出错时是否给出提示
     * @return 全部校验通过时返回true，其他情况返回false
     */
    private boolean validateInput(boolean tip) {
        // Reading both fields here refreshes psw and confirmPsw, so after a true result they hold
        // exactly what is on screen.
        psw = pswField.getText().toString();
        confirmPsw = confirmPswField.getText().toString();
        // Checks stop at the first failure, and only that field gets a tip. The confirm field is
        // examined only after the password passes the empty check, the length check (6 to 20
        // inclusive, so "12345" fails and "123456" passes), the whitespace check and the character
        // range check.
        if (StringUtils.isEmpty(psw)) {
            if (tip) {
                showTip(pswField, getString("cw_input_error_password_empty"));
            }
            return false;
        } else if (psw.length() < 6 || psw.length() > 20) {
            if (tip) {
                showTip(pswField, getString("cw_input_error_password_length_wrong"));
            }
            return false;
        } else if (containsForbiddenChars(psw)) {
            if (tip) {
                showTip(pswField, getString("cw_input_error_account_forbidden_characters"));
            }
            return false;
        } else {
            // Any char above 255 fails, so a password of valid length containing a character such
            // as 密 is still rejected.
            char[] chars = psw.toCharArray();
            for (char c : chars) {
                if (c > 255) {
                    if (tip) {
                        showTip(pswField, getString("cw_input_error_password_format_wrong"));
                    }
                    return false;
                }
            }
        }

        // Example: password "abc12345" with confirmation "abc1234" passes every password check,
        // then fails the equality test with a tip on the confirm field.
        if (StringUtils.isEmpty(confirmPsw)) {
            if (tip) {
                showTip(confirmPswField, getString("cw_input_error_password_empty"));
            }
            return false;
        } else if (!psw.equals(confirmPsw)) {
            if (tip) {
                showTip(confirmPswField, getString("cw_input_error_psw_not_same"));
            }
            return false;
        }

        return true;
    }

    /**
     * Nothing is needed here because onTextChanged already re-validates the form.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 判断字符串中是否包含特殊字符
     */
    private boolean containsForbiddenChars(String input) {
        // White space is not allowed in a password.
        for (char c : input.toCharArray()) {
            // A single whitespace character anywhere, as in "abc 123", rejects the whole password.
            if (Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // Both fields share this fragment as watcher, so an edit in either one re-evaluates the
        // whole form.
        pswField.addTextChangedListener(this);
        confirmPswField.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
    }

    private void submitPassword() {
        hideKeyboard();
        // With tips on, the failing field shows its message and nothing is sent. On success, the
        // psw passed below is the value this call has just read.
        if (!validateInput(true)) {
            return;
        }
        showLoadingDefault();
        // 300003: the code and the new pay password; the answer comes on the main thread.
        AccountApi.unbindAccount(activity, verifyCode, psw, new FindPayPswSetCallback(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Saved state, when present, wins over the arguments, so a recreated screen restores the
        // code and the texts that were typed.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            verifyCode = args.getString(KEY_CODE);
            psw = args.getString(NEW_PSW_KEY);
            confirmPsw = args.getString(NEW_PSW_CONFIRM_KEY);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        pswField = findViewInRoot(rootView, "cw_find_pay_psw_new_et");
        confirmPswField = findViewInRoot(rootView, "cw_find_pay_psw_confirm_et");
        submitButton = findViewInRoot(rootView, "cw_find_pay_psw_verify_btn");
        // The texts are set before initListeners adds the watchers, so restoring them triggers
        // neither hideTip nor a validation pass.
        pswField.setText(psw);
        confirmPswField.setText(confirmPsw);
        initListeners();
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_find_pay_psw_step_2";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit clears a tip left by a failed submit.
        hideTip();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // A silent check with no tips sets the submit button from the restored texts.
        setButtonEnabled(submitButton, validateInput(false));
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        // Clicks flagged by the fast-click guard are dropped before any submit.
        if (isFastClick()) {
            return;
        }
        if (v == submitButton) {
            submitPassword();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_CODE, verifyCode);
        // The live field text is saved rather than psw, because psw is only updated when
        // validateInput runs.
        outState.putString(NEW_PSW_KEY, getEditText(pswField));
        outState.putString(NEW_PSW_CONFIRM_KEY, getEditText(confirmPswField));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validation runs without tips on each change, so nothing interrupts typing; tips appear
        // only on submit.
        setButtonEnabled(submitButton, validateInput(false));
    }
}
