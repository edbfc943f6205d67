/*
 * Holds version and identity data about the host package, its plugin and the app, all set through
 * plain setters with no checks. Besides one getter per field, it offers alias getters.
 * getVersionCode and getVersionName read the app fields, while getPackageName, getDirName and
 * getAppName read the host fields. As a result, getPackageName and getDirName return the same
 * value. The class is serializable, and every field is a String or an int.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

public class SdkInfo implements Serializable {
    /**
     * This is the fixed serialization id. Every field is a String or an int, so default
     * serialization covers all of them.
     */
    private static final long serialVersionUID = 1L;
    // 主包版本码
    private int hostVersionCode;
    // 主包子版本码
    private int hostSubVersionCode;
    // 主包版本名称
    private String hostVersionName;
    // 插件版本码
    private int pluginVersionCode;
    // 应用版本码
    private int appVersionCode;
    // 应用版本名称
    private String appVersionName;
    // 主包包名
    private String hostPackageName;
    // 主包应用名
    private String hostApplicationName;

    public int getHostVersionCode() {
        return hostVersionCode;
    }

    public void setHostVersionCode(int hostVersionCode) {
        this.hostVersionCode = hostVersionCode;
    }

    public int getHostSubVersionCode() {
        return hostSubVersionCode;
    }

    public void setHostSubVersionCode(int hostSubVersionCode) {
        this.hostSubVersionCode = hostSubVersionCode;
    }

    public String getHostVersionName() {
        return hostVersionName;
    }

    public void setHostVersionName(String hostVersionName) {
        this.hostVersionName = hostVersionName;
    }

    public int getPluginVersionCode() {
        return pluginVersionCode;
    }

    public void setPluginVersionCode(int pluginVersionCode) {
        this.pluginVersionCode = pluginVersionCode;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * This setter stores its argument in appVersionCode. getAppVersionCode and getVersionCode both
     * return that value.
     */
    public void setAppVersionCode(int pluginVersionCode) {
        this.appVersionCode = pluginVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getHostPackageName() {
        return hostPackageName;
    }

    public void setHostPackageName(String hostPackageName) {
        this.hostPackageName = hostPackageName;
    }

    public String getHostApplicationName() {
        return hostApplicationName;
    }

    public void setHostApplicationName(String hostApplicationName) {
        this.hostApplicationName = hostApplicationName;
    }

    @Override
    public String toString() {
        // toString prints all eight fields, with null Strings shown as null. The alias getters
        // hold no state of their own, so nothing more is needed.
        return "SdkInfo{hostVersionCode=" + hostVersionCode + ", hostSubVersionCode=" + hostSubVersionCode
                + ", hostVersionName=" + hostVersionName + ", pluginVersionCode=" + pluginVersionCode
                + ", appVersionCode=" + appVersionCode + ", appVersionName=" + appVersionName
                + ", hostPackageName=" + hostPackageName + ", hostApplicationName=" + hostApplicationName + "}";
    }

    /**
     * The game's version code, as the web pages ask for it.
     */
    public int getVersionCode() {
        return appVersionCode;
    }

    /**
     * This returns appVersionName, the same value as getAppVersionName, not hostVersionName.
     */
    public String getVersionName() {
        return appVersionName;
    }

    /**
     * This reads hostPackageName, the same field getDirName returns, so one call to
     * setHostPackageName changes both.
     */
    public String getPackageName() {
        return hostPackageName;
    }

    /**
     * This returns hostApplicationName, the same value as getHostApplicationName.
     */
    public String getAppName() {
        return hostApplicationName;
    }

    /**
     * The folder of this game under the SDK's shared folders: its package name.
     */
    public String getDirName() {
        return hostPackageName;
    }
}
