package com.cw.platform.core.plugin;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Thread subclass that holds the handler. Its run body is native index 1990.
 */
class  PluginCrashHandler$1 extends Thread{
    final  PluginCrashHandler handler;
    PluginCrashHandler$1( PluginCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        JniLib1561601075.cV(this, 1990);
    }
}
