/*
 * Thread that shows a long toast with the string resource named cw_crash_tip, using the crash
 * handler's context.
 */
package com.cw.platform.core.plugin;

import android.os.Looper;
import android.widget.Toast;

import com.cw.platform.common.util.ResUtils;


/**
 * Thread subclass that holds the handler. It shows the crash toast on a looper of its own.
 */
class  CrashToastThread extends Thread{
    final  PluginCrashHandler handler;
    CrashToastThread( PluginCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // A plain thread has no Looper, and Toast needs one on the thread that shows it.
            Looper.prepare();
            Toast.makeText(handler.getContext(), ResUtils.getStringByName(handler.getContext(), "cw_crash_tip"),
                    Toast.LENGTH_LONG).show();
            // loop() blocks this thread so the toast can be processed; it only returns if the
            // looper is quit.
            Looper.loop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
