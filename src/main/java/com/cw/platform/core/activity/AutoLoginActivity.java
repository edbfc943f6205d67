package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserData;

/**
 * 自动登录
 */
public class AutoLoginActivity extends BaseActivity implements View.OnClickListener{
    /**************************************************************
     *  常量定义
     **************************************************************/
    public static final int TYPE_ACCOUNT            = 0;
    /**
     * Values for the loginType argument of start: TYPE_ACCOUNT pairs with a password, TYPE_TOKEN
     * with a token.
     */
    public static final int TYPE_TOKEN              = 1;
    /**
     * Bundle keys. A value is found again only under the exact same key string, so keep these
     * unchanged.
     */
    private static final String KEY_ACCOUNT_OR_PHONE         = "account_or_phone";
    private static final String KEY_PASSWORD_OR_TOKEN = "password_or_token";
    private static final String KEY_LOGIN_TYPE        = "login_type";
    /**
     * Two seconds, in milliseconds.
     */
    private static final long DELAY_MILLIS       = 2000L;
    /**************************************************************
     * 成员变量
     **************************************************************/
    private TextView hintView;
    private LinearLayout loadingLayout;
    /**
     * Separate from countDownTimer in BaseActivity, whose onDestroy cancels only that base timer.
     */
    private CountDownTimer countDownTimer2;
    private String password;
    private String account;
    private int loginType;
    private long startTime;
    /**
     * volatile, so a write on one thread is seen by any other thread that reads the flag, without
     * extra locking.
     */
    private volatile boolean isLoggingIn;
    
     /**
      * Static, so callers can launch with just a Context. account holds an account or phone,
      * password holds a password or token, depending on loginType.
      */
     public static void start(Context context,
                                 String account,
                                 String password,
                                 int loginType) {

        JniLib1561601075.cV(context, account, password, loginType, 444);
    }
    /**************************************************************
     * 生命周期
     **************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 441);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 443);
    }

    @Override
    protected void onDestroy() {
        JniLib1561601075.cV(this, 442);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 439);
    }
    
    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 440);
    }

    private void initBundle(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 445);
    }

    private void initView() {
        JniLib1561601075.cV(this, 448);
    }

    private void cancelTimer() {
        JniLib1561601075.cV(this, 449);
    }
  
    private void startAutoLogin() {
        JniLib1561601075.cV(this, 450);
    }

    private void loginWithAccount() {
        JniLib1561601075.cV(this, 451);
    }

    private void loginWithToken() {
        JniLib1561601075.cV(this, 452);
    }

    private void onLoginSuccess(UserData responseData) {
        JniLib1561601075.cV(this, responseData, 446);
    }

    /**
     * delayMillis is in milliseconds, the same unit as DELAY_MILLIS.
     */
    private void loginDelayed(UserData responseData, long delayMillis) {
        JniLib1561601075.cV(this, responseData, delayMillis, 447);
    }

    private void onLoginFailed(UserData responseData) {
        JniLib1561601075.cV(this, responseData, 453);
    }
}
