/*
 * Wraps two pools behind one object. One is a general executor chosen by type, used by execute,
 * submit and the invoke calls. The other is a scheduled pool of threadPoolCount threads for
 * delayed and periodic work. Each method forwards to one of the two. shutdown and shutdownNow stop
 * both pools, but isShutdown, isTerminated and awaitTermination look only at the general executor.
 */
package com.cw.platform.common.util;


import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ThreadPoolManager {

    private ExecutorService executor;
    private ScheduledExecutorService scheduledExecutor;

    public static final int TYPE_FIXED = 0;
    public static final int TYPE_CACHED = 1;
    public static final int TYPE_SINGLE = 2;

    private ThreadPoolManager() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public ThreadPoolManager(int type, int threadPoolCount) {
        // Built for every type, so threadPoolCount sizes the scheduled pool even for TYPE_CACHED
        // and TYPE_SINGLE; a negative count makes this throw IllegalArgumentException.
        scheduledExecutor = Executors.newScheduledThreadPool(threadPoolCount);
        switch (type) {
            case TYPE_FIXED:
                // newFixedThreadPool needs a count of at least 1, or it throws
                // IllegalArgumentException.
                executor = Executors.newFixedThreadPool(threadPoolCount);
                break;
            case TYPE_CACHED:
                executor = Executors.newCachedThreadPool();
                break;
            case TYPE_SINGLE:
                executor = Executors.newSingleThreadExecutor();
                break;
            // Any other type leaves executor null, so execute, submit, invoke and shutdown calls
            // then throw NullPointerException.
            default:
                break;
        }
    }

    public void executeAll(List<Runnable> runnables) {
        for (Runnable runnable : runnables) {
            // Tasks go to the executor in list order. With TYPE_SINGLE they run one at a time in
            // that order; with the other types they may run concurrently.
            executor.execute(runnable);
        }
    }

    /**
     * Stops executor and scheduledExecutor. Tasks already queued on executor still run, but new
     * ones are refused.
     */
    public void shutdown() {
        executor.shutdown();
        scheduledExecutor.shutdown();
    }

    /**
     * 创建并执行在给定的周期性的动作
     * 
     * @param command 执行指定command
     * @param initialDelay 延迟时间
     * @param period 下次执行间隔
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command,
            long initialDelay, long period, TimeUnit unit) {
        // Runs are spaced by start times: a delay of 1s and period of 5s start runs at 1s, 6s and
        // 11s. A run that takes longer pushes the next one back rather than overlapping it. An
        // exception thrown by command stops all later runs.
        return scheduledExecutor.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    public List<Runnable> shutdownNow() {
        // Pending scheduled tasks are dropped without being returned; the list holds only the
        // tasks the general executor never started.
        scheduledExecutor.shutdownNow();
        return executor.shutdownNow();
    }

    public boolean isShutdown() {
        // Only the general executor is checked; the scheduled pool may still be running if
        // shutdown was never called on it.
        return executor.isShutdown();
    }

    public boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }

    public <T> List<Future<T>> invokeAll(
            Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }

    public <T> List<Future<T>> invokeAll(
            Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return executor.invokeAll(tasks, timeout, unit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
            throws InterruptedException, ExecutionException {
        return executor.invokeAny(tasks);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks,
            long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }

    public boolean isTerminated() {
        return executor.isTerminated();
    }

    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return scheduledExecutor.schedule(command, delay, unit);
    }

    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay,
            TimeUnit unit) {
        return scheduledExecutor.schedule(callable, delay, unit);
    }

    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command,
            long initialDelay, long delay, TimeUnit unit) {
        // Unlike scheduleAtFixedRate, delay is measured from the end of one run to the start of
        // the next.
        return scheduledExecutor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result) {
        return executor.submit(task, result);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

}
