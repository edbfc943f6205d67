package com.cw.platform.core;

public final class BuildConfig {
    public static final boolean DEBUG             = false;
    public static final int     VERSION_CODE      = 530;
    public static final String  VERSION_NAME      = "5.3.0";
    public static final int     BUILD_NUMBER      = 230;
    public static final String  APPLICATION_ID    = "com.cw.platform.core";
    public static final String  BUILD_TYPE        = "release";
    public static final String  FLAVOR            = "";

    public static final int     SCHEMA_VERSION    = 1;
    public static final String  API_VERSION       = "1.0";
    public static final boolean ENABLE_LOG        = false;
    public static final boolean ENABLE_CACHE      = true;
    public static final boolean ENABLE_TEST       = false;
}
