/*
 * AppExecutor backed by a scheduled pool whose core thread count the creator passes in, so several
 * tasks can run in parallel. Plain and delayed tasks share the same pool.
 */
package com.velmenia.hemainew.utils;

import android.support.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetworkIOThreadExecutor  implements AppExecutor{
    private final ScheduledExecutorService mNetworkIO;

    NetworkIOThreadExecutor(int cpuCounts) {
        // newScheduledThreadPool throws IllegalArgumentException if cpuCounts is negative.
        mNetworkIO = Executors.newScheduledThreadPool(cpuCounts); //public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize)   创建一个线程池，它可安排在给定延迟后运行命令或者定期地执行。
    }
    @Override
    public void schedule(Runnable runnable, long delayMillis) {//public abstract ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) 在给定的延迟后已启用该任务。
        // delayMillis is read as milliseconds; the returned future is discarded, so the task can't
        // be cancelled here.
        mNetworkIO.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS); //巧妙的运用AppExecutor通过ScheduledThreadPool线程池执行runnable,达到定时延迟时间后才执行
    }

    @Override
    public void execute(@NonNull Runnable command) {
        mNetworkIO.execute(command);
    }
}
