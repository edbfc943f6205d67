/*
 * A started service that receives the core's result intents in plugin mode. It passes each intent
 * to the HostIntentHandler singleton before the BaseService handling runs.
 */
package com.cw.platform.host.sdkmode;

import android.content.Intent;
import android.os.IBinder;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.service.BaseService;
import com.cw.platform.host.callback.HostIntentHandler;

/**
 * Host side of the plugin mode: the core's results come in as intents and go to
 * HostIntentHandler.
 */
public class HostService extends BaseService {
    private static final String TAG = LogUtils.makeTag("HostService");

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Binding is refused; this service is reached only through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HostIntentHandler.getInstance().handleIntent(this, intent);
        super.onStartCommand(intent, flags, startId);
        // Not sticky: a killed process is not restarted with a null intent, so handleIntent is
        // never handed one from a restart.
        return START_NOT_STICKY;
    }
}
