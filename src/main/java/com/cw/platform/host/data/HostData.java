/*
 * A serializable holder of the init values the game passes in: app id, sign key, packet id, screen
 * orientation, and the debug and plugin-mode flags. Each value has a plain getter and setter.
 * SdkModeFactory reads isPluginMode to choose the plugin mode over the mode the caller asked for.
 */
package com.cw.platform.host.data;

import java.io.Serializable;

/**
 * 宿主数据: the values the game gives at init, kept on the host side and persisted under
 * host_data.
 */
public class HostData implements Serializable {
    /**
     * Fixed at 1 so stored objects still read back after compatible changes; changing it makes
     * earlier saved data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String appId;
    private String signKey;
    private String packetId;
    private int screenOrientation;
    private boolean debug;
    /**
     * true: the core runs as a plugin reached by intents.
     */
    private boolean pluginMode;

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

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isPluginMode() {
        return pluginMode;
    }

    public void setPluginMode(boolean pluginMode) {
        this.pluginMode = pluginMode;
    }
}
