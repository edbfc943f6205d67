/*
 * Turns each call into an intent that names a function and carries its extras, then starts the
 * core's plugin service with it. A listener, when there is one, is stored in HostCallbackManager
 * first. The constructor makes HostCallbackManager's replies travel back as intents too, so both
 * directions use startService and nothing is bound. newIntent and send are the two steps every
 * call shares. The first sets the function key, and the second addresses the intent to the plugin
 * service class and starts it.
 */
package com.cw.platform.host.sdkmode;

import android.content.Context;
import android.content.Intent;

import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.BridgeResult;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.host.callback.HostCallbackManager;
import com.cw.platform.open.CwExitListener;
import com.cw.platform.open.CwInitListener;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPayListener;

/**
 * The plugin mode: the core is reached by intents to CwPluginService, each with a function name
 * and its values (SdkConstants.IntentKeys). The core answers with intents to HostService.
 */
public class PluginSdkMode extends BaseSdkMode {

    public PluginSdkMode() {
        // Replies of the host go to the core as result_function intents.
        HostCallbackManager.getInstance().setResultCallback(new BridgeResult() {
            @Override
            public void onEvent(String event, int code, boolean needCallback, String info) {
                // The reply reuses the generic VALUE_* extras rather than keys of its own, so the
                // core side must read these same four keys back.
                Intent intent = newIntent(SdkConstants.IntentKeys.RESULT_FUNCTION);
                intent.putExtra(SdkConstants.IntentKeys.VALUE_STRING, event);
                intent.putExtra(SdkConstants.IntentKeys.VALUE_INT, code);
                intent.putExtra(SdkConstants.IntentKeys.VALUE_BOOLEAN, needCallback);
                intent.putExtra(SdkConstants.IntentKeys.VALUE_STRING2, info);
                // No caller context comes with a reply, so AppContextHolder must already hold a
                // context whenever HostCallbackManager answers.
                send(AppContextHolder.getContext(), intent);
            }
        });
    }

    /**
     * Every intent starts with only the function key; each caller adds its own extras before send.
     */
    private static Intent newIntent(String function) {
        Intent intent = new Intent();
        intent.putExtra(SdkConstants.IntentKeys.FUNCTION, function);
        return intent;
    }

    private static void send(Context ctx, Intent intent) {
        // setClassName with a Context takes the package name from ctx, so the plugin service must
        // sit in the caller's application package.
        intent.setClassName(ctx, SdkConstants.PluginClassNames.PLUGIN_SERVICE_CLASS);
        // A fire-and-forget start; nothing comes back here, and results arrive later as intents to
        // HostService.
        ctx.startService(intent);
    }

    @Override
    public void init(Context ctx, String appId, String signKey, String packetId, boolean debug,
                     int screenOrientation, CwInitListener listener) {
        // Stored before the service is started, so an early init result finds the listener.
        HostCallbackManager.getInstance().setInitListener(listener);
        // The plugin service is started first, unless it runs already.
        AppContextHolder.initPlatform(ctx);
        // debug and orientation travel as boolean and int extras, so the receiver must read them
        // with the matching typed getters or it gets defaults.
        Intent intent = newIntent(SdkConstants.IntentKeys.FUNC_INIT);
        intent.putExtra(SdkConstants.IntentKeys.APP_ID, appId);
        intent.putExtra(SdkConstants.IntentKeys.SIGN_KEY, signKey);
        intent.putExtra(SdkConstants.IntentKeys.PACKET_ID, packetId);
        intent.putExtra(SdkConstants.IntentKeys.DEBUG_MODE, debug);
        intent.putExtra(SdkConstants.IntentKeys.ORIENTATION, screenOrientation);
        send(ctx, intent);
    }

    @Override
    public void login(Context ctx, CwLoginListener listener) {
        HostCallbackManager.getInstance().setLoginListener(listener);
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_LOGIN));
    }

    @Override
    public void switchAccount(Context ctx) {
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_SWITCH_ACCOUNT));
    }

    @Override
    public void collectData(Context ctx, int dataType, String serverId, String roleName, String roleLevel,
                            String extra) {
        // Each of the five values is a separate extra; the strings may be null, which putExtra
        // accepts.
        Intent intent = newIntent(SdkConstants.IntentKeys.FUNC_COLLECT);
        intent.putExtra(SdkConstants.IntentKeys.COLLECT_TYPE, dataType);
        intent.putExtra(SdkConstants.IntentKeys.COLLECT_SERVER_ID, serverId);
        intent.putExtra(SdkConstants.IntentKeys.COLLECT_ROLE_NAME, roleName);
        intent.putExtra(SdkConstants.IntentKeys.COLLECT_ROLE_LEVEL, roleLevel);
        intent.putExtra(SdkConstants.IntentKeys.COLLECT_EXTRA, extra);
        send(ctx, intent);
    }

    @Override
    public void go2UserCenter(Context ctx) {
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_GO_TO_USER_CENTER));
    }

    @Override
    public void pay(Context ctx, String serverId, String order, int price, String desc,
                    CwPayListener listener) {
        HostCallbackManager.getInstance().setPayListener(listener);
        Intent intent = newIntent(SdkConstants.IntentKeys.FUNC_PAY);
        intent.putExtra(SdkConstants.IntentKeys.PAY_SERVER_ID, serverId);
        intent.putExtra(SdkConstants.IntentKeys.PAY_ORDER, order);
        intent.putExtra(SdkConstants.IntentKeys.PAY_PRICE, price);
        intent.putExtra(SdkConstants.IntentKeys.PAY_DESC, desc);
        send(ctx, intent);
    }

    @Override
    public void exit(Context ctx, CwExitListener listener) {
        HostCallbackManager.getInstance().setExitListener(listener);
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_EXIT));
    }

    @Override
    public void destroy(Context ctx) {
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_DESTROY));
    }

    @Override
    public void setFloatItemCallback(Context ctx, Callback<FloatResItem> callback) {
        HostCallbackManager.getInstance().setFloatCallback(callback);
        // The item callback is stored before the request, so resource intents that follow at once
        // still find it.
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_INIT_FLOAT));
    }

    @Override
    public void setFloatStatusCallback(Context ctx, Callback<FloatWindowStatus> callback) {
        HostCallbackManager.getInstance().setFloatStatusCallback(callback);
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_IS_FLOAT_CAN_SHOW));
    }

    @Override
    public void showFloatWindow(Context ctx) {
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_ON_FLOAT_CLICK));
    }

    @Override
    public void clickFloatItem(Context ctx, int itemId) {
        Intent intent = newIntent(SdkConstants.IntentKeys.FUNC_ON_FLOAT_ITEM_CLICK);
        // The item id reuses VALUE_INT, the same key a reply's code uses; only the FUNCTION extra
        // tells the two apart.
        intent.putExtra(SdkConstants.IntentKeys.VALUE_INT, itemId);
        send(ctx, intent);
    }

    /**
     * Hides the float on the core side and ends the host service.
     */
    @Override
    public void hideFloatWindow(Context ctx) {
        send(ctx, newIntent(SdkConstants.IntentKeys.FUNC_STOP_HOST_SERVICE));
    }
}
