/*
 * Stand-in for the NetEase IM SDK's sign-in observer service: keeps the sign-in state and the
 * observers registered with true (false removes them), and tells them of each change on the main
 * thread.
 */
package com.netease.nimlib.sdk.auth;

import android.os.Handler;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK, where this observer service is an interface obtained through
 * NIMClient.getService, here it is a concrete class that NIMClient.init builds and hands to
 * AuthService.
 */
public class AuthServiceObserver {
    private final Handler handler;
    private final CopyOnWriteArrayList<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Observer<List<OnlineClient>>> clientObservers = new CopyOnWriteArrayList<>();
    private volatile StatusCode status = StatusCode.UNLOGIN;

    public AuthServiceObserver(Handler handler) {
        this.handler = handler;
    }

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        observe(clientObservers, observer, register);
    }

    public StatusCode getStatus() {
        return status;
    }

    void changeStatus(StatusCode newStatus) {
        if (status != newStatus) {
            status = newStatus;
            post(statusObservers, newStatus);
        }
    }

    void notifyOtherClients(List<OnlineClient> clients) {
        post(clientObservers, clients);
    }

    private static <T> void observe(CopyOnWriteArrayList<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    private <T> void post(final List<Observer<T>> observers, final T event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : observers) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
