package com.cw.platform.core.plugin;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.listener.BridgeListener;
import com.cw.platform.core.listener.BridgeResult;

/**
 * Public singleton counterpart to DefaultPluginBridge. Listeners attach through registerListener,
 * which reports a BridgeResult.
 */
public class ProxyPluginBridge extends PluginBridge {
    private static ProxyPluginBridge instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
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

    /**
     * Private, so getInstance is the only way to get an instance from outside this class.
     */
    private ProxyPluginBridge() {

    }

    public BridgeResult registerListener(BridgeListener listener) {
        return (BridgeResult) JniLib1561601075.cL(this, listener, 2004);
    }

    @Override
    public void showLogin(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 1999);
    }

    @Override
    public void showPay(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 2000);
    }

    @Override
    public void showCharge(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 2001);
    }

    @Override
    public void showBind(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 2002);
    }

    @Override
    public void showAccountCenter(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 2003);
    }

    /**
     * The names differ from PluginBridge, which calls these slots orderId, action, params,
     * isBackLogin. Values arrive by position.
     */
    @Override
    public void login(Context activity, String type, String name,
                      String password, boolean autoLogin, int targetOrientationId) {
        JniLib1561601075.cV(this, activity, type, name, password, autoLogin, targetOrientationId, 1998);
    }

    /**
     * The int slot is payType in PluginBridge and is named targetOrientationId here. It holds the
     * same value either way.
     */
    @Override
    public void pay(Context activity, String name, String money, int targetOrientationId,
                    String goodsIntro) {
        JniLib1561601075.cV(this, activity, name, money, targetOrientationId, goodsIntro, 1997);
    }

    /**
     * In PluginBridge the int is channelId and the Strings are yyUid, token, channelUid, orderId.
     * The names here do not change which value lands where.
     */
    @Override
    public void collectData(Context atyContext, int time, String infoId,
                            String level, String vipLevel, String level1) {
        JniLib1561601075.cV(this, atyContext, time, infoId, level, vipLevel, level1, 2005);
    }

    @Override
    public void logout(Context atyContext, String tip) {
        // Forwarded unchanged to index 1996, the lowest index in this class.
        JniLib1561601075.cV(this, atyContext, tip, 1996);
    }

    @Override
    public void destroy(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 2006);
    }

    @Override
    public void go2UserCenter(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 2007);
    }

    @Override
    public void setOrientation(Context context, int targetOrientationId) {
        JniLib1561601075.cV(this, context, targetOrientationId, 2008);
    }

    @Override
    public void switchAccount(Context atyContext) {
        JniLib1561601075.cV(this, atyContext, 2009);
    }
}
