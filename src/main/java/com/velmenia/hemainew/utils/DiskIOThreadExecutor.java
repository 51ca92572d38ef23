/*
 * AppExecutor backed by one background thread. Tasks passed to execute run one at a time in
 * submission order, and delayed tasks run on the same thread once their delay ends. The
 * constructor is package-private, so only code in this package can create one.
 */
package com.velmenia.hemainew.utils;

import android.support.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DiskIOThreadExecutor implements AppExecutor {
    private final ScheduledExecutorService mDiskIO;

    // 提供线程池的创建
    DiskIOThreadExecutor() {
        mDiskIO = Executors.newSingleThreadScheduledExecutor();  //static ScheduledExecutorService newSingleThreadScheduledExecutor()  创建一个单线程执行程序，它可安排在给定延迟后运行命令或者定期地执行。
    }

    @Override
    public void execute(@NonNull Runnable command) {
        mDiskIO.execute(command);
    }

    @Override
    public void schedule(Runnable runnable, long delayMillis) { //public abstract ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) 在给定的延迟后已启用该任务。
        // The ScheduledFuture is dropped, so a delayed task can't be cancelled through this class.
        mDiskIO.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);//巧妙的运用AppExecutor通过ScheduledThreadPool线程池执行runnable,达到定时延迟时间后才执行
    }
}
