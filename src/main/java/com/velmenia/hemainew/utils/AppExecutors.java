/*
 * Gives callers one lazily created instance with three places to run a Runnable: the main looper
 * through a Handler, a disk executor, and a network executor given the processor count.
 */
package com.velmenia.hemainew.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, on the single disk thread or on the network pool.
 */
public class AppExecutors {
    private static AppExecutors sInstance;

    /**
     * Bound to the main looper, so posted work runs on the UI thread; OkHttpManager.deliver relies
     * on this to call its callbacks there.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final AppExecutor diskIO = new DiskIOThreadExecutor();
    private final AppExecutor networkIO = new NetworkIOThreadExecutor(Runtime.getRuntime().availableProcessors());

    private AppExecutors() {
    }

    public static synchronized AppExecutors getInstance() {
        if (sInstance == null) {
            sInstance = new AppExecutors();
        }
        return sInstance;
    }

    public void mainThread(Runnable runnable) {
        mainThread.post(runnable);
    }

    public void diskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public void networkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }
}
