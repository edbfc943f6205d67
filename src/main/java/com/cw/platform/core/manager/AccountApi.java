/*
 * Static entry points for account, phone, password, order and profile requests. Each request
 * method wraps the caller's callback and context in one AccountCallbackN and passes it to an
 * SdkApi call. That wrapper's runnables call back on the main thread and, for an error whose
 * message is empty, look up text from the code. verifyIdentity alone passes the callback straight
 * to SdkStatusManager.startTask. A static flag is set and read under the class lock, and
 * getSessionInfo reads the user cached in DataManager.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.GameRoleInfo;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.support.AppContextHolder;

// Account requests: each goes to SdkApi with a wrapper that posts the result to the main thread.
public class AccountApi {

    
	/**
	 * Starts as false until setEnabled is called. The volatile marker and the synchronized
	 * accessors both make a write from one thread visible to readers on another.
	 */
	private static volatile boolean initialized;

	public static synchronized void setEnabled(boolean flag) {
    initialized = flag;
	}

	public static void reportEvent(Context context, GameRoleInfo gameRoleInfo, Callback<Void> callback) {
    SdkApi.reportEvent(context, gameRoleInfo, new AccountCallback2(callback, context));
	}

	public static void login(Context context, String firstArg, String secondArg, Callback<UserData> callback) {
    SdkApi.authenticate(context, firstArg, secondArg, new AccountCallback1(context, firstArg, secondArg, callback));
	}

	public static void bindPhone(Context context, String firstArg, String secondArg, String thirdArg, Callback<Void> callback) {
    SdkApi.verifyPhone(context, firstArg, secondArg, thirdArg, new AccountCallback3(callback, context));
	}

	public static void bindPhoneForced(Context context, String firstArg, String secondArg, String thirdArg, boolean flag,
			Callback<Void> callback) {
    // Makes the same SdkApi.resetPassword call that resetPassword makes, but with the caller's
    // flag instead of false. AccountCallback7 also keeps that flag.
    SdkApi.resetPassword(context, firstArg, secondArg, thirdArg, flag, new AccountCallback7(context, flag, callback));
	}

	public static void loginWithFlag(Context context, String firstArg, String secondArg, boolean flag, Callback<UserData> callback) {
    // The flag goes only to SdkApi.autoLogin. AccountCallback11 keeps the two strings and the
    // callback.
    SdkApi.autoLogin(context, firstArg, secondArg, flag, new AccountCallback11(context, firstArg, secondArg, callback));
	}

	/**
	 * userId is passed as a long, so the full 64-bit value reaches the request without narrowing.
	 */
	public static void loginByUserId(Context context, long userId, String firstArg, String secondArg, Callback<UserData> callback) {
    SdkApi.login(context, userId, firstArg, secondArg, new AccountCallback17(context, firstArg, secondArg, callback));
	}

	public static void queryOrder(final Context context, long id, String firstArg, String secondArg, final String thirdArg, int type,
			Callback<AuthCode> callback) {
    // id, type and the three strings go to SdkApi.createOrder unchanged. AccountCallback12 keeps
    // only the callback and context.
    SdkApi.createOrder(context, id, firstArg, secondArg, thirdArg, type, new AccountCallback12(callback, context));
	}

	public static void logout(Context context, Callback<Void> callback) {
    SdkApi.logout(context, new AccountCallback6(callback, context));
	}

	public static void changePassword(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    UserData user = DataManager.getInstance().getUserData(context);
    // With no cached user the username sent is the empty string, so a call made before any user is
    // stored sends ("", firstArg, secondArg).
    SdkApi.changePassword(context, null == user ? "" : user.getUsername(), firstArg, secondArg,
            new AccountCallback4(context, firstArg, secondArg, callback));
	}

	public static void resetPassword(Context context, String firstArg, String secondArg, String thirdArg, Callback<Void> callback) {
    SdkApi.resetPassword(context, firstArg, secondArg, thirdArg, false, new AccountCallback8(callback, context));
	}

	public static void autoLogin(Context context, String firstArg, String secondArg, boolean flag, Callback<UserData> callback) {
    // The flag goes only to SdkApi.quickLogin. AccountCallback18 keeps just the first string and
    // the callback.
    SdkApi.quickLogin(context, firstArg, secondArg, flag, new AccountCallback18(context, firstArg, callback));
	}

	public static void unbindAccount(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    SdkApi.checkUpdate(context, firstArg, secondArg, new AccountCallback16(context, firstArg, callback));
	}

	public static void verifyIdentity(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    // Unlike the other requests, the caller's callback is handed over unwrapped, so nothing in
    // this class moves its result to the main thread or fills in an empty error message.
    SdkStatusManager.startTask(context, firstArg, secondArg, callback);
	}

	public static void sendSmsCode(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    SdkApi.sendResetCode(context, firstArg, secondArg, new AccountCallback5(context, firstArg, callback));
	}

	/**
	 * 300001: the old and the new pay password; the answer comes on the main thread.
	 */
	public static void changePayPassword(Context context, String oldPassword, String newPassword, Callback<Void> callback) {
		// Reuses AccountCallback2, the same wrapper that reportEvent uses.
		SdkApi.uploadLog(context, oldPassword, newPassword, new AccountCallback2(callback, context));
	}

	public static synchronized boolean isReady() {
    // Returns the last value passed to setEnabled, or false if setEnabled was never called.
    return initialized;
  }

	/**
	 * Not synchronized. Built from the cached user data; null when no user is cached.
	 */
	public static LoginCredentials getSessionInfo() {
    // Takes the context from AppContextHolder, because this method has no context parameter.
    UserData user = DataManager.getInstance().getUserData(AppContextHolder.getContext());
    if (null == user) {
        return null;
    }
    // Builds a new LoginCredentials on each call, filled only with the cached user's username,
    // password and token.
    LoginCredentials credentials = new LoginCredentials();
    credentials.setUsername(user.getUsername());
    credentials.setPassword(user.getPassword());
    credentials.setToken(user.getToken());
    return credentials;
	}

	public static void fetchProfile(Context context, String firstArg, String secondArg, Callback<UserInfo> callback) {
    SdkApi.queryPayment(context, firstArg, secondArg, new AccountCallback14(callback, context));
	}
	
	public static void refreshUser(Context context, String firstArg, String secondArg, Callback<UserData> callback)
    {
	// The UserData from SdkApi.loginWithPassword reaches the caller through AccountCallback13,
	// which keeps neither string.
	SdkApi.loginWithPassword(context, firstArg, secondArg, new AccountCallback13(context, callback));
    }

    public static void register(Context context, String firstArg, String secondArg, Callback<Void> callback) {
        SdkApi.bindPhone(context, firstArg, secondArg, new AccountCallback9(callback, context));
          }
    
    public static void recoverAccount(Context context, String firstArg, String secondArg, Callback<Void> callback) {
        SdkApi.checkCode(context, firstArg, secondArg, new AccountCallback15(context, firstArg, callback));
          }

}
