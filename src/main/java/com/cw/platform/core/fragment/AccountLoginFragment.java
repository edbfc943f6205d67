package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.support.AccountDatabase;
import com.cw.platform.core.view.ActionPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Login screen with account and password inputs and a dropdown built from accountList; it also
 * handles clicks and focus changes on its views.
 */
public class AccountLoginFragment extends BaseFragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    public static final String TAG = "AccountLoginFragment";


    @Override
    protected void initData(Bundle arguments) {
        JniLib1561601075.cV(this, arguments, 1350);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1351);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1352);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1353);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1354);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1355);
    }

    private AccountDatabase accountRepository;

    private LinearLayout accountContainer;
    private EditText accountInput;
    private ImageView clearAccountIcon;
    private ImageView dropdownIcon;
    private ActionPopup accountDropdown;
    private EditText passwordInput;
    private Button loginButton;
    private TextView errorText;
    private List<LoginCredentials> accountList;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView titleText;
    private TextView subtitleText;
    private TextView hintText;

    /**
     * Written from the popup listener through access$3300.
     */
    private boolean dropdownShowing;
    private String pendingUsername;

    // 供内部监听类访问的方法
    static ActionPopup access$2900(AccountLoginFragment fragment, ActionPopup popup) {
        // Stores the popup and returns that same popup, so the caller can assign and use it in one
        // expression.
        fragment.accountDropdown = popup;
        return popup;
    }

    static void access$3000(AccountLoginFragment fragment) {
        fragment.clearAccountInput();
    }

    static void access$3100(AccountLoginFragment fragment, EditText editText) {
        fragment.showInputError(editText);
    }

    static void access$3200(AccountLoginFragment fragment, UserData data) {
        fragment.fillUserData(data);
    }

    static boolean access$3300(AccountLoginFragment fragment, boolean showing) {
        // Sets the flag and returns the value that was passed in.
        fragment.dropdownShowing = showing;
        return showing;
    }

    static void access$3400(AccountLoginFragment fragment) {
        fragment.updateLoginButton();
    }

    static EditText access$3500(AccountLoginFragment fragment) {
        return fragment.accountInput;
    }

    static EditText access$3600(AccountLoginFragment fragment) {
        return fragment.passwordInput;
    }

    static ActionPopup access$3700(AccountLoginFragment fragment) {
        return fragment.accountDropdown;
    }

    static AccountDatabase access$3800(AccountLoginFragment fragment) {
        return fragment.accountRepository;
    }

    static void access$3900(AccountLoginFragment fragment) {
        fragment.loadAccountList();
    }

    static List access$4000(AccountLoginFragment fragment) {
        return fragment.accountList;
    }

    static ImageView access$4100(AccountLoginFragment fragment) {
        return fragment.dropdownIcon;
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1356);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        JniLib1561601075.cV(this, v, hasFocus, 1357);
    }

    /**
     * Always returns a new list, which is empty for null or empty input and never the input
     * itself. It keeps only entries where StringUtils.isEmpty is false for both username and
     * password. Elements must be non-null.
     */
    private List<LoginCredentials> filterValidAccounts(List<LoginCredentials> srcList) {
        List<LoginCredentials> result = new ArrayList<>();
        if (srcList == null || srcList.isEmpty()) return result;
        for (LoginCredentials info : srcList) {
            if (!StringUtils.isEmpty(info.getUsername())
                    && !StringUtils.isEmpty(info.getPassword())) {
                result.add(info);
            }
        }
        return result;
    }

    // 校验账号和密码，needTipFlag 为 true 时在出错的输入框上提示
    private boolean validateInput(String username, String psw, boolean needTipFlag) {
        // Checks run in order and stop at the first failure, so at most one tip is shown. The
        // username needs at least 6 chars and the password 6 to 20 chars inclusive, counted by
        // length() in UTF-16 units.
        if (StringUtils.isEmpty(username)) {
            if (needTipFlag) {
                showTip(accountInput, getString("cw_input_error_account_empty"));
            }
        } else if (username.length() < 6) {
            if (needTipFlag) {
                showTip(accountInput, getString("cw_input_error_account_length_wrong"));
            }
        } else if (StringUtils.isEmpty(psw)) {
            if (needTipFlag) {
                showTip(passwordInput, getString("cw_input_error_password_empty"));
            }
        } else if (psw.length() < 6 || psw.length() > 20) {
            if (needTipFlag) {
                showTip(passwordInput, getString("cw_input_error_password_length_wrong"));
            }
        } else {
            boolean numericFlag = true;
            for (char c : psw.toCharArray()) {
                // Any char above 0x00FF fails. For example, "abc123" passes, but "密码1234" fails
                // even though it is 6 chars long.
                if (c > 0x00FF) {
                    if (needTipFlag) {
                        showTip(passwordInput, getString("cw_input_error_password_format_wrong"));
                    }
                    numericFlag = false;
                    break;
                }
            }
            // numericFlag stays true only when every char is at most 0x00FF; this is the method's
            // only true result.
            return numericFlag;
        }
        // Every earlier failure ends here, whether or not a tip was shown.
        return false;
    }

    private void setViewVisible(View child, boolean visible) {
        JniLib1561601075.cV(this, child, visible, 1358);
    }

    private void showInputError(EditText editText) {
        JniLib1561601075.cV(this, editText, 1359);
    }

    private void fillUserData(UserData uo) {
        JniLib1561601075.cV(this, uo, 1360);
    }

    private void initChildViews() {
        JniLib1561601075.cV(this, 1361);
    }

    private void loadAccountList() {
        JniLib1561601075.cV(this, 1362);
    }

    private void initDropdown() {
        JniLib1561601075.cV(this, 1363);
    }

    private void bindListeners() {
        JniLib1561601075.cV(this, 1364);
    }

    private void showDropdown() {
        JniLib1561601075.cV(this, 1365);
    }

    private void hideDropdown() {
        JniLib1561601075.cV(this, 1366);
    }

    private void clearPassword() {
        JniLib1561601075.cV(this, 1367);
    }

    private void updateLoginButton() {
        JniLib1561601075.cV(this, 1368);
    }

    private void clearAccountInput() {
        JniLib1561601075.cV(this, 1369);
    }

    private void attemptLogin() {
        JniLib1561601075.cV(this, 1370);
    }
}
