/*
 * Wraps one private SharedPreferences file named "share" held in a static field; init must run
 * before putString or getString, which otherwise dereference null.
 */
package com.velmenia.hemainew.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值存储（SharedPreferences），init 之后使用
 */
public class ShareUtils {
    private static final String PREFERENCES_NAME = "share";
    private static SharedPreferences preferences;

    private ShareUtils() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }
}
