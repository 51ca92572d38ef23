/*
 * Stand-in for the NetEase IM SDK's entry point: init builds the sign-in and message services,
 * which answer on the main thread of the given context; getService hands them out.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void init(Context context) {
        Handler main = new Handler(context.getMainLooper());
        AuthServiceObserver authObserver = new AuthServiceObserver(main);
        services.clear();
        services.put(AuthServiceObserver.class, authObserver);
        services.put(AuthService.class, new AuthService(main, authObserver));
        services.put(MsgService.class, new MsgService(main));
        services.put(MsgServiceObserve.class, new MsgServiceObserve());
    }

    public static <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            throw new IllegalStateException("NIMClient.init has not run, or there is no " + clazz.getName());
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return getService(AuthServiceObserver.class).getStatus();
    }
}
