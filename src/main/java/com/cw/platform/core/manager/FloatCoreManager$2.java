package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.RequestCallback;
import com.cw.platform.core.support.LoadingManager;

class FloatCoreManager$2 implements Runnable {
    final FloatCoreManager outer;
    final Context context;

    FloatCoreManager$2(FloatCoreManager paramFloatCoreManager, Context paramContext) {
        outer = paramFloatCoreManager;
        context = paramContext;
    }

    @Override
    public void run() {
        // An Activity can host the loading view itself. Any other context only gets a receiver
        // registered through LoadingManager.
        if ((context instanceof Activity)) {
            LoadingManager.getInstance().show((Activity) context);
        } else {
            LoadingManager.getInstance().registerReceiver(context);
        }
        // Success and error each go to their own fixed number. On success the result is cast to
        // Void, so only null arrives there without a ClassCastException.
        AccountApi.logout(context, new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                onLogoutDone((Void) o);
            }

            public void onLogoutDone(Void a) {
                JniLib1561601075.cV(this, a, 1013);
            }

            @Override
            public void onError(int errorCode, String desc) {
                JniLib1561601075.cV(this, errorCode, desc, 1014);
            }
        });
    }
}
