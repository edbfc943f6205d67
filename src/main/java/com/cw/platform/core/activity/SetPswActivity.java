package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.UserData;

// Most method bodies are dispatched to native code by index.
public class SetPswActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * These constants are public, so other classes may depend on the exact strings. Changing one
     * breaks values read or written under the old key.
     */
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_PASSWORD = "password";
    private static final String TAG = LogUtils.makeTag("SetPswActivity");
    private EditText accountInput;
    private EditText passwordInput;
    private long userRowId;
    private String userName;
    private String userAccount;
    private ImageView clearIcon;
    private CheckBox showPswCheck;
    private LinearLayout container;
    private Button submitButton;

    /**
     * This static bridge lets SetPswActivity$1 reach the private onUserInfoLoaded.
     */
    static void access$2900(SetPswActivity activity, UserData data) {
        activity.onUserInfoLoaded(data);
    }

    /**
     * The user id is a long, matching userRowId. It is forwarded with userName under index 709.
     */
    public static void start(Context context, long userId, String userName) {
        JniLib1561601075.cV(context, userId, userName, 709);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 705);
    }

    private void initState(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 710);
    }

    private void initView() {
        JniLib1561601075.cV(this, 711);
    }

    private void initListeners() {
        JniLib1561601075.cV(this, 712);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 704);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 702);
    }

    /**
     * Checks run in order: account empty, account length, account format, then password empty,
     * password length, forbidden characters, and character range. The first failure ends the
     * check. With showError false the result is the same but no message is shown. The method
     * returns true only when every check passes.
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
            // The password is examined only once the account passes. While the account is bad,
            // password errors are never shown.
            String password = passwordInput.getText().toString();
            if (StringUtils.isEmpty(password)) {
                if (showError) {
                    showInputError(passwordInput, getString("cw_input_error_password_empty"));
                }
            } else if (password.length() >= 6 && password.length() <= 20) {
                // The forbidden-character test comes first. A password that fails both it and the
                // range test shows the forbidden-characters message.
                if (!containsForbiddenChars(password)) {
                    // Only characters up to U+00FF are accepted
                    for (char c : password.toCharArray()) {
                        // The comparison is per UTF-16 unit. A supplementary character is two
                        // surrogates, both above 0xFF, so it is rejected at its first unit.
                        if (c > '\u00ff') {
                            if (showError) {
                                showInputError(passwordInput, getString("cw_input_error_password_format_wrong"));
                            }
                            // This stops at the first out-of-range character, so at most one
                            // message is shown.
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
        // Every failed check without an early return ends here with false.
        return false;
    }

    private boolean containsForbiddenChars(String text) {
        return JniLib1561601075.cZ(this, text, 713);
    }

    private boolean isValidAccount(String account) {
        return JniLib1561601075.cZ(this, account, 714);
    }

    private void showErrorTip(View view, boolean show) {
        JniLib1561601075.cV(this, view, show, 715);
    }

    private void onUserInfoLoaded(UserData result) {
        JniLib1561601075.cV(this, result, 716);
    }

    private void requestSetPsw() {
        JniLib1561601075.cV(this, 717);
    }

    private void submitPsw() {
        JniLib1561601075.cV(this, 718);
    }

    private void showSetPswSuccess() {
        JniLib1561601075.cV(this, 719);
    }

    private void goBack() {
        JniLib1561601075.cV(this, 720);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JniLib1561601075.cV(this, s, start, count, after, 701);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 708);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        JniLib1561601075.cV(this, buttonView, isChecked, 703);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 707);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        JniLib1561601075.cV(this, v, hasFocus, 706);
    }
}
