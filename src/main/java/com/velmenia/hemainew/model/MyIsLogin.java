package com.velmenia.hemainew.model;

/**
 * Keeps one static flag that is false at class load and shared by every caller.
 */
public class MyIsLogin {
    private static boolean IsIntent = false;

    public static boolean isIntent() {
        return IsIntent;
    }

    public static void setIsIntent(boolean isIntent) {
        IsIntent = isIntent;
    }
}
