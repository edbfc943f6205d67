package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.BirthdayInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Holds the context and the caller's callback for the runnables that later deliver the success or
 * the error.
 */
final class SdkStatusManager$1 implements Callback<BirthdayInfo> {

    final Context context;
    final Callback callback;

    SdkStatusManager$1(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BirthdayInfo data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(BirthdayInfo data) {
        AppContextHolder.runOnUiThread(new SdkStatusManager$1$1(this));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppContextHolder.runOnUiThread(new SdkStatusManager$1$2(this, errorCode, errorMsg));
    }
}
