/*
 * Shows a saved account while it logs in on its own, by account and password or by account and
 * token, and then passes the result on. start() packs the three values into the intent, and
 * onCreate reads them back, or reads saved state after recreation, and sends the login at once.
 * The AccountApi callbacks are given this activity, and the static bridges at the end lead to the
 * private result handlers. A success waits in an AutoLoginTimer until the page has been up for
 * DELAY_MILLIS, and the switch button can still cancel it; isLoggingIn tells each path whether a
 * result still counts.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.support.AccountDatabase;

/**
 * 自动登录
 */
public class AutoLoginActivity extends BaseActivity implements View.OnClickListener{
    /**************************************************************
     *  常量定义
     **************************************************************/
    public static final int TYPE_ACCOUNT            = 0;
    public static final int TYPE_TOKEN              = 1;
    private static final String KEY_ACCOUNT_OR_PHONE         = "account_or_phone";
    private static final String KEY_PASSWORD_OR_TOKEN = "password_or_token";
    private static final String KEY_LOGIN_TYPE        = "login_type";
    /**
     * Shortest time on screen, counted from startAutoLogin, before a successful login is reported.
     */
    private static final long DELAY_MILLIS       = 2000L;
    /**************************************************************
     * 成员变量
     **************************************************************/
    private TextView hintView;
    private LinearLayout loadingLayout;
    /**
     * The one pending AutoLoginTimer, or null; loginDelayed cancels any earlier one, so at most
     * one is waiting.
     */
    private CountDownTimer countDownTimer2;
    /**
     * Holds the password for account logins and the token for token logins, as passed to start().
     */
    private String password;
    private String account;
    private int loginType;
    /**
     * Wall-clock time the login began, used to work out how much of DELAY_MILLIS is left.
     */
    private long startTime;
    /**
     * Volatile, so a write on one thread is seen by a read on another.
     */
    private volatile boolean isLoggingIn;
    
     public static void start(Context context,
                                 String account,
                                 String password,
                                 int loginType) {

        Intent intent = new Intent(context, AutoLoginActivity.class);
        intent.putExtra(KEY_ACCOUNT_OR_PHONE, account);
        intent.putExtra(KEY_PASSWORD_OR_TOKEN, password);
        intent.putExtra(KEY_LOGIN_TYPE, loginType);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**************************************************************
     * 生命周期
     **************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("cw_activity_auto_login"));
        // The values must be read before initView, which shows the account, and before
        // startAutoLogin, which sends them; a recreated page starts the login again from here.
        initBundle(savedInstanceState);
        initView();
        startAutoLogin();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so initBundle can rebuild the same login after the system recreates the page.
        outState.putString(KEY_ACCOUNT_OR_PHONE, account);
        outState.putString(KEY_PASSWORD_OR_TOKEN, password);
        outState.putInt(KEY_LOGIN_TYPE, loginType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // A pending timer would otherwise report the login and finish a page that is already gone;
        // after recreation the new page starts its own login.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The login is under way; the switch button is the way out of this page.
    }
    
    @Override
    public void onClick(View v) {
        // loadingLayout holds the switch button found in initView, the only view given this
        // listener.
        if (v.equals(loadingLayout)) {
            // Another account: the running login is dropped and the login page opens.
            isLoggingIn = false;
            cancelTimer();
            // Clears any user a finished login may already have stored, before the login page
            // opens.
            dropUser();
            LoginActivity.launch(this);
            finish();
        }
    }

    private void initBundle(Bundle savedInstanceState) {
        // After recreation the values come from the saved state, otherwise from the launch intent.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        account = source.getString(KEY_ACCOUNT_OR_PHONE);
        password = source.getString(KEY_PASSWORD_OR_TOKEN);
        loginType = source.getInt(KEY_LOGIN_TYPE, TYPE_ACCOUNT);
    }

    private void initView() {
        hintView = findViewByResName("cw_auto_login_account_tv");
        hintView.setText(account);
        loadingLayout = findViewByResName("cw_auto_login_switch_btn");
        loadingLayout.setOnClickListener(this);
    }

    private void cancelTimer() {
        if (null != countDownTimer2) {
            countDownTimer2.cancel();
            countDownTimer2 = null;
        }
    }
  
    private void startAutoLogin() {
        isLoggingIn = true;
        startTime = System.currentTimeMillis();
        // Only TYPE_TOKEN takes the token route; TYPE_ACCOUNT and any other value log in with the
        // password.
        if (TYPE_TOKEN == loginType) {
            loginWithToken();
        } else {
            loginWithAccount();
        }
    }

    private void loginWithAccount() {
        AccountApi.loginWithFlag(this, account, password, true, new AutoLoginAccountCallback(this));
    }

    private void loginWithToken() {
        AccountApi.autoLogin(this, account, password, true, new AutoLoginTokenCallback(this));
    }

    private void onLoginSuccess(UserData responseData) {
        if (!isLoggingIn) {
            // The player switched account before the answer came: the dropped user is not kept.
            dropUser();
            return;
        }
        // The page stays at least DELAY_MILLIS on screen, so the player can still switch account.
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: an answer after 600 ms waits 1400 ms more; one after 2500 ms is passed on with
        // no wait.
        loginDelayed(responseData, elapsed < DELAY_MILLIS ? DELAY_MILLIS - elapsed : 0L);
    }

    private void loginDelayed(UserData responseData, long delayMillis) {
        cancelTimer();
        // Duration and interval are equal, so no tick comes before onFinish, and a delay of 0
        // finishes at once.
        countDownTimer2 = new AutoLoginTimer(this, delayMillis, delayMillis, responseData);
        countDownTimer2.start();
    }

    private void onLoginFailed(UserData responseData) {
        // A failure that comes after the player switched away is ignored, since that path has
        // already opened the login page.
        if (!isLoggingIn) {
            return;
        }
        // The saved account did not log in: its token is not tried again, the player logs in by hand.
        isLoggingIn = false;
        // The stored entry is taken out and written back with an empty token; if no entry is
        // stored for the account, nothing is written.
        AccountDatabase store = new AccountDatabase(this);
        LoginCredentials saved = store.getAccountInfo2(account);
        if (saved != null) {
            store.removeAccount(account);
            saved.setToken("");
            store.saveAccount(saved);
        }
        LoginActivity.launch(this);
        finish();
    }

    /**
     * A dropped auto-login leaves the SDK with no user.
     */
    private void dropUser() {
        // The cleared user is saved to the cache as well, so a later loadCache does not bring it
        // back.
        DataManager.getInstance().getGlobalData(this).setUserData(null);
        DataManager.getInstance().saveCache(this);
    }

    /**
     * Let the login callbacks reach the private result handlers.
     */
    static void onLoginSuccess(AutoLoginActivity activity, UserData responseData) {
        activity.onLoginSuccess(responseData);
    }

    static void onLoginFailed(AutoLoginActivity activity, UserData responseData) {
        activity.onLoginFailed(responseData);
    }
}
