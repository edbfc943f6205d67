/*
 * Counts down whole seconds on its own thread and reports onPrepare, one onTick2 per second and
 * onFinish to a single callback, either on the main thread through a Handler or straight from the
 * timer thread. The singleton runs one countdown at a time: starting again stops the running one
 * first. An interrupt ends the count early and goes to the finish step, which reports only if a
 * callback is still set.
 */
package com.cw.platform.core.support;

import android.os.Handler;
import android.os.Looper;


public class CountdownTimer {
    private CountdownTimer() {}
    private static CountdownTimer instance;
    private Thread timerThread;
    private Callback callback;
    private Handler handler;
    private boolean postToUi;
    
    public static CountdownTimer getInstance() {
        if(instance == null) {
            synchronized(CountdownTimer.class) {
                if(instance == null)
                    instance = new CountdownTimer();
            }
        }
        
        return instance;
    }
    
    private boolean isRunning() {
        return timerThread != null && timerThread.isAlive();
    }

    public void start(int timeInSeconds, Callback callback) {
        startWithUiFlag(timeInSeconds, true, callback);
    }
    public void startWithUiFlag(int timeInSeconds, boolean postToUi, Callback callback) {
        // A running countdown is stopped first; the new one counts from timeInSeconds.
        stop();
        this.callback = callback;
        this.postToUi = postToUi;
        // The handler is made once on the main looper and reused; with postToUi false it may stay
        // null, and the task never uses it then.
        if (postToUi && handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        timerThread = new Thread(new CountdownTask(timeInSeconds));
        timerThread.start();
    }
    /**
     * Swaps who receives the following events without restarting the count.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void stop() {
        // The callback is dropped first, so a stopped countdown reports nothing more.
        if (isRunning()) {
            callback = null;
            timerThread.interrupt();
        }
        timerThread = null;
    }
    
    public static interface Callback {
        void onPrepare();
        void onTick2(int remainSeconds);
        void onFinish();
    }
    private class CountdownTask implements Runnable {
        private int remainingSeconds;
        CountdownTask(int remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
        }
        @Override
        public void run() {
            if(postToUi) {
                handler.post(new Runnable() {
                    @Override public void run() {
                        if(callback != null)
                            callback.onPrepare();
                    }
                });
            } else {
                if(callback != null)
                    callback.onPrepare();
            }
            while(remainingSeconds > 0) {
                try {
                    // Example: start(3) sleeps three times and ticks 2, 1, 0, then finishes;
                    // start(0) sends only onPrepare and onFinish.
                    Thread.sleep(1000);
                    remainingSeconds--;
                    if(postToUi) {
                        handler.post(new Runnable() {
                            @Override public void run() {
                                // The posted runnable reads remainingSeconds when it runs on the
                                // main thread, not when it was posted.
                                if(callback != null)
                                    callback.onTick2(remainingSeconds);
                            }
                        });
                    } else {
                        if(callback != null)
                            callback.onTick2(remainingSeconds);
                    }
                } catch(InterruptedException e) {
                    // Setting the count to 0 ends the loop, so an interrupt goes straight to the
                    // finish step.
                    remainingSeconds = 0;
                }
            }
            if(postToUi) {
                handler.post(new Runnable() {
                    @Override public void run() {
                        if(callback != null)
                            callback.onFinish();
                    }
                });
            } else {
                if(callback != null)
                    callback.onFinish();
            }
        }
    }
}
