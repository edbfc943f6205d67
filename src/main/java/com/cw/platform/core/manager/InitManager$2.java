package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.InitData;

/**
 * Same shape as InitManager$1 but for InitData. The constructor takes the callback first and the
 * context second, the reverse of SdkStatusManager$1.
 */
final class InitManager$2 implements Callback<InitData> {

    @Override
    public void onSuccess(InitData data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(InitData data) {
        AppContextHolder.runOnUiThread(new InitManager$2$1(this, data));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppContextHolder.runOnUiThread(new InitManager$2$2(this, errorCode, errorMsg));
    }

    final Callback callback;
    final Context context;

    InitManager$2(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
