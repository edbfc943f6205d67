/*
 * Forwards each call straight to the ProxyPluginBridge singleton in the same process. The
 * constructor wires both directions: HostCallbackManager is registered with the bridge as its
 * listener, and whatever registerListener returns becomes HostCallbackManager's result callback.
 * Calls that expect an answer store the game's listener in HostCallbackManager before they call
 * the bridge, so a result that comes back during the call still finds its listener.
 */
package com.cw.platform.host.sdkmode;

import android.content.Context;

import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.plugin.ProxyPluginBridge;
import com.cw.platform.host.callback.HostCallbackManager;
import com.cw.platform.open.CwExitListener;
import com.cw.platform.open.CwInitListener;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPayListener;

/**
 * The in-process mode (0): host and core run in one process and meet in ProxyPluginBridge. The
 * core's results reach HostCallbackManager, and its replies reach the core (FloatCoreManager).
 */
public class LocalSdkMode extends BaseSdkMode {

    /**
     * SdkModeFactory returns a new mode on every call, so each call registers HostCallbackManager
     * with the bridge again and resets its result callback.
     */
    public LocalSdkMode() {
        HostCallbackManager.getInstance().setResultCallback(
                ProxyPluginBridge.getInstance().registerListener(HostCallbackManager.getInstance()));
    }

    @Override
    public void init(Context ctx, String appId, String signKey, String packetId, boolean debug,
                     int screenOrientation, CwInitListener listener) {
        HostCallbackManager.getInstance().setInitListener(listener);
        // The orientation goes to the bridge before init, so it is already in place when the
        // core's init runs.
        ProxyPluginBridge.getInstance().setOrientation(ctx, screenOrientation);
        ProxyPluginBridge.getInstance().init(ctx, appId, signKey, packetId, debug, screenOrientation);
    }

    @Override
    public void login(Context ctx, CwLoginListener listener) {
        HostCallbackManager.getInstance().setLoginListener(listener);
        ProxyPluginBridge.getInstance().showLogin(ctx);
    }

    @Override
    public void switchAccount(Context ctx) {
        ProxyPluginBridge.getInstance().switchAccount(ctx);
    }

    @Override
    public void collectData(Context ctx, int dataType, String serverId, String roleName, String roleLevel,
                            String extra) {
        ProxyPluginBridge.getInstance().collectData(ctx, dataType, serverId, roleName, roleLevel, extra);
    }

    @Override
    public void go2UserCenter(Context ctx) {
        ProxyPluginBridge.getInstance().go2UserCenter(ctx);
    }

    @Override
    public void pay(Context ctx, String serverId, String order, int price, String desc,
                    CwPayListener listener) {
        HostCallbackManager.getInstance().setPayListener(listener);
        ProxyPluginBridge.getInstance().pay(ctx, serverId, order, price, desc);
    }

    @Override
    public void exit(Context ctx, CwExitListener listener) {
        HostCallbackManager.getInstance().setExitListener(listener);
        ProxyPluginBridge.getInstance().exit(ctx);
    }

    @Override
    public void destroy(Context ctx) {
        ProxyPluginBridge.getInstance().destroy(ctx);
    }

    @Override
    public void setFloatItemCallback(Context ctx, Callback<FloatResItem> callback) {
        // The callback is stored before loadFloatRes, so every resource item the core delivers,
        // even during the call, finds it.
        HostCallbackManager.getInstance().setFloatCallback(callback);
        ProxyPluginBridge.getInstance().loadFloatRes(ctx);
    }

    @Override
    public void setFloatStatusCallback(Context ctx, Callback<FloatWindowStatus> callback) {
        HostCallbackManager.getInstance().setFloatStatusCallback(callback);
        // showFloat is what asks the core for the float status; the answer reaches the status
        // callback stored just above.
        ProxyPluginBridge.getInstance().showFloat(ctx);
    }

    @Override
    public void showFloatWindow(Context ctx) {
        ProxyPluginBridge.getInstance().clickFloat(ctx);
    }

    @Override
    public void clickFloatItem(Context ctx, int itemId) {
        ProxyPluginBridge.getInstance().clickFloatItem(ctx, itemId);
    }

    @Override
    public void hideFloatWindow(Context ctx) {
        // This only hides the float on the bridge; unlike the plugin mode, no host service is
        // stopped.
        ProxyPluginBridge.getInstance().hideFloat(ctx);
    }
}
