/*
 * Calls the caller's onSuccess with the result that VoidCallback let through its cast.
 */
package com.cw.platform.core.manager;

class VoidSuccess implements Runnable {

    final VoidCallback outer;
    final Void result;

    VoidSuccess(VoidCallback outer, Void result) {
        this.outer = outer;
        this.result = result;
    }


    @Override
    public void run() {
        outer.callback.onSuccess(result);
    }
}
