/*
 * Account-and-password login screen. initData creates the saved-account store. initViews binds the
 * views, fills in a saved account, builds the account dropdown and then attaches the listeners.
 * onViewReady sets the login button's state. The button is enabled only while validateInput passes
 * without showing tips. Tapping it validates again with tips, shows a loading message and calls
 * AccountApi.loginWithFlag with a callback. The static accessors let the separate listener,
 * watcher and callback classes reach private state; fillUserData ends a login by saving the
 * account, telling FloatCoreManager and closing the activity.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.activity.FindPswActivity;
import com.cw.platform.core.activity.RegisterActivity;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.AccountDatabase;
import com.cw.platform.core.view.ActionPopup;

import java.util.ArrayList;
import java.util.List;

public class AccountLoginFragment extends BaseFragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    public static final String TAG = "AccountLoginFragment";


    @Override
    protected void initData(Bundle arguments) {
        // accountRepository and accountList must exist before initViews reaches initChildViews and
        // loadAccountList.
        accountRepository = new AccountDatabase(activity);
        accountList = new ArrayList<>();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        accountContainer = findViewInRoot(rootView, "cw_login_account_bar");
        accountInput = findViewInRoot(rootView, "cw_login_account_et");
        dropdownIcon = findViewInRoot(rootView, "cw_login_account_list_iv");
        passwordInput = findViewInRoot(rootView, "cw_login_password_et");
        loginButton = findViewInRoot(rootView, "cw_login_btn");
        titleText = findViewInRoot(rootView, "cw_login_version_tv");
        leftIcon = findViewInRoot(rootView, "cw_login_goto_register_iv");
        subtitleText = findViewInRoot(rootView, "cw_login_goto_register_btn");
        rightIcon = findViewInRoot(rootView, "cw_forget_password_iv");
        hintText = findViewInRoot(rootView, "cw_forget_password_btn");
        clearAccountIcon = findViewInRoot(rootView, "cw_goto_phone_login_iv");
        errorText = findViewInRoot(rootView, "cw_goto_phone_login_btn");
        // initChildViews loads accountList before initDropdown hands it to the popup. The text
        // watchers are attached last, so the saved account set by setText does not fire them, and
        // onViewReady calls updateLoginButton to cover that.
        initChildViews();
        initDropdown();
        bindListeners();
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_login_by_account";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        updateLoginButton();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        // Leaving the login screen closes it; the game hears of it as a cancelled login (code 2).
        hideDropdown();
        finishActivity();
        FloatCoreManager.getInstance().dispatchEvent(SdkConstants.IntentKeys.FUNC_LOGIN, false, 2, 0, null, null, null, null, null);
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
     * Written from the popup listener through setDropdownShowing.
     */
    private boolean dropdownShowing;
    private String pendingUsername;

    // 供内部监听类访问的方法
    static ActionPopup setAccountDropdown(AccountLoginFragment fragment, ActionPopup popup) {
        fragment.accountDropdown = popup;
        return popup;
    }

    static void clearAccountInput(AccountLoginFragment fragment) {
        fragment.clearAccountInput();
    }

    static void showInputError(AccountLoginFragment fragment, EditText editText) {
        fragment.showInputError(editText);
    }

    static void fillUserData(AccountLoginFragment fragment, UserData data) {
        fragment.fillUserData(data);
    }

    static boolean setDropdownShowing(AccountLoginFragment fragment, boolean showing) {
        fragment.dropdownShowing = showing;
        return showing;
    }

    static void updateLoginButton(AccountLoginFragment fragment) {
        fragment.updateLoginButton();
    }

    static EditText getAccountInput(AccountLoginFragment fragment) {
        return fragment.accountInput;
    }

    static EditText getPasswordInput(AccountLoginFragment fragment) {
        return fragment.passwordInput;
    }

    static ActionPopup getAccountDropdown(AccountLoginFragment fragment) {
        return fragment.accountDropdown;
    }

    static AccountDatabase getAccountRepository(AccountLoginFragment fragment) {
        return fragment.accountRepository;
    }

    static void loadAccountList(AccountLoginFragment fragment) {
        fragment.loadAccountList();
    }

    static List getAccountList(AccountLoginFragment fragment) {
        return fragment.accountList;
    }

    static ImageView getDropdownIcon(AccountLoginFragment fragment) {
        return fragment.dropdownIcon;
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick flags are dropped, so a quick double tap does not start a second
        // login or toggle the popup twice.
        if (isFastClick()) {
            return;
        }
        if (v == loginButton) {
            attemptLogin();
        } else if (v == dropdownIcon) {
            // The toggle reads dropdownShowing, which the popup's listener can also change through
            // setDropdownShowing.
            if (dropdownShowing) {
                hideDropdown();
            } else {
                showDropdown();
            }
        } else if (v == leftIcon || v == subtitleText) {
            // Registration replaces this screen: the activity is finished right after the register
            // activity is started.
            RegisterActivity.start(activity);
            finishActivity();
        } else if (v == rightIcon || v == hintText) {
            // Password recovery opens on top of this screen, and the activity is not finished.
            FindPswActivity.launch(activity);
        } else if (v == clearAccountIcon || v == errorText) {
            replaceFragmentByTag(PhoneLoginFragment.TAG, true);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The account bar shows the stroked input background while the account field has focus.
        if (v == accountInput) {
            accountContainer.setBackgroundResource(getColorByName(hasFocus
                    ? "cw_shape_input_bar_stroke" : "cw_shape_input_bar"));
        }
    }

    /**
     * Keeps only the entries whose username and password are both non-empty. A null or empty
     * source gives an empty list, never null. For example, three saved entries, one of them with
     * an empty password, leave two choices in the dropdown.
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
        // The checks run in order, and only the first one that fails shows a tip. The order is:
        // empty account, account shorter than 6 characters, empty password, password length
        // outside 6 to 20, then password characters.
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
                // Any character above 0x00FF fails the password. For example, 'é' (0xE9) passes,
                // but a CJK character fails.
                if (c > 0x00FF) {
                    if (needTipFlag) {
                        showTip(passwordInput, getString("cw_input_error_password_format_wrong"));
                    }
                    numericFlag = false;
                    break;
                }
            }
            // True only when no password character exceeds 0x00FF, since every earlier check has
            // already passed in this branch.
            return numericFlag;
        }
        return false;
    }

    private void setViewVisible(View child, boolean visible) {
        if (visible) {
            showView(child);
        } else {
            setViewGone(child, true);
        }
    }

    /**
     * Focuses the field and selects all of its text, so the next keystroke replaces the rejected
     * value.
     */
    private void showInputError(EditText editText) {
        // Puts the cursor back into the field the failed login points at.
        editText.requestFocus();
        editText.selectAll();
    }

    private void fillUserData(UserData uo) {
        // The password saved here is read from the field at this moment, not from UserData.
        hideLoading();
        // The account is kept with the password it was typed with, for the account list.
        LoginCredentials credentials = new LoginCredentials();
        credentials.setUsername(uo.getUsername());
        credentials.setPassword(getEditText(passwordInput));
        credentials.setToken(uo.getToken());
        accountRepository.saveAccount(credentials);
        // FloatCoreManager is told of the login before the activity is finished.
        FloatCoreManager.getInstance().onLogin(activity);
        finishActivity();
    }

    private void initChildViews() {
        titleText.setText(SdkConstants.VersionInfo.VERSION_NAME);
        loadAccountList();
        // The last account used is filled in.
        if (!accountList.isEmpty()) {
            // Entry 0 of the filtered list fills both fields.
            LoginCredentials last = accountList.get(0);
            accountInput.setText(last.getUsername());
            passwordInput.setText(last.getPassword());
        }
    }

    private void loadAccountList() {
        // Assigns a new list object, so the popup keeps its old list until showDropdown passes
        // this one through setActions. The arrow is hidden when no valid account remains.
        accountList = filterValidAccounts(accountRepository.getAccounts());
        setViewVisible(dropdownIcon, !accountList.isEmpty());
    }

    private void initDropdown() {
        accountDropdown = new ActionPopup(activity, accountContainer, accountList,
                new AccountLoginDropdownListener(this));
    }

    private void bindListeners() {
        accountInput.addTextChangedListener(new AccountLoginAccountWatcher(this));
        passwordInput.addTextChangedListener(new AccountLoginPasswordWatcher(this));
        accountInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        loginButton.setOnClickListener(this);
        dropdownIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        subtitleText.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        hintText.setOnClickListener(this);
        clearAccountIcon.setOnClickListener(this);
        errorText.setOnClickListener(this);
    }

    private void showDropdown() {
        // With no saved accounts, nothing opens and dropdownShowing stays as it was.
        if (accountList.isEmpty()) {
            return;
        }
        accountDropdown.setActions(accountList);
        accountDropdown.show();
        dropdownShowing = true;
        dropdownIcon.setImageResource(getColorByName("cw_account_list_arrow_up"));
    }

    private void hideDropdown() {
        // The popup is dismissed only if it is showing, but the flag and arrow are reset either
        // way. This lets onBackPressed call this method even if the popup was never opened.
        if (accountDropdown != null && dropdownShowing) {
            accountDropdown.dismiss();
        }
        dropdownShowing = false;
        dropdownIcon.setImageResource(getColorByName("cw_account_list_arrow_down"));
    }

    private void clearPassword() {
        passwordInput.setText(null);
    }

    private void updateLoginButton() {
        // Passes false so that no tips appear while typing. Only the button's enabled state
        // follows the input.
        setButtonEnabled(loginButton, validateInput(getEditText(accountInput), getEditText(passwordInput), false));
    }

    private void clearAccountInput() {
        accountInput.setText(null);
        // Clearing the account also clears the password, so a saved password is not left next to a
        // different account.
        clearPassword();
    }

    private void attemptLogin() {
        hideKeyboard();
        String username = getEditText(accountInput);
        String psw = getEditText(passwordInput);
        // Validated again, this time with tips, so a failure points at the field that caused it
        // before any request is sent.
        if (!validateInput(username, psw, true)) {
            return;
        }
        showLoading(getString("cw_logining"));
        // The callback receives this fragment and reaches back into it through the static
        // accessors, such as fillUserData.
        AccountApi.loginWithFlag(activity, username, psw, false, new AccountLoginCallback(this));
    }
}
