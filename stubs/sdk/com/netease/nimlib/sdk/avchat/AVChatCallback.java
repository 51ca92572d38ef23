/*
 * Stand-in for the NetEase AVChat SDK's callback: the answer to one room call, on the main thread.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
