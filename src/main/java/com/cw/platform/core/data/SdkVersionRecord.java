/*
 * Serializable value holding the SDK mode plus host, host sub and plugin version codes, with a
 * readable toString. The four public mutable int fields are set by the constructor. The fixed
 * serialVersionUID of 1 lets stored records keep deserializing as long as the field layout stays
 * compatible.
 */
package com.cw.platform.core.data;


import java.io.Serializable;

/**
 * SDK版本记录类
 *
 */
public class SdkVersionRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * sdk 模式
     */
    public int sdkMode;
    /**
     * 宿主版本号
     */
    public int hostVersionCode;
    /**
     * 宿主子版本号
     */
    public int hostSubVersionCode;
    /**
     * 插件版本号
     */
    public int pluginVersionCode;

    public SdkVersionRecord(int sdkMode, int hostVersionCode,
                            int hostSubVersionCode, int pluginVersionCode) {
        this.sdkMode = sdkMode;
        this.hostVersionCode = hostVersionCode;
        this.hostSubVersionCode = hostSubVersionCode;
        this.pluginVersionCode = pluginVersionCode;
    }

    @Override
    public String toString() {
        return "SdkVersionRecord{sdkMode=" + sdkMode + ", hostVersionCode=" + hostVersionCode
                + ", hostSubVersionCode=" + hostSubVersionCode + ", pluginVersionCode="
                + pluginVersionCode + "}";
    }
}
