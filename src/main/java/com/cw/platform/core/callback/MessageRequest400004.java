/*
 * Deferred task that, once run, builds a MessageApi with command 400004 and the stored context and
 * callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.MessageApi;

import java.util.Map;

final class MessageRequest400004 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    MessageRequest400004(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new MessageApi(context,400004,callback).request(params);
    }
}
