package com.cw.platform.core.plugin;

import android.app.Application;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.support.AppContextHolder;

public class CwPluginApplication extends Application {
    private static final String TAG = LogUtils.makeTag("CwPluginApplication");

    /**
     * The same start as the host's Application: logger, context holder, crash handler.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.initLogger(this);
        AppContextHolder.onPlatformStart(this);
        PluginCrashHandler.getInstance().init(this);
    }
}
