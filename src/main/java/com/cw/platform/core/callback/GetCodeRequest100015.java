/*
 * Deferred task that, once run, builds a GetCodeApi with command 100015 and the stored context and
 * callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.GetCodeApi;

import java.util.Map;

final class GetCodeRequest100015 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    GetCodeRequest100015(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new GetCodeApi(context,100015, callback).request(params);
    }
}
