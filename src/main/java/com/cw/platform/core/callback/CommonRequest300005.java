/*
 * Deferred task that, once run, builds a CommonApi with command 300005 and the stored context and
 * callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.CommonApi;

import java.util.Map;

final class CommonRequest300005 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    CommonRequest300005(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new CommonApi(context,300005,callback).request(params);
    }
}
