/*
 * Lists the actions the core offers a host. DefaultPluginBridge serves them from intents in plugin
 * mode, and ProxyPluginBridge serves them from direct calls.
 */
package com.cw.platform.core.plugin;

import android.content.Context;

public abstract class PluginBridge {

    public abstract void showLogin(Context atyContext);

    public abstract void showPay(Context atyContext);

    public abstract void showCharge(Context atyContext);

    public abstract void showBind(Context atyContext);

    public abstract void showAccountCenter(Context atyContext);

    /**
     * Both shown implementations use only the context and targetOrientationId. The orientation is
     * cached before login.
     */
    public abstract void login(Context context, String orderId,
                               String action, String params, boolean isBackLogin, int targetOrientationId);

    public abstract void pay(Context atyContext, String userName, String token,
                             int payType, String token1);

    public abstract void collectData(Context context, int dataType,
                                     String serverId, String roleName, String roleLevel, String extra);

    /**
     * Both implementations show logincode as a toast when it is not empty, then log out.
     */
    public abstract void logout(Context atyContext, String logincode);

    public abstract void destroy(Context context);

    public abstract void go2UserCenter(Context atyContext);

    public abstract void setOrientation(Context context, int targetOrientationId);
    public abstract void switchAccount(Context atyContext);
}
