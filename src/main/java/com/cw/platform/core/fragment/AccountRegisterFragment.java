/*
 * Drives an account-and-password sign-up form whose submit button is restyled by a silent run of
 * validateInput whenever either field's text or the agreement checkbox changes. A click on the
 * button runs the same checks with tips, then passes the typed account and password to
 * AccountApi.login with a callback built from this fragment. The account and password fields are
 * rewritten on every check, so they hold the input as of the latest validation when the request is
 * sent and when onRegisterSuccess stores the credentials. Typed input survives recreation through
 * onSaveInstanceState and initData. Other clickable views lead back to login, to the user
 * agreement page or to the phone sign-up fragment.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.CommonWebActivity;
import com.cw.platform.core.activity.LoginActivity;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.AccountDatabase;

public class AccountRegisterFragment extends BaseFragment implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * 日志标签
     */
    private static final String TAG = LogUtils.makeTag("AccountRegisterFragment");

    /**
     * Reported by getFragmentTag.
     */
    public static final String FRAGMENT_NAME = "AccountRegisterFragment";

    /**
     * Bundle keys written by onSaveInstanceState and read back in initData.
     */
    private static final String KEY_PASSWORD = "password";
    private static final String ACCOUNT_KEY = "account";

    // 控件
    private ImageView passwordHideIcon;
    /**
     * Bound to the layout's goto-login image in initViews; a click on it goes back through
     * onBackPressed, as onClick shows.
     */
    private ImageView passwordShowIcon;
    private Button registerButton;
    private CheckBox agreeCheckBox;

    /**
     * Bound in initViews: in onClick, accountClearView leads back to login and passwordClearView
     * switches to the phone sign-up fragment.
     */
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
    /**
     * Clickable views: in onClick, accountErrorText leads back to login and passwordErrorText
     * opens the user agreement.
     */
    private TextView accountErrorText;
    private TextView passwordErrorText;

    // 数据
    private String tipText;
    /**
     * Filled from the input fields by validateInput and from the saved Bundle by initData;
     * submitRegister sends them and onRegisterSuccess stores the password.
     */
    private String account;
    private String password;
    private boolean registering;

    /**
     * Package-level static entry that forwards to the private onRegisterSuccess, so code in this
     * package holding the fragment can run the success steps.
     */
    static void onRegisterSuccess(AccountRegisterFragment fragment, UserData data) {
        fragment.onRegisterSuccess(data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Input typed before a recreation is put back by initViews.
        if (savedInstanceState != null) {
            // Either key may be missing, giving null, which setText in initViews() shows as an
            // empty field.
            account = savedInstanceState.getString(ACCOUNT_KEY);
            password = savedInstanceState.getString(KEY_PASSWORD);
        }
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Views are resolved by resource name. Several fields are bound to ids whose names differ
        // from the field's own name (passwordHideIcon takes the delete image), so read onClick by
        // these bindings.
        accountEdit = findViewInRoot(root, "cw_account_register_account_et");
        passwordEdit = findViewInRoot(root, "cw_account_register_psw_et");
        agreeCheckBox = findViewInRoot(root, "cw_account_register_ua_cb");
        registerButton = findViewInRoot(root, "cw_account_register_btn");
        passwordHideIcon = findViewInRoot(root, "cw_account_register_delete_iv");
        passwordShowIcon = findViewInRoot(root, "cw_account_register_goto_login_iv");
        titleText = findViewInRoot(root, "cw_account_register_version_tv");
        agreementText = findViewInRoot(root, "cw_account_register_ua_tv");
        accountErrorText = findViewInRoot(root, "cw_account_register_goto_login_btn");
        passwordErrorText = findViewInRoot(root, "cw_account_register_ua_btn");
        accountLayout = findViewInRoot(root, "cw_account_register_account_bar");
        passwordLayout = findViewInRoot(root, "cw_account_register_psw_bar");
        agreementView = findViewInRoot(root, "cw_account_register_ua_bar");
        passwordToggleView = findViewInRoot(root, "cw_account_register_logo_bar");
        accountClearView = findViewInRoot(root, "cw_account_register_back_btn");
        passwordClearView = findViewInRoot(root, "cw_go_to_phone_register_btn");
        // initViews() writes the restored text before initListeners attaches the watchers, so the
        // restore neither hides a tip nor restyles the button; onViewReady does the first restyle.
        initViews();
        initListeners();
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_register_by_account";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit dismisses a tip left over from a failed submit.
        hideTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Silent check; it also refreshes the account and password fields as a side effect.
        setButtonEnabled(registerButton, isFormReady());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // none
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // First styling once the view exists, covering input restored before the watchers were
        // attached.
        setButtonEnabled(registerButton, isFormReady());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // getEditText yields an empty string for a null view, so both keys always get a string.
        outState.putString(ACCOUNT_KEY, getEditText(accountEdit));
        outState.putString(KEY_PASSWORD, getEditText(passwordEdit));
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_NAME;
    }

    @Override
    public void onClick(View v) {
        // Clicks within CLICK_INTERVAL of the last accepted one are dropped, so a double tap sends
        // a single request.
        if (isFastClick()) {
            return;
        }
        if (v == registerButton) {
            submitRegister();
        } else if (v == passwordHideIcon) {
            // Empties both fields; the watchers then fire, hiding any tip and restyling the
            // button.
            clearInputs();
        } else if (v == passwordShowIcon || v == accountErrorText || v == accountClearView) {
            // Three different views all lead back to the login screen.
            onBackPressed();
        } else if (v == passwordErrorText || v == agreementText) {
            openAgreement();
        } else if (v == passwordClearView) {
            // Goes through the host's FragmentSwitcher, so the host must implement it.
            replaceFragmentByTag(PhoneRegisterFragment.FRAGMENT_NAME, true);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both names are looked up through getColorByName, which resolves drawable ids: focus gets
        // the stroked bar, losing focus gets the plain one.
        String background = hasFocus ? "cw_shape_input_bar_stroke" : "cw_shape_input_bar";
        if (v == accountEdit) {
            accountLayout.setBackgroundResource(getColorByName(background));
        } else if (v == passwordEdit) {
            passwordLayout.setBackgroundResource(getColorByName(background));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox is the last rule in validateInput, so ticking it can be what makes the form
        // ready.
        setButtonEnabled(registerButton, isFormReady());
    }

    /**
     * 当点击返回键时处理
     */
    @Override
    public void onBackPressed() {
        // Back leads to the login screen.
        LoginActivity.launch(activity);
        // Launching login first and then finishing means the login screen takes this one's place.
        finishActivity();
    }

    /**
     * 注册成功回调
     */
    private void onRegisterSuccess(UserData data) {
        // Closes the loading dialog opened by submitRegister.
        hideLoading();
        LoginCredentials credentials = new LoginCredentials();
        credentials.setUsername(data.getUsername());
        // The username and token come from the response, but the password is the one validateInput
        // last read from the field.
        credentials.setPassword(password);
        credentials.setToken(data.getToken());
        // Persists the new credentials through AccountDatabase before the floating manager is told
        // of the registration.
        new AccountDatabase(activity).saveAccount(credentials);
        FloatCoreManager.getInstance().onRegister(activity);
        finishActivity();
    }

    private void initViews() {
        // The title view shows the SDK version name.
        titleText.setText(SdkConstants.VersionInfo.VERSION_NAME);
        accountEdit.setText(account);
        passwordEdit.setText(password);
    }

    private void initListeners() {
        accountEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        accountEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);
        registerButton.setOnClickListener(this);
        passwordHideIcon.setOnClickListener(this);
        passwordShowIcon.setOnClickListener(this);
        accountErrorText.setOnClickListener(this);
        accountClearView.setOnClickListener(this);
        passwordErrorText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        passwordClearView.setOnClickListener(this);
    }

    private void clearInputs() {
        accountEdit.setText(null);
        passwordEdit.setText(null);
    }

    private void togglePasswordVisible() {
        if (passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    private void submitRegister() {
        hideKeyboard();
        // With true, the first failing rule shows its tip and no request is sent.
        if (!validateInput(true)) {
            return;
        }
        // The loading dialog stays up until hideLoading, which onRegisterSuccess calls.
        showLoadingDefault();
        // account and password were just refreshed by validateInput, so the request carries what
        // is on screen.
        AccountApi.login(activity, account, password, new AccountRegisterLoginCallback(this));
    }

    private void openAgreement() {
        // The agreement URL comes from the init data held by DataManager.
        CommonWebActivity.open(activity, getString("cw_user_agreement_title"),
                DataManager.getInstance().getInitData(activity).getUserAgreementUrl());
    }

    private void setViewVisible(View view, boolean visible) {
        if (visible) {
            showView(view);
        } else {
            setViewGone(view, true);
        }
    }

    private boolean isFormReady() {
        // Same rules as submitRegister, without tips, for restyling the button.
        return validateInput(false);
    }

    /**
     * 检测账号或者密码是否合法
     */
    private boolean validateInput(boolean tip) {
        // These assignments are a side effect that submitRegister and onRegisterSuccess depend on.
        account = accountEdit.getText().toString();
        password = passwordEdit.getText().toString();

        if (StringUtils.isEmpty(account)) {
            if (tip) {
                showTip(accountEdit, getString("cw_input_error_account_empty"));
            }
            return false;
        }

        // Only a lower bound: "abc12" (5 chars) fails here, "abc123" passes on to the format
        // check.
        if (account.length() < 6) {
            if (tip) {
                showTip(accountEdit, getString("cw_input_error_account_length_wrong"));
            }
            return false;
        }

        // For example "user-01" fails on the '-'.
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

        // Inclusive range 6 to 20: a 5- or 21-character password fails, 6 and 20 pass.
        if (password.length() < 6 || password.length() > 20) {
            if (tip) {
                showTip(passwordEdit, getString("cw_input_error_password_length_wrong"));
            }
            return false;
        }

        // For example "my pass1" fails here because of the space.
        if (isPasswordForbidden(password)) {
            if (tip) {
                showTip(passwordEdit, getString("cw_input_error_account_forbidden_characters"));
            }
            return false;
        }

        // Any char above 255 fails: 'é' (233) passes, '中' (0x4E2D) does not.
        char[] pswChars = password.toCharArray();
        for (char c : pswChars) {
            if (c > 255) {
                if (tip) {
                    showTip(passwordEdit, getString("cw_input_error_password_format_wrong"));
                }
                return false;
            }
        }

        // Checked last. A missing tick is reported by a toast rather than a tip, since there is no
        // input to point at.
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
        // Letters, digits and the underscore of the ASCII range are allowed.
        for (char c : account.toCharArray()) {
            // Character.isLetterOrDigit alone accepts letters of any script, so the c > 0x7F test
            // keeps the account to ASCII: "abc_12" passes, "abç_12" fails on 'ç'.
            if (c > 0x7F || !(Character.isLetterOrDigit(c) || c == '_')) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断密码是否含有禁用字符
     */
    private boolean isPasswordForbidden(String password) {
        // White space is not allowed in a password.
        for (char c : password.toCharArray()) {
            // Tabs and line breaks count as white space too, not only the space character.
            if (Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }


}
