package com.cw.platform.core.support;

import android.os.Handler;

import com.bangcle.andJni.JniLib1561601075;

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
        return JniLib1561601075.cZ(this, 1262);
    }

    public void start(int timeInSeconds, Callback callback) {
        JniLib1561601075.cV(this, timeInSeconds, callback, 1258);
    }
    public void startWithUiFlag(int timeInSeconds, boolean postToUi, Callback callback) {
        JniLib1561601075.cV(this, timeInSeconds, postToUi, callback, 1259);
    }
    public void setCallback(Callback callback) {
        JniLib1561601075.cV(this, callback, 1260);
    }

    public void stop() {
        JniLib1561601075.cV(this, 1261);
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
                    Thread.sleep(1000);
                    remainingSeconds--;
                    if(postToUi) {
                        handler.post(new Runnable() {
                            @Override public void run() {
                                if(callback != null)
                                    callback.onTick2(remainingSeconds);
                            }
                        });
                    } else {
                        if(callback != null)
                            callback.onTick2(remainingSeconds);
                    }
                } catch(InterruptedException e) {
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
