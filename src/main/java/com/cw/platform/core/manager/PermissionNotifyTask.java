/*
 * Runnable that carries a listener callback and an untyped result, both fixed at construction, and
 * hands the result to the callback when it runs.
 */
package com.cw.platform.core.manager;

final class PermissionNotifyTask implements Runnable {

    final com.cw.platform.core.listener.Callback callback;
    final Object result;

    PermissionNotifyTask(com.cw.platform.core.listener.Callback callback, Object obj) {
        this.callback = callback;
        result = obj;
    }

    @Override
    public void run() {
        // Delivers the result untyped. A wrong type shows up only where the callback uses it.
        callback.onResult(result);
    }
}
