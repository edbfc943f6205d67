/*
 * Gathers log lines from any thread and writes them through LogUtils on a ThreadPoolManager
 * worker, so callers never wait on logging. Each enqueue schedules a flush, and a flush swaps the
 * whole queue for an empty one, so each line is written once and later tasks may find nothing.
 */
package com.cw.platform.core.support;

import com.cw.platform.common.util.LogUtils;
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
            
            // Scheduled after the add, so some flush always runs after every line is queued.
            scheduleFlush();
        }
    }
    
    private void scheduleFlush() {
        logWorker.execute(new LogFlushTask(this));
    }

    final void flush() {
        // Takes every queued line under the lock and writes them out after it.
        LinkedList<String> pending;
        synchronized(lock) {
            if(messages == null || messages.isEmpty())
                return;
            pending = messages;
            messages = new LinkedList<String>();
        }
        for(String message : pending) {
            LogUtils.logInfo(LogUtils.TAG, message);
        }
    }
}
