/*
 * Stand-in for the NetEase IM SDK's call result: the outcome is fixed when the call is made and
 * is posted to the callback given to setCallback.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;

public class InvocationFuture<T> {
    private final Handler handler;
    private final boolean success;
    private final T result;
    private final int code;

    private InvocationFuture(Handler handler, boolean success, T result, int code) {
        this.handler = handler;
        this.success = success;
        this.result = result;
        this.code = code;
    }

    public static <T> InvocationFuture<T> success(Handler handler, T result) {
        return new InvocationFuture<>(handler, true, result, 200);
    }

    public static <T> InvocationFuture<T> failure(Handler handler, int code) {
        return new InvocationFuture<>(handler, false, null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
