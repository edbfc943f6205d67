/*
 * Deferred task that, once run, builds a PluginUpdateApi with command 400001 and the stored
 * context and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.PluginUpdateApi;

import java.util.Map;

final class PluginUpdateRequest400001 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    PluginUpdateRequest400001(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new PluginUpdateApi(context, 400001, callback).request(params);
    }
}
