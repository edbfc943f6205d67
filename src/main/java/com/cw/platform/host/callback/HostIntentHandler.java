/*
 * Turns intents from the SDK core into calls on HostCallbackManager.onResult, or stops HostService
 * when asked. getInstance returns one lazily created instance.
 */
package com.cw.platform.host.callback;

import android.content.Context;
import android.content.Intent;

import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.host.sdkmode.HostService;

public class HostIntentHandler {
    private static HostIntentHandler instance;

    private HostIntentHandler() {
    }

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

    /**
     * Plugin mode: an intent from the core carries a function name and nine value slots, handed
     * to HostCallbackManager as the in-process core would. func_stop_host_service ends the host
     * service instead.
     */
    public void handleIntent(Context ctx, Intent intent) {
        if (intent == null) {
            return;
        }
        // Extras are unparcelled with the class loader that loaded FloatWindowStatus, so
        // parcelable values of that type can be rebuilt from the bundle.
        intent.setExtrasClassLoader(FloatWindowStatus.class.getClassLoader());
        // A missing FUNCTION extra gives null, which matches no branch and is ignored by onResult.
        String func = intent.getStringExtra(SdkConstants.IntentKeys.FUNCTION);
        if (SdkConstants.IntentKeys.FUNC_STOP_HOST_SERVICE.equals(func)) {
            ctx.stopService(new Intent(ctx, HostService.class));
            return;
        }
        // The slots map in order: the boolean to result, VALUE_INT and VALUE_INT2 to the two ints,
        // then the three strings, then the two parcelables as data1 and data2. Absent extras
        // become false, 0 or null.
        HostCallbackManager.getInstance().onResult(func,
                intent.getBooleanExtra(SdkConstants.IntentKeys.VALUE_BOOLEAN, false),
                intent.getIntExtra(SdkConstants.IntentKeys.VALUE_INT, 0),
                intent.getIntExtra(SdkConstants.IntentKeys.VALUE_INT2, 0),
                intent.getStringExtra(SdkConstants.IntentKeys.VALUE_STRING),
                intent.getStringExtra(SdkConstants.IntentKeys.VALUE_STRING2),
                intent.getStringExtra(SdkConstants.IntentKeys.VALUE_STRING3),
                intent.getParcelableExtra(SdkConstants.IntentKeys.VALUE_PARCELABLE),
                intent.getParcelableExtra(SdkConstants.IntentKeys.VALUE_PARCELABLE2));
    }
}
