package com.cw.platform.host.callback;

import android.content.Context;
import android.content.Intent;

public class HostIntentHandler {
    private static HostIntentHandler instance;

    private HostIntentHandler() {
    }

    /**
     * Created lazily on first call, and every caller gets the same instance.
     */
    public static HostIntentHandler getInstance() {
        if (instance == null) {
            synchronized (HostIntentHandler.class) {
                if (instance == null) {
                    instance = new HostIntentHandler();
                }
            }
        }
        return instance;
    }

    public void handleIntent(Context ctx, Intent intent) {

    }
}
