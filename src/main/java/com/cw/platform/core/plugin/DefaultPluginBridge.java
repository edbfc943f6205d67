/*
 * Runs the core side of plugin mode, where the host and the core talk through intents.
 * handleIntent reads the FUNCTION extra, pulls that function's values from the other extras, and
 * calls FloatCoreManager or this class's own PluginBridge methods. Each handleIntent first makes
 * this object FloatCoreManager's listener, so the core's results come back to onResult. onResult
 * packs the function name and values into an intent and starts the host's service with it. There
 * is one shared lazily created instance.
 */
package com.cw.platform.core.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.core.activity.BindCenterActivity;
import com.cw.platform.core.activity.EcoinChargeActivity;
import com.cw.platform.core.activity.QueryPayActivity;
import com.cw.platform.core.bean.SdkInfo;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.listener.BridgeListener;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.AppContextHolder;

/**
 * Package-private singleton. It also acts as a BridgeListener, receiving results through
 * onResult.
 */
class DefaultPluginBridge extends PluginBridge implements BridgeListener {
    /**
     * Written once by getInstance and never reset.
     */
    private static DefaultPluginBridge instance;

    public static DefaultPluginBridge getInstance() {
        if (instance == null) {

            // The second null check inside the lock stops two threads that both saw null from
            // creating two bridges.
            synchronized (DefaultPluginBridge.class) {
                if (instance == null) {
                    instance = new DefaultPluginBridge();

                }
            }
        }

        return instance;
    }

    private DefaultPluginBridge() {

    }

    /**
     * Makes this instance the FloatCoreManager listener. handleIntent does it on each intent, so it
     * runs only in plugin mode, and again after an in-process mode took the listener.
     */
    private void registerListener() {
        FloatCoreManager.getInstance().setListener(this);
    }

    /**
     * The core's results (FloatCoreManager.dispatchEvent): the function name first, then the
     * eight values.
     */
    @Override
    public void onResult(String orderId, boolean isSuccess, int opCode, int uCode,
                  String userName, String nickName, String token, Object data,
                  Object data1) {
        // A core result goes to the host as an intent for HostService: the function and the nine
        // value slots.
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent();
        SdkInfo sdkInfo = DataManager.getInstance().getGlobalData(context).getSdkInfo();
        // The host package comes from SdkInfo. With no SdkInfo, or an empty host package name, the
        // bridge's own package is used. For example, a null SdkInfo sends the result to
        // context.getPackageName().
        String hostPackage = sdkInfo == null || StringUtils.isEmpty(sdkInfo.getHostPackageName())
                ? context.getPackageName() : sdkInfo.getHostPackageName();
        // Targets the service explicitly by package and class name, so the intent reaches only
        // that host service.
        intent.setClassName(hostPackage, SdkConstants.PluginClassNames.HOST_SERVICE_CLASS);
        intent.putExtra(SdkConstants.IntentKeys.FUNCTION, orderId);
        intent.putExtra(SdkConstants.IntentKeys.VALUE_BOOLEAN, isSuccess);
        intent.putExtra(SdkConstants.IntentKeys.VALUE_INT, opCode);
        intent.putExtra(SdkConstants.IntentKeys.VALUE_INT2, uCode);
        intent.putExtra(SdkConstants.IntentKeys.VALUE_STRING, userName);
        intent.putExtra(SdkConstants.IntentKeys.VALUE_STRING2, nickName);
        intent.putExtra(SdkConstants.IntentKeys.VALUE_STRING3, token);
        // The two object slots are sent only when they are Parcelable. Any other value is dropped
        // without notice.
        if (data instanceof Parcelable) {
            intent.putExtra(SdkConstants.IntentKeys.VALUE_PARCELABLE, (Parcelable) data);
        }
        if (data1 instanceof Parcelable) {
            intent.putExtra(SdkConstants.IntentKeys.VALUE_PARCELABLE2, (Parcelable) data1);
        }
        // Delivered as a service start, so each result is a separate startService call.
        context.startService(intent);
    }

    @Override
    public void showLogin(Context atyContext) {
        // The same login as the login method, but without saving an orientation first.
        FloatCoreManager.getInstance().login(atyContext);
    }

    @Override
    public void showPay(Context atyContext) {
        QueryPayActivity.start(atyContext);
    }

    @Override
    public void showCharge(Context atyContext) {
        EcoinChargeActivity.launch(atyContext);
    }

    @Override
    public void showBind(Context atyContext) {
        BindCenterActivity.start(atyContext);
    }

    @Override
    public void showAccountCenter(Context atyContext) {
        // The account centre is float page FLOAT_ITEM_1, while a plain float click opens
        // FLOAT_ITEM_0.
        FloatCoreManager.getInstance().openFloatPage(atyContext, SdkConstants.FloatConstants.FLOAT_ITEM_1);
    }

    @Override
    public void login(Context context, String orderId, String action,
                      String params, boolean isBackLogin, int targetOrientationId) {
        // Saves and caches the orientation before login starts. orderId, action, params and
        // isBackLogin are not used.
        setOrientation(context, targetOrientationId);
        FloatCoreManager.getInstance().login(context);
    }

    @Override
    public void pay(Context context, String userName, String token, int payType,
                    String token1) {
        // userName is the server id, token the order, payType the price, token1 the description.
        FloatCoreManager.getInstance().pay(context, userName, token, payType, token1);

    }

    @Override
    public void collectData(Context context, int dataType, String serverId,
                            String roleName, String roleLevel, String extra) {
        FloatCoreManager.getInstance().collectData(context, dataType, serverId, roleName, roleLevel, extra);
    }

    @Override
    public void logout(Context context, String logincode) {
        // The login code is shown as a toast only when it is not empty. The logout runs either
        // way.
        if (!StringUtils.isEmpty(logincode)) {
            ToastUtil.showShort(context, logincode);
        }
        FloatCoreManager.getInstance().onLogout(context);
    }

    @Override
    public void destroy(Context context) {
        FloatCoreManager.getInstance().destroy(context);
    }

    @Override
    public void go2UserCenter(Context atyContext) {
        FloatCoreManager.getInstance().go2UserCenter(atyContext);
    }

    void handleIntent(Intent intent) {
        // An intent from the host: the function name and its values (SdkConstants.IntentKeys).
        registerListener();
        Context context = AppContextHolder.getContext();
        // A missing FUNCTION extra gives null, which equals no constant, so the intent does
        // nothing beyond registering the listener.
        String func = intent.getStringExtra(SdkConstants.IntentKeys.FUNCTION);
        if (SdkConstants.IntentKeys.FUNC_INIT.equals(func)) {
            // A missing debug flag reads as false and a missing orientation reads as 0.
            FloatCoreManager.getInstance().init(context,
                    intent.getStringExtra(SdkConstants.IntentKeys.APP_ID),
                    intent.getStringExtra(SdkConstants.IntentKeys.SIGN_KEY),
                    intent.getStringExtra(SdkConstants.IntentKeys.PACKET_ID),
                    intent.getBooleanExtra(SdkConstants.IntentKeys.DEBUG_MODE, false),
                    intent.getIntExtra(SdkConstants.IntentKeys.ORIENTATION, 0));
        } else if (SdkConstants.IntentKeys.FUNC_LOGIN.equals(func)) {
            showLogin(context);
        } else if (SdkConstants.IntentKeys.FUNC_SWITCH_ACCOUNT.equals(func)) {
            switchAccount(context);
        } else if (SdkConstants.IntentKeys.FUNC_COLLECT.equals(func)) {
            collectData(context, intent.getIntExtra(SdkConstants.IntentKeys.COLLECT_TYPE, 0),
                    intent.getStringExtra(SdkConstants.IntentKeys.COLLECT_SERVER_ID),
                    intent.getStringExtra(SdkConstants.IntentKeys.COLLECT_ROLE_NAME),
                    intent.getStringExtra(SdkConstants.IntentKeys.COLLECT_ROLE_LEVEL),
                    intent.getStringExtra(SdkConstants.IntentKeys.COLLECT_EXTRA));
        } else if (SdkConstants.IntentKeys.FUNC_GO_TO_USER_CENTER.equals(func)) {
            go2UserCenter(context);
        } else if (SdkConstants.IntentKeys.FUNC_PAY.equals(func)) {
            // A missing price reads as 0. The four values go to pay in the order server id, order,
            // price, description.
            pay(context, intent.getStringExtra(SdkConstants.IntentKeys.PAY_SERVER_ID),
                    intent.getStringExtra(SdkConstants.IntentKeys.PAY_ORDER),
                    intent.getIntExtra(SdkConstants.IntentKeys.PAY_PRICE, 0),
                    intent.getStringExtra(SdkConstants.IntentKeys.PAY_DESC));
        } else if (SdkConstants.IntentKeys.FUNC_EXIT.equals(func)) {
            FloatCoreManager.getInstance().exit(context);
        } else if (SdkConstants.IntentKeys.FUNC_DESTROY.equals(func)) {
            destroy(context);
        } else if (SdkConstants.IntentKeys.FUNC_INIT_FLOAT.equals(func)) {
            FloatCoreManager.getInstance().loadFloatRes(context, null);
        } else if (SdkConstants.IntentKeys.FUNC_IS_FLOAT_CAN_SHOW.equals(func)) {
            FloatCoreManager.getInstance().onShowFloat(context);
        } else if (SdkConstants.IntentKeys.FUNC_ON_FLOAT_CLICK.equals(func)) {
            // A plain float click always opens FLOAT_ITEM_0.
            FloatCoreManager.getInstance().openFloatPage(context, SdkConstants.FloatConstants.FLOAT_ITEM_0);
        } else if (SdkConstants.IntentKeys.FUNC_ON_FLOAT_ITEM_CLICK.equals(func)) {
            // The clicked item id is taken from VALUE_INT, and a missing value opens item 0.
            FloatCoreManager.getInstance().openFloatPage(context,
                    intent.getIntExtra(SdkConstants.IntentKeys.VALUE_INT, 0));
        } else if (SdkConstants.IntentKeys.FUNC_STOP_HOST_SERVICE.equals(func)) {
            // Hides the float, then reports this same function back to the host right away as a
            // success with every value empty.
            FloatCoreManager.getInstance().onHideFloat(context);
            onResult(func, true, 0, 0, null, null, null, null, null);
        } else if (SdkConstants.IntentKeys.RESULT_FUNCTION.equals(func)) {
            // A reply from the host to the core. The values reach onEvent in the order string,
            // int, boolean, second string, with false and 0 when they are missing.
            FloatCoreManager.getInstance().onEvent(intent.getStringExtra(SdkConstants.IntentKeys.VALUE_STRING),
                    intent.getIntExtra(SdkConstants.IntentKeys.VALUE_INT, 0),
                    intent.getBooleanExtra(SdkConstants.IntentKeys.VALUE_BOOLEAN, false),
                    intent.getStringExtra(SdkConstants.IntentKeys.VALUE_STRING2));
        }
    }

    @Override
    public void setOrientation(Context context, int targetOrientationId) {
        // The orientation is written into global data and then kept by saveCache.
        DataManager.getInstance().getGlobalData(context).setScreenOrientation(targetOrientationId);
        DataManager.getInstance().saveCache(context);
    }
    @Override
    public void switchAccount(Context atyContext) {
        FloatCoreManager.getInstance().switchAccount(atyContext);
    }
}
