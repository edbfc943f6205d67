/*
 * Process-wide singleton that passes Runnables to one shared ThreadPoolManager, built on first
 * use. execute and executeAll send tasks to that same pool, so their completion order is not
 * fixed.
 */
package com.cw.platform.core.support;

import com.cw.platform.common.util.ThreadPoolManager;

import java.util.List;

/**
 * 任务执行器。
 *
 * 任务执行器使用线程池，以便于启动单个和多个任务。
 *
 */
public class TaskExecutor {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile TaskExecutor instance;

    private ThreadPoolManager executor;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 执行单个任务。
     *
     * @param command 任务对象。
     */
    public void execute(Runnable command) {
        getExecutor().execute(command);
    }

    /**
     * 并发执行多个任务。
     *
     * @param commands 任务序列。
     */
    public void executeAll(List<Runnable> commands) {
        // A null list is ignored. Each command is submitted on its own, so they may run at the
        // same time.
        if (commands != null) {
            for (Runnable command : commands) {
                getExecutor().execute(command);
            }
        }
    }

    private ThreadPoolManager getExecutor() {
        // The pool is made on first use.
        if (executor == null) {
            // Locking on the instance stops two first callers from each creating a pool.
            synchronized (this) {
                if (executor == null) {
                    executor = new ThreadPoolManager(ThreadPoolManager.TYPE_CACHED, 1);
                }
            }
        }
        return executor;
    }
}
