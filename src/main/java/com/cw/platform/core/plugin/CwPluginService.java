package com.cw.platform.core.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.service.BaseService;
import com.cw.platform.core.support.AppContextHolder;

public class CwPluginService extends BaseService {
    private static final String TAG = LogUtils.makeTag("CwPluginService");
    private boolean started;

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
        super.onCreate();
        // A plugin process may start here without the Application having run.
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.onPlatformStart(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The returned int tells the system how to treat the service after its process is killed:
     * BaseService asks for a restart.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * onStartCommand hands each intent to handleIntent, which starts, stops or restarts the plugin
     * or passes the intent to DefaultPluginBridge.
     */
    private void handleIntent(Intent intent) {
        // func_init starts the plugin (restarts it when it runs already), func_destroy stops it;
        // every other function goes to the bridge. A restart of the service brings no intent.
        if (intent == null) {
            return;
        }
        String func = intent.getStringExtra(SdkConstants.IntentKeys.FUNCTION);
        Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (SdkConstants.IntentKeys.FUNC_INIT.equals(func)) {
            if (started) {
                restartPlugin(getAppContext(), data);
            } else {
                startPlugin(getAppContext(), data);
            }
        } else if (SdkConstants.IntentKeys.FUNC_DESTROY.equals(func)) {
            stopPlugin(getAppContext(), data);
        } else {
            DefaultPluginBridge.getInstance().handleIntent(intent);
        }
    }

    private void startPlugin(Context context, Bundle data) {
        started = true;
        DefaultPluginBridge.getInstance().handleIntent(new Intent().putExtras(data));
    }

    /**
     * Stop ends the core (func_destroy) and the service; restart ends the core and starts it again.
     */
    private void stopPlugin(Context mContext, Bundle data) {
        started = false;
        DefaultPluginBridge.getInstance().handleIntent(new Intent().putExtras(data));
        stopSelf();
    }

    private void restartPlugin(Context mContext, Bundle data) {
        DefaultPluginBridge.getInstance().destroy(mContext);
        startPlugin(mContext, data);
    }

}
