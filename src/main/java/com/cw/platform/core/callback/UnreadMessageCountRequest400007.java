/*
 * Deferred task that, once run, builds an UnreadMessageCountApi with command 400007 and the stored
 * context and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.UnreadMessageCountApi;

import java.util.Map;

final class UnreadMessageCountRequest400007 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    UnreadMessageCountRequest400007(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new UnreadMessageCountApi(context,400007,callback).request(params);
    }
}
