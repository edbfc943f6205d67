/*
 * Gives an in-process host direct calls into the core, instead of the intents that
 * DefaultPluginBridge reads. Each method either forwards to the FloatCoreManager singleton or
 * starts one of the core's activities. registerListener gives the host's BridgeListener to
 * FloatCoreManager and returns FloatCoreManager as the BridgeResult, so results and replies pass
 * directly between the two without intents. The extra methods beyond PluginBridge match the intent
 * functions of plugin mode one for one.
 */
package com.cw.platform.core.plugin;

import android.content.Context;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.core.activity.BindCenterActivity;
import com.cw.platform.core.activity.EcoinChargeActivity;
import com.cw.platform.core.activity.QueryPayActivity;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.listener.BridgeListener;
import com.cw.platform.core.listener.BridgeResult;
import com.cw.platform.core.manager.FloatCoreManager;

public class ProxyPluginBridge extends PluginBridge {
    /**
     * volatile, so a thread that sees the instance outside the lock also sees it fully built.
     */
    private static volatile ProxyPluginBridge instance;

    public static ProxyPluginBridge getInstance() {
        if (instance == null) {

            synchronized (ProxyPluginBridge.class) {
                if (instance == null) {
                    instance = new ProxyPluginBridge();

                }
            }
        }

        return instance;
    }

    private ProxyPluginBridge() {

    }

    /**
     * Sets the single listener on FloatCoreManager. A later DefaultPluginBridge.handleIntent
     * replaces it.
     */
    public BridgeResult registerListener(BridgeListener listener) {
        // The core's results go to the listener; the host's replies go to the core.
        FloatCoreManager.getInstance().setListener(listener);
        return FloatCoreManager.getInstance();
    }

    @Override
    public void showLogin(Context atyContext) {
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
        FloatCoreManager.getInstance().openFloatPage(atyContext, SdkConstants.FloatConstants.FLOAT_ITEM_1);
    }

    @Override
    public void login(Context activity, String type, String name,
                      String password, boolean autoLogin, int targetOrientationId) {
        // Only the context and the orientation are used. type, name, password and autoLogin are
        // ignored.
        setOrientation(activity, targetOrientationId);
        FloatCoreManager.getInstance().login(activity);
    }

    @Override
    public void pay(Context activity, String name, String money, int targetOrientationId,
                    String goodsIntro) {
        // name is the server id, money the order, targetOrientationId the price, goodsIntro the
        // description.
        FloatCoreManager.getInstance().pay(activity, name, money, targetOrientationId, goodsIntro);
    }

    /**
     * In PluginBridge the int is dataType and the Strings are serverId, roleName, roleLevel, extra.
     * The names here do not change which value lands where.
     */
    @Override
    public void collectData(Context atyContext, int dataType, String serverId,
                            String roleName, String roleLevel, String extra) {
        FloatCoreManager.getInstance().collectData(atyContext, dataType, serverId, roleName, roleLevel, extra);
    }

    @Override
    public void logout(Context atyContext, String tip) {
        // The tip, when there is one, is shown before the logout.
        if (!StringUtils.isEmpty(tip)) {
            ToastUtil.showShort(atyContext, tip);
        }
        // Runs after the optional toast, whether or not a tip was given.
        FloatCoreManager.getInstance().onLogout(atyContext);
    }

    @Override
    public void destroy(Context atyContext) {
        FloatCoreManager.getInstance().destroy(atyContext);
    }

    @Override
    public void go2UserCenter(Context atyContext) {
        FloatCoreManager.getInstance().go2UserCenter(atyContext);
    }

    @Override
    public void setOrientation(Context context, int targetOrientationId) {
        // Updates global data, then persists it with saveCache, the same as in plugin mode.
        DataManager.getInstance().getGlobalData(context).setScreenOrientation(targetOrientationId);
        DataManager.getInstance().saveCache(context);
    }

    @Override
    public void switchAccount(Context atyContext) {
        FloatCoreManager.getInstance().switchAccount(atyContext);
    }

    /**
     * Core init with the host values; the answer comes back as func_init.
     */
    public void init(Context context, String appId, String signKey, String packetId, boolean debug,
                     int screenOrientation) {
        FloatCoreManager.getInstance().init(context, appId, signKey, packetId, debug, screenOrientation);
    }

    /**
     * Calls FloatCoreManager.exit directly, as the func_exit intent does in plugin mode.
     */
    public void exit(Context context) {
        FloatCoreManager.getInstance().exit(context);
    }

    /**
     * Float resources: each item comes back as func_init_float.
     */
    public void loadFloatRes(Context context) {
        FloatCoreManager.getInstance().loadFloatRes(context, null);
    }

    /**
     * Asks whether the float may show; the answer comes back as func_is_float_can_show.
     */
    public void showFloat(Context context) {
        FloatCoreManager.getInstance().onShowFloat(context);
    }

    /**
     * Unlike func_stop_host_service in plugin mode, this only hides the float and sends no result.
     */
    public void hideFloat(Context context) {
        FloatCoreManager.getInstance().onHideFloat(context);
    }

    public void clickFloat(Context context) {
        // Opens FLOAT_ITEM_0, the same page a float click opens in plugin mode.
        FloatCoreManager.getInstance().openFloatPage(context, SdkConstants.FloatConstants.FLOAT_ITEM_0);
    }

    public void clickFloatItem(Context context, int itemId) {
        // The item id is passed on unchanged and selects the float page to open.
        FloatCoreManager.getInstance().openFloatPage(context, itemId);
    }
}
