/*
 * Stand-in for the NetEase IM SDK's sign-in service: a login with a non-empty account and token
 * succeeds, any other is refused with code 401; logout signs out. Each change of
 * state goes to the online-status observers.
 */
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;

import java.util.Collections;

public class AuthService {
    private static final int CODE_REFUSED = 401;

    private final Handler handler;
    private final AuthServiceObserver observer;

    public AuthService(Handler handler, AuthServiceObserver observer) {
        this.handler = handler;
        this.observer = observer;
    }

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        final boolean accepted = !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        observer.changeStatus(StatusCode.LOGINING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                observer.changeStatus(accepted ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
                if (accepted) {
                    // This device is the account's only client.
                    observer.notifyOtherClients(Collections.<OnlineClient>emptyList());
                }
            }
        });
        return accepted ? InvocationFuture.success(handler, info)
                : InvocationFuture.<LoginInfo>failure(handler, CODE_REFUSED);
    }

    public void logout() {
        observer.changeStatus(StatusCode.UNLOGIN);
    }
}
