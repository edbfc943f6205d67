package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.GameRoleInfo;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.callback.Callback;

// Method bodies run in native code through JniLib1561601075, selected by the numeric index.
public class AccountApi {

    
	private static volatile boolean initialized;

	/**
	 * Synchronized on AccountApi.class, the same lock as isReady, so the two never run at once;
	 * the other methods here take no lock.
	 */
	public static synchronized void setEnabled(boolean flag) {
    // Each method passes its own index, and no two methods here or in the callback wrappers share
    // one, so reusing an index would run another method's body.
    JniLib1561601075.cV(flag, 1211);
	}

	public static void reportEvent(Context context, GameRoleInfo gameRoleInfo, Callback<Void> callback) {
    JniLib1561601075.cV(context, gameRoleInfo, callback, 1212);
	}

	/**
	 * Results come back only through callback; the method itself returns nothing to check.
	 */
	public static void login(Context context, String firstArg, String secondArg, Callback<UserData> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, callback, 1213);
	}

	public static void bindPhone(Context context, String firstArg, String secondArg, String thirdArg, Callback<Void> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, thirdArg, callback, 1214);
	}

	public static void bindPhoneForced(Context context, String firstArg, String secondArg, String thirdArg, boolean flag,
			Callback<Void> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, thirdArg, flag, callback, 1215);
	}

	public static void loginWithFlag(Context context, String firstArg, String secondArg, boolean flag, Callback<UserData> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, flag, callback, 1216);
	}

	/**
	 * userId is passed as a long, so the full 64-bit value reaches native code without narrowing.
	 */
	public static void loginByUserId(Context context, long userId, String firstArg, String secondArg, Callback<UserData> callback) {
    JniLib1561601075.cV(context, userId, firstArg, secondArg, callback, 1217);
	}

	/**
	 * Unlike the other calls, this one reports an AuthCode through its callback.
	 */
	public static void queryOrder(final Context context, long id, String firstArg, String secondArg, final String thirdArg, int type,
			Callback<AuthCode> callback) {
    JniLib1561601075.cV(context, id, firstArg, secondArg, thirdArg, type, callback, 1218);
	}

	public static void logout(Context context, Callback<Void> callback) {
    JniLib1561601075.cV(context, callback, 1219);
	}

	public static void changePassword(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, callback, 1220);
	}

	public static void resetPassword(Context context, String firstArg, String secondArg, String thirdArg, Callback<Void> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, thirdArg, callback, 1221);
	}

	public static void autoLogin(Context context, String firstArg, String secondArg, boolean flag, Callback<UserData> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, flag, callback, 1222);
	}

	public static void unbindAccount(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, callback, 1223);
	}

	public static void verifyIdentity(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, callback, 1224);
	}

	public static void sendSmsCode(Context context, String firstArg, String secondArg, Callback<Void> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, callback, 1225);
	}

	/**
	 * Shares the class lock with setEnabled, so it cannot read the state halfway through a
	 * setEnabled call.
	 */
	public static synchronized boolean isReady() {
    return (JniLib1561601075.cZ(1226));
  }

	/**
	 * Not synchronized. The cast passes null through and throws ClassCastException if native code
	 * returns any other type.
	 */
	public static LoginCredentials getSessionInfo() {
    return (LoginCredentials)JniLib1561601075.cL(1227);
	}

	public static void fetchProfile(Context context, String firstArg, String secondArg, Callback<UserInfo> callback) {
    JniLib1561601075.cV(context, firstArg, secondArg, callback, 1228);
	}
	
	public static void refreshUser(Context context, String firstArg, String secondArg, Callback<UserData> callback)
    {
	JniLib1561601075.cV(context, firstArg, secondArg, callback, 1229);
    }

    public static void register(Context context, String firstArg, String secondArg, Callback<Void> callback) {
        JniLib1561601075.cV(context, firstArg, secondArg, callback, 1230);
          }
    
    public static void recoverAccount(Context context, String firstArg, String secondArg, Callback<Void> callback) {
        JniLib1561601075.cV(context, firstArg, secondArg, callback, 1231);
          }

}
