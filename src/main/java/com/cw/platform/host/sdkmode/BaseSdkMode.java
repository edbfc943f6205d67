/*
 * Defines the contract that every game-facing SDK call is forwarded through: init, login, account
 * switch, role report, user centre, pay, exit, destroy and the float window. The two subclasses
 * differ only in transport. LocalSdkMode calls ProxyPluginBridge directly. PluginSdkMode starts
 * the core's service with one intent per call.
 */
package com.cw.platform.host.sdkmode;

import android.content.Context;

import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.open.CwExitListener;
import com.cw.platform.open.CwInitListener;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPayListener;

/**
 * The way the host reaches the core. Each game call registers its listener with
 * HostCallbackManager and hands the call to the core; the core answers through
 * HostCallbackManager.onResult. {@link SdkModeFactory} chooses the mode.
 */
public abstract class BaseSdkMode {

    /**
     * Both subclasses store the init listener first, then pass all six values to the core
     * unchanged; the in-process mode also sets the orientation on the bridge before init.
     */
    public abstract void init(Context ctx, String appId, String signKey, String packetId, boolean debug,
                              int screenOrientation, CwInitListener listener);

    public abstract void login(Context ctx, CwLoginListener listener);

    public abstract void switchAccount(Context ctx);

    /**
     * The five values reach the core unchanged and in this order as its role report, with no
     * listener to answer.
     */
    public abstract void collectData(Context ctx, int dataType, String serverId, String roleName,
                                     String roleLevel, String extra);

    public abstract void go2UserCenter(Context ctx);

    public abstract void pay(Context ctx, String serverId, String order, int price, String desc,
                             CwPayListener listener);

    public abstract void exit(Context ctx, CwExitListener listener);

    public abstract void destroy(Context ctx);

    /**
     * The float resources come to the callback one by one (func_init_float).
     */
    public abstract void setFloatItemCallback(Context ctx, Callback<FloatResItem> callback);

    /**
     * The float status comes to the callback when the float may show (func_is_float_can_show).
     */
    public abstract void setFloatStatusCallback(Context ctx, Callback<FloatWindowStatus> callback);

    /**
     * A click on the main float icon.
     */
    public abstract void showFloatWindow(Context ctx);

    public abstract void clickFloatItem(Context ctx, int itemId);

    public abstract void hideFloatWindow(Context ctx);
}
