package com.cw.platform.core.plugin;

import android.content.Context;
import android.content.Intent;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.listener.BridgeListener;
import com.cw.platform.core.manager.FloatCoreManager;

/**
 * Package-private singleton. It also acts as a BridgeListener, receiving results through
 * onCallback.
 */
class DefaultPluginBridge extends PluginBridge implements BridgeListener {
    private static DefaultPluginBridge instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DefaultPluginBridge getInstance() {
        if (instance == null) {

            synchronized (DefaultPluginBridge.class) {
                if (instance == null) {
                    instance = new DefaultPluginBridge();

                }
            }
        }

        return instance;
    }

    /**
     * Private, so instances come only from getInstance within this class.
     */
    private DefaultPluginBridge() {

    }

    /**
     * Makes this instance the FloatCoreManager listener. Java code here never calls it, so
     * registration depends on the native bodies.
     */
    private void registerListener() {
        FloatCoreManager.getInstance().setListener(this);
    }

    /**
     * All nine arguments are forwarded unchanged to index 1978. opCode and uCode are plain ints
     * whose meaning is set in the native body.
     */
    @Override
    public void onCallback(String orderId, boolean isSuccess, int opCode, int uCode,
                  String userName, String nickName, String token, Object data,
                  Object data1) {
        JniLib1561601075.cV(this, orderId, isSuccess, opCode, uCode, userName, nickName, token, data, data1, 1978);
    }

    @Override
    public void showLogin(Context atyContext) {
        // Indices in this class are not in declaration order. For example, logout is 1975, pay is
        // 1976 and login is 1977.
        JniLib1561601075.cV(this, atyContext, 1979);
    }

    @Override
    public void showPay(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 1980);
    }

    @Override
    public void showCharge(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 1981);
    }

    @Override
    public void showBind(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 1982);
    }

    @Override
    public void showAccountCenter(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 1983);
    }

    @Override
    public void login(Context context, String orderId, String action,
                      String params, boolean isBackLogin, int targetOrientationId) {
        JniLib1561601075.cV(this, context, orderId, action, params, isBackLogin, targetOrientationId, 1977);
    }

    @Override
    public void pay(Context context, String userName, String token, int payType,
                    String token1) {
        JniLib1561601075.cV(this, context, userName, token, payType, token1, 1976);

    }

    @Override
    public void collectData(Context context, int channelId, String yyUid,
                            String token, String channelUid, String orderId) {
        // collectData uses index 1985, which sits between handleIntent at 1984 and destroy at
        // 1986.
        JniLib1561601075.cV(this, context, channelId, yyUid, token, channelUid, orderId, 1985);
    }

    @Override
    public void logout(Context context, String logincode) {
        JniLib1561601075.cV(this, context, logincode, 1975);
    }

    @Override
    public void destroy(Context context) {
        JniLib1561601075.cV(this, context, 1986);
    }

    @Override
    public void go2UserCenter(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 1987);
    }

    /**
     * Package-private, so only classes in this package can pass intents here.
     */
    void handleIntent(Intent intent) {
        JniLib1561601075.cV(this, intent, 1984);
    }

    @Override
    public void setOrientation(Context context, int targetOrientationId) {
        JniLib1561601075.cV(this, context, targetOrientationId, 1988);
    }
    @Override
    public void switchAccount(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 1989);
    }
}
