/*
 * Waits out the delay it is given, then reports the login for the activity and closes it;
 * AutoLoginActivity makes one per successful login and cancels it on switch or destroy.
 */
package com.cw.platform.core.activity;

import android.os.CountDownTimer;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.manager.FloatCoreManager;

class AutoLoginTimer extends CountDownTimer {
    final AutoLoginActivity activity;
    final UserData data;

    AutoLoginTimer(AutoLoginActivity activity, long millisInFuture, long countDownInterval, UserData data) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The login is done: the game is told and the page closes.
        FloatCoreManager.getInstance().onLogin(activity);
        activity.finish();
    }
}
