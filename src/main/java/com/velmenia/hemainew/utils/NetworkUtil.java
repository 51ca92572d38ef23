/*
 * Reports connectivity by returning the NetworkManager singleton's isNetworkAvailable answer.
 */
package com.velmenia.hemainew.utils;

import android.content.Context;

import com.velmenia.hemainew.manager.NetworkManager;

/**
 * 网络状态，交给 NetworkManager 判断
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkManager.getInstance().isNetworkAvailable();
    }
}
