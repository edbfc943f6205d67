/*
 * An abstract Service base that logs each lifecycle callback it overrides under the tag a subclass
 * returns from getLogTag, then defers to the framework's own Service behaviour. Subclasses must
 * implement getLogTag, which is called from every one of these callbacks, onCreate included.
 * onTrimMemory logs at warning level while the other callbacks log as errors.
 */
package com.cw.platform.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.cw.platform.common.util.LogUtils;

public abstract class BaseService extends Service {

    protected Context getAppContext() {
        return getApplicationContext();
    }

    protected abstract String getLogTag();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logError(getLogTag(), "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logError(getLogTag(), "onStartCommand");
        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again with a null intent when no start request is pending.
        return START_STICKY;
    }
    
    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.logError(getLogTag(), "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        LogUtils.logError(getLogTag(), "onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.warnMessage(getLogTag(), "onTrimMemory");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.logError(getLogTag(), "onLowMemory");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logError(getLogTag(), "onDestroy");
    }
}
