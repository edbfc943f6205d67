/*
 * Runnable that logs out behind a loading indicator: it shows the indicator, calls
 * AccountApi.logout, and on either outcome removes the indicator the same way it was shown.
 * Success then asks FloatCoreManager to switch page; failure shows the error text as a short
 * toast.
 */
package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;

import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.support.LoadingManager;

class LogoutTask implements Runnable {
    final FloatCoreManager outer;
    final Context context;

    LogoutTask(FloatCoreManager paramFloatCoreManager, Context paramContext) {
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
        // Success ends the session on the SDK side; an error only shows its message. On success the
        // result is cast to Void, so only null arrives there without a ClassCastException.
        AccountApi.logout(context, new Callback() {
            @Override
            public void onSuccess(Object o) {
                onLogoutDone((Void) o);
            }

            public void onLogoutDone(Void a) {
                // Cleanup runs before onSwitchPage, so the indicator is gone before the page
                // changes.
                finishLoading();
                outer.onSwitchPage(context);
            }

            private void finishLoading() {
                if (context instanceof Activity) {
                    LoadingManager.getInstance().hide();
                } else {
                    LoadingManager.getInstance().unregisterReceiver(context);
                }
            }

            @Override
            public void onError(int errorCode, String desc) {
                finishLoading();
                // desc is shown as given; unlike the error tasks, no JniConstants text is looked
                // up here.
                ToastUtil.showShort(context, desc);
            }
        });
    }
}
