package com.cw.platform.core.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.service.BaseService;

public class CwPluginService extends BaseService {
    private static final String TAG = LogUtils.makeTag("CwPluginService");

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Returning null gives binders no IBinder, so callers reach this service through start intents
     * handled in onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        JniLib1561601075.cV(this, 1966);
    }

    @Override
    public void onDestroy() {
        JniLib1561601075.cV(this, 1967);
    }

    /**
     * The returned int tells the system how to treat the service after its process is killed. The
     * value comes from native index 1968.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return JniLib1561601075.cI(this, intent, flags, startId, 1968);
    }

    /**
     * Java code here never calls these helpers. They are reached only from the native bodies.
     */
    private void handleIntent(Intent intent) {
        JniLib1561601075.cV(this, intent, 1970);
    }

    private void startPlugin(Context context, Bundle data) {
        JniLib1561601075.cV(this, context, data, 1969);
    }

    /**
     * Indices do not follow declaration order: stop is 1972 and restart is 1971. Match each index
     * by method, not by position.
     */
    private void stopPlugin(Context mContext, Bundle data) {
        JniLib1561601075.cV(this, mContext, data, 1972);
    }

    private void restartPlugin(Context mContext, Bundle data) {
        JniLib1561601075.cV(this, mContext, data, 1971);
    }

}
