/*
 * Listener that treats each result as an Intent and starts the service it names, using the context
 * captured at construction.
 */
package com.cw.platform.core.support;

import android.content.Context;
import android.content.Intent;

import com.cw.platform.core.listener.Callback;

/**
 * Callback that keeps the context given at construction and passes each result on as an Intent.
 */
final class ServiceStartCallback implements Callback {

    final Context context;

    ServiceStartCallback (Context context) {
        this.context = context;
    }

    @Override
    public void onResult(Object obj) {
        // The result must be an Intent, or the cast throws ClassCastException.
        handleIntent((Intent)obj);
    }

    public void handleIntent(Intent obj) {
        // Each call starts the service again with the given intent.
        context.startService(obj);
    }
}
