/*
 * Serializable holder for the SDK's settings and the data returned by initialization, kept as one
 * instance by DataManager and written to the store as a whole. Plain getters and setters cover the
 * settings and InitData, while user data, the pay list and the float flag use synchronized
 * accessors. A new instance starts with null references, false flags and a screen orientation of
 * 0. Serializing it also serializes SdkInfo, InitData, UserData and PayListData, so those types
 * must be serializable for a save to succeed.
 */
package com.cw.platform.core.data;

import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.bean.SdkInfo;
import com.cw.platform.core.bean.UserData;

import java.io.Serializable;

/**
 * 用来集中保存全局化SDK中的数据,缓存到 {@link DataManager}
 *
 */
public class GlobalData implements Serializable {
    /**
     * Fixed at 1 so data stored by an earlier build still deserializes; changing it makes such
     * stored objects fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 游戏ID
     */
    private String appId;
    /**
     * 签名key
     */
    private String signKey;
    /**
     * 分包ID
     */
    private String packetId;
    /**
     * 是否调试模式
     */
    private boolean debugMode;
    /**
     * 游戏的横竖屏
     */
    private int screenOrientation;

    /**
     * 如果是true的话 则走插件模式
     */
    private boolean pluginMode;
    /**
     * 激活地址
     */
    private String activationUrl;
    /**
     * 初始化地址
     */
    private String initUrl;
    /**
     * 是否关闭自动登录，默认不关闭
     */
    private boolean disableAutoLogin;
    /**
     * 是否去除浮点标识，默认不去除
     */
    private boolean removeFloatMark;

    /**
     * SDK信息
     */
    private SdkInfo sdkInfo;
    /**
     * 初始化返回的数据
     */
    private InitData initData;
    /**
     * 登录用户信息
     */
    private UserData userData;
    /**
     * 支付配置数据
     */
    private PayListData payListData;

    /**
     * 悬浮窗是否已显示
     */
    private boolean mainFloatShown;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public boolean isPluginMode() {
        return pluginMode;
    }

    public void setPluginMode(boolean pluginMode) {
        this.pluginMode = pluginMode;
    }

    public String getActivationUrl() {
        return activationUrl;
    }

    public void setActivationUrl(String activationUrl) {
        this.activationUrl = activationUrl;
    }

    public String getInitUrl() {
        return initUrl;
    }

    public void setInitUrl(String initUrl) {
        this.initUrl = initUrl;
    }

    public boolean isDisableAutoLogin() {
        return disableAutoLogin;
    }

    public void setDisableAutoLogin(boolean disableAutoLogin) {
        this.disableAutoLogin = disableAutoLogin;
    }

    public boolean isRemoveFloatMark() {
        return removeFloatMark;
    }

    public void setRemoveFloatMark(boolean removeFloatMark) {
        this.removeFloatMark = removeFloatMark;
    }

    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public InitData getInitData() {
        return initData;
    }

    /**
     * Storing null here makes DataManager.getInitData hand out an empty placeholder again.
     */
    public void setInitData(InitData initData) {
        this.initData = initData;
    }

    /**
     * Only userData, payListData and mainFloatShown are read and written under this instance's
     * lock; the other fields are accessed without it and have no such visibility guarantee across
     * threads.
     */
    public synchronized void setMainFloatShown(boolean shown) {
        this.mainFloatShown = shown;
    }

    public synchronized void setPayListData(PayListData payListData) {
        this.payListData = payListData;
    }

    public synchronized void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * Null until setUserData stores a user or one is restored from the store.
     */
    public synchronized UserData getUserData() {
        return userData;
    }

    /**
     * The placeholder is not stored, so changes made to it are lost; pass it to setPayListData to
     * keep them.
     */
    public synchronized PayListData getPayListData() {
        // Never null: before the first 400009 the list is empty and the pay centre queries it.
        return payListData == null ? new PayListData() : payListData;
    }

    public synchronized boolean isMainFloatShown() {
        return mainFloatShown;
    }

    @Override
    public String toString() {
        // signKey is left out of this text, so logging the object does not print it; the nested
        // objects add their own toString output.
        return "GlobalData{appId=" + appId + ", packetId=" + packetId + ", debugMode=" + debugMode
                + ", screenOrientation=" + screenOrientation + ", pluginMode=" + pluginMode
                + ", activationUrl=" + activationUrl + ", initUrl=" + initUrl
                + ", disableAutoLogin=" + disableAutoLogin + ", removeFloatMark=" + removeFloatMark
                + ", sdkInfo=" + sdkInfo + ", initData=" + initData + ", userData=" + userData
                + ", payListData=" + payListData + ", mainFloatShown=" + mainFloatShown + "}";
    }
}
