/*
 * Deferred task that, once run, builds an IdVerificationApi with command 400010 and the stored
 * context and callback, then sends the params map it was constructed with, unchanged.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.IdVerificationApi;

import java.util.Map;

final class IdVerificationRequest400010 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    IdVerificationRequest400010(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new IdVerificationApi(context,400010,callback).request(params);
    }
}
