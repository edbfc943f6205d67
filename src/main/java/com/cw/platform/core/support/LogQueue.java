package com.cw.platform.core.support;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.ThreadPoolManager;

import java.util.LinkedList;

public class LogQueue {
    private LogQueue() {}
    private static LogQueue instance;
    private byte[] lock = new byte[0];
    private LinkedList<String> messages;
    private ThreadPoolManager logWorker = new ThreadPoolManager(2, 1);
    
    public static LogQueue getInstance() {
        if(instance == null) {
            synchronized(LogQueue.class) {
                if(instance == null)
                    instance = new LogQueue();
            }
        }
        
        return instance;
    }
    
    public void enqueue(String rawLog) {
        synchronized(lock) {
            if(messages == null)
                messages = new LinkedList<String>();
            messages.add(rawLog);
            
            scheduleFlush();
        }
    }
    
    private void scheduleFlush() {
        JniLib1561601075.cV(this, 1265);
    }

    final void flush() {
        JniLib1561601075.cV(this, 1266);
    }
}
