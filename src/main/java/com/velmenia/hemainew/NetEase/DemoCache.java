/*
 * Holds the current account in a static field that setAccount overwrites.
 */
package com.velmenia.hemainew.NetEase;

/**
 * 当前登录的云信账号（内存中）
 */
public class DemoCache {
    private static String account;

    private DemoCache() {
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
