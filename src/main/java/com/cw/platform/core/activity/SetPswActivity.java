/*
 * Lets the user set an account name and password for the user id passed at start. The id and the
 * suggested name come from the launch extras or from saved state. Each edit of either field
 * re-runs isValidInput without messages to enable or disable the submit button, and a submit runs
 * it again with messages before anything is sent. The request goes to AccountApi.loginByUserId
 * with the id, account and password. onUserInfoLoaded, reached through the static bridge, saves
 * the credentials, reports the register to FloatCoreManager and shows a success notice.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.AccountDatabase;

public class SetPswActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_PASSWORD = "password";
    private static final String TAG = LogUtils.makeTag("SetPswActivity");
    private EditText accountInput;
    private EditText passwordInput;
    /**
     * Id from the launch extras or saved state; it stays 0 when neither has it.
     */
    private long userRowId;
    /**
     * Suggested account name shown as the starting input; the name sent is read from the field at
     * submit.
     */
    private String userName;
    /**
     * The account sent with the last request, kept so onUserInfoLoaded saves the same name even if
     * the field changed meanwhile.
     */
    private String userAccount;
    private ImageView clearIcon;
    private CheckBox showPswCheck;
    private LinearLayout container;
    private Button submitButton;

    /**
     * This static bridge lets SetPswLoginCallback reach the private onUserInfoLoaded.
     */
    static void onUserInfoLoaded(SetPswActivity activity, UserData data) {
        activity.onUserInfoLoaded(data);
    }

    /**
     * The user id is a long, matching userRowId. It travels with userName as launch extras.
     */
    public static void start(Context context, long userId, String userName) {
        Intent intent = new Intent(context, SetPswActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("cw_activity_set_psw"));
        initState(savedInstanceState);
        initView();
        initListeners();
    }

    private void initState(Bundle savedInstanceState) {
        // Saved state wins over the launch extras after a recreation.
        Bundle args = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (args != null) {
            // getLong gives 0 and getString gives null when a key is absent.
            userRowId = args.getLong(KEY_USER_ID);
            userName = args.getString(KEY_USER_NAME);
        }
    }

    private void initView() {
        accountInput = (EditText) findViewByResName("cw_set_psw_account_et");
        clearIcon = (ImageView) findViewByResName("cw_set_psw_account_btn");
        container = (LinearLayout) findViewByResName("cw_set_password_bg");
        passwordInput = (EditText) findViewByResName("cw_set_password_et");
        showPswCheck = (CheckBox) findViewByResName("cw_set_psw_show_password_cb");
        submitButton = (Button) findViewByResName("cw_set_psw_submit_btn");
        // The account the user got at quick register is offered as the starting value.
        if (!StringUtils.isEmpty(userName)) {
            accountInput.setText(userName);
            // The cursor goes to the end of the prefilled name.
            accountInput.setSelection(userName.length());
        }
        // This is a silent check; with the password field empty it yields false, so the button
        // then starts disabled.
        setButtonEnabled(submitButton, isValidInput(false));
    }

    private void initListeners() {
        accountInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        accountInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        clearIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        showPswCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // isDoubleClick is consulted only for the submit button, so taps on the clear icon never
        // go through it.
        if (v.equals(clearIcon)) {
            accountInput.setText("");
        } else if (v.equals(submitButton) && !isDoubleClick()) {
            submitPsw();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows, and
     * the password is checked only once the account passes. With showError false the same checks
     * just give the boolean for the button.
     */
    private boolean isValidInput(boolean showError) {
        String account = accountInput.getText().toString();
        if (StringUtils.isEmpty(account)) {
            if (showError) {
                showInputError(accountInput, getString("cw_input_error_account_empty"));
            }
        } else if (account.length() < 6) {
            if (showError) {
                showInputError(accountInput, getString("cw_input_error_account_length_wrong"));
            }
        } else if (!isValidAccount(account)) {
            if (showError) {
                showInputError(accountInput, getString("cw_input_error_account_format_tip"));
            }
        } else {
            String password = passwordInput.getText().toString();
            if (StringUtils.isEmpty(password)) {
                if (showError) {
                    showInputError(passwordInput, getString("cw_input_error_password_empty"));
                }
            } else if (password.length() >= 6 && password.length() <= 20) {
                // Example: "pass word" has 9 characters, within 6 to 20, but its space fails this
                // check, giving the forbidden characters message.
                if (!containsForbiddenChars(password)) {
                    // Only characters up to U+00FF are accepted
                    for (char c : password.toCharArray()) {
                        // Example: 'é' (U+00E9) passes this test, while any character above U+00FF
                        // fails it.
                        if (c > '\u00ff') {
                            if (showError) {
                                showInputError(passwordInput, getString("cw_input_error_password_format_wrong"));
                            }
                            return false;
                        }
                    }
                    return true;
                }
                if (showError) {
                    showInputError(passwordInput, getString("cw_input_error_account_forbidden_characters"));
                }
            } else if (showError) {
                showInputError(passwordInput, getString("cw_input_error_password_length_wrong"));
            }
        }
        return false;
    }

    private boolean containsForbiddenChars(String text) {
        // White space is not allowed in a password.
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidAccount(String account) {
        // Letters, digits and the underscore of the ASCII range are allowed.
        for (char c : account.toCharArray()) {
            // Both tests are needed, because Character.isLetterOrDigit also accepts letters and
            // digits beyond ASCII, such as 'é', which the first test rejects.
            if (c > 0x7F || !(Character.isLetterOrDigit(c) || c == '_')) {
                return false;
            }
        }
        return true;
    }

    private void showErrorTip(View view, boolean show) {
        // The bar is outlined while it is focused or shows an error.
        view.setBackgroundResource(getBgRes(show ? "cw_shape_input_bar_stroke" : "cw_shape_input_bar"));
    }

    private void onUserInfoLoaded(UserData result) {
        hideLoading();
        // The new account and password join the saved account list, as after a login.
        LoginCredentials credentials = new LoginCredentials();
        // userAccount is used rather than the field, so the saved name matches the one sent.
        credentials.setUsername(userAccount);
        credentials.setPassword(getText(passwordInput));
        // A null result still saves the account, with no token.
        credentials.setToken(null == result ? null : result.getToken());
        new AccountDatabase(this).saveAccount(credentials);
        // The phone-registered user is logged in with the account just set.
        FloatCoreManager.getInstance().onRegister(this);
        showSetPswSuccess();
    }

    private void requestSetPsw() {
        userAccount = getText(accountInput);
        // showLoading here is paired with hideLoading at the start of onUserInfoLoaded.
        showLoading();
        AccountApi.loginByUserId(this, userRowId, userAccount, getText(passwordInput), new SetPswLoginCallback(this));
    }

    private void submitPsw() {
        // The keyboard goes down first. Validation then shows at most one error tip and moves
        // focus to its field.
        hideKeyboard();
        if (isValidInput(true)) {
            requestSetPsw();
        }
    }

    private void showSetPswSuccess() {
        // Closing the dialog closes the page.
        showNoticeDialog(getString("cw_reset_psw_success"));
    }

    private void goBack() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before every edit of either field, ahead of the check in onTextChanged.
        dismissTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A silent check on every edit, so the button is enabled only while the whole form passes.
        setButtonEnabled(submitButton, isValidInput(false));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passwordInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // userAccount is not saved because it is set again on the next submit.
        outState.putLong(KEY_USER_ID, userRowId);
        outState.putString(KEY_USER_NAME, userName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the password field drives its container's outline; focus on the account field
        // changes nothing.
        if (v.equals(passwordInput)) {
            showErrorTip(container, hasFocus);
        }
    }

    /**
     * Shows the message in the tip popup next to the field and moves the focus there.
     */
    private void showInputError(EditText editText, String error) {
        showTip(editText, error);
        editText.requestFocus();
    }
}
