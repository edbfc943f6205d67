package com.cw.platform.core.support;

import android.content.Context;
import android.content.Intent;

import com.cw.platform.core.listener.Callback;

/**
 * Callback that keeps the context given at construction and passes each result on as an Intent.
 */
final class AppContextHolder$1 implements Callback {

    final Context val$context;

    AppContextHolder$1 (Context context) {
        val$context = context;
    }

    @Override
    public void onResult(Object obj) {
        // The result must be an Intent, or the cast throws ClassCastException.
        handleIntent((Intent)obj);
    }

    public void handleIntent(Intent obj) {
        val$context.startService(obj);
    }
}
