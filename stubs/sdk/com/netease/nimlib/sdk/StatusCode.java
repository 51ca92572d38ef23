/*
 * Stand-in for the NetEase IM SDK's sign-in state.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    /** Not signed in: at start and after logout. */
    UNLOGIN,
    /** A login is under way. */
    LOGINING,
    LOGINED,
    /** The last login was refused (empty account or token); nothing retries it. */
    PWD_ERROR;

    /**
     * True when the service will not sign in again by itself, so the app has to call login.
     */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
