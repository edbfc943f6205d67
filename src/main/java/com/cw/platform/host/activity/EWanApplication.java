/*
 * Sets up SDK support when the app process starts: it logs the SDK version, resource version and
 * process name, initialises logging, hands the application to AppContextHolder, and then installs
 * CrashHandler as the default uncaught-exception handler.
 */
package com.cw.platform.host.activity;

import android.app.Application;
import android.util.Log;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.SdkVersion;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.host.callback.CrashHandler;

/**
 * SDK 宿主应用的 Application，负责初始化 SDK 核心组件。
 *
 * <p>主要职责：
 * <ul>
 *     <li>初始化日志系统</li>
 *     <li>注册崩溃处理器 (CrashHandler)</li>
 * </ul>
 */
public class EWanApplication extends Application {
    private static final String TAG = LogUtils.makeTag("EWanApplication");

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate CwSDK Versions: " + SdkVersion.getVersionName()
                + ", resVersion: " + ResUtils.getStringByName(this, "cw_sdk_res_version")
                + ", ProcessName: " + AppUtils.getCurrentProcessName(this));

        //初始化日志打印类库
        LogUtils.initLogger(this);

        // This runs before the crash handler is installed. On a crash, CwSdkInternal.getHostData
        // may fall back to AppContextHolder.getContext() to load the cached host data.
        AppContextHolder.onPlatformStart(this);

        //初始化统一异常崩溃捕获类实例
        CrashHandler.getInstance().init(this);
    }
}
