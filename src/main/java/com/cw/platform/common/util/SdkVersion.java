/*
 * Fixed SDK version constants: the version name, the numeric code and the oldest compatible
 * version code, with a getter for the name.
 */
package com.cw.platform.common.util;


/**
 * SDK版本信息
 */
public class SdkVersion {

    public static final String VERSION_NAME = "5.3.0";

    public static final int VERSION_CODE = 530;

    /**
     * 最小兼容版本号
     */
    public static final int MIN_COMPATIBLE_VERSION = 230;

    public static String getVersionName() {
        return VERSION_NAME;
    }
}
