/*
 * Stand-in for the NetEase IM SDK's description of another client signed in to the same account.
 */
package com.netease.nimlib.sdk.auth;

public interface OnlineClient {
    String getOs();

    long getLoginTime();

    String getClientIp();

    int getClientType();
}
