package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.UserData;

/**
 * Registration form with account and password fields, clear and show/hide controls, and an
 * agreement check box. The fragment is its own text, click, focus and check listener for these
 * views.
 */
public class AccountRegisterFragment extends BaseFragment implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * 日志标签
     */
    private static final String TAG = LogUtils.makeTag("AccountRegisterFragment");

    public static final String FRAGMENT_NAME = "AccountRegisterFragment";

    private static final String KEY_PASSWORD = "password";
    private static final String ACCOUNT_KEY = "account";

    // 控件
    private ImageView passwordHideIcon;
    private ImageView passwordShowIcon;
    private Button registerButton;
    private CheckBox agreeCheckBox;

    private View accountClearView;
    private View passwordClearView;
    private View passwordToggleView;
    private View agreementView;

    private TextView titleText;
    private View accountLayout;
    private View passwordLayout;

    private EditText passwordEdit;
    private EditText accountEdit;

    private TextView agreementText;
    private TextView accountErrorText;
    private TextView passwordErrorText;

    // 数据
    private String tipText;
    private String account;
    private String password;
    private boolean registering;

    /**
     * Package-level entry point that forwards to the private onRegisterSuccess, so other classes
     * in this package, such as the register Callback, can report a result.
     */
    static void access$2900(AccountRegisterFragment fragment, UserData data) {
        fragment.onRegisterSuccess(data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1373);
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, root, savedInstanceState, 1374);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1375);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JniLib1561601075.cV(this, s, start, count, after, 1376);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 1384);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // none
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1377);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 1383);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1378);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1381);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        JniLib1561601075.cV(this, v, hasFocus, 1382);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        JniLib1561601075.cV(this, buttonView, isChecked, 1380);
    }

    /**
     * 当点击返回键时处理
     */
    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1379);
    }

    /**
     * 注册成功回调
     */
    private void onRegisterSuccess(UserData data) {
        JniLib1561601075.cV(this, data, 1388);
    }

    private void initViews() {
        JniLib1561601075.cV(this, 1390);
    }

    private void initListeners() {
        JniLib1561601075.cV(this, 1391);
    }

    private void clearInputs() {
        JniLib1561601075.cV(this, 1392);
    }

    private void togglePasswordVisible() {
        JniLib1561601075.cV(this, 1393);
    }

    private void submitRegister() {
        JniLib1561601075.cV(this, 1394);
    }

    private void openAgreement() {
        JniLib1561601075.cV(this, 1395);
    }

    private void setViewVisible(View view, boolean visible) {
        JniLib1561601075.cV(this, view, visible, 1387);
    }

    private boolean isFormReady() {
        return JniLib1561601075.cZ(this, 1389);
    }

    /**
     * 检测账号或者密码是否合法
     */
    private boolean validateInput(boolean tip) {
        // Both fields are read into the account and password members before any check, so they
        // hold the latest input even when validation fails. Checks run in a fixed order, and the
        // first failure returns false. With tip false the same checks run silently, e.g. to decide
        // whether the form is ready.
        account = accountEdit.getText().toString();
        password = passwordEdit.getText().toString();

        if (StringUtils.isEmpty(account)) {
            if (tip) {
                showTip(accountEdit, getString("cw_input_error_account_empty"));
            }
            return false;
        }

        // An account needs at least 6 chars and has no upper bound here; length counts UTF-16
        // units.
        if (account.length() < 6) {
            if (tip) {
                showTip(accountEdit, getString("cw_input_error_account_length_wrong"));
            }
            return false;
        }

        if (!isAccountFormatValid(account)) {
            if (tip) {
                showTip(accountEdit, getString("cw_input_error_account_format_tip"));
            }
            return false;
        }

        if (StringUtils.isEmpty(password)) {
            if (tip) {
                showTip(passwordEdit, getString("cw_input_error_password_empty"));
            }
            return false;
        }

        // Password length must be 6 to 20 inclusive: 5 fails, 6 and 20 pass, 21 fails.
        if (password.length() < 6 || password.length() > 20) {
            if (tip) {
                showTip(passwordEdit, getString("cw_input_error_password_length_wrong"));
            }
            return false;
        }

        if (isPasswordForbidden(password)) {
            if (tip) {
                showTip(passwordEdit, getString("cw_input_error_account_forbidden_characters"));
            }
            return false;
        }

        char[] pswChars = password.toCharArray();
        for (char c : pswChars) {
            // Any char above 255 is rejected, so only the Latin-1 range passes. A password with a
            // CJK character fails here even when the length and forbidden-character checks pass.
            if (c > 255) {
                if (tip) {
                    showTip(passwordEdit, getString("cw_input_error_password_format_wrong"));
                }
                return false;
            }
        }

        // The agreement is checked last, so a field error is reported before the agreement
        // reminder. It uses a toast because there is no field to anchor a tip to.
        boolean agree = agreeCheckBox.isChecked();
        if (!agree) {
            if (tip) {
                showToast(getString("cw_user_agreement_tip"));
            }
            return false;
        }

        return true;
    }

    /**
     * 判断账号格式是否合法
     */
    private boolean isAccountFormatValid(String account) {
        return JniLib1561601075.cZ(this, account, 1386);
    }

    /**
     * 判断密码是否含有禁用字符
     */
    private boolean isPasswordForbidden(String password) {
        return JniLib1561601075.cZ(this, password, 1385);
    }


}
