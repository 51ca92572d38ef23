/*
 * Executor contract that also runs a task once after a delay in milliseconds.
 */
package com.velmenia.hemainew.utils;

import java.util.concurrent.Executor;

public interface AppExecutor extends Executor {
    // 定时执行
    void schedule(Runnable runnable, long delayMillis);
}
