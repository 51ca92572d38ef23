/*
 * Keeps the login account and token in a private SharedPreferences file named nim-auth, through
 * static methods that share one preferences field. init must run before any other call, because
 * every other method reads that field. Saves use apply, so the disk write happens in the
 * background while later reads see the new value at once.
 */
package com.velmenia.hemainew.NetEase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存云信登录账号和 token（SharedPreferences），自动登录时读取；init 之后使用
 */
public class AuthPreferences {
    private static final String PREFERENCES_NAME = "nim-auth";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    /**
     * Set only by init. Until then it is null, and every save, read or delete call would fail.
     */
    private static SharedPreferences preferences;

    private AuthPreferences() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void saveUserAccount(String account) {
        preferences.edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    /**
     * 没有保存时为 null
     */
    public static String getUserAccount() {
        return preferences.getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        preferences.edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        // Like the account, this returns null when no token has been saved or after delCount.
        return preferences.getString(KEY_USER_TOKEN, null);
    }

    /**
     * 退出登录：清除账号和 token
     */
    public static void delCount() {
        // Both keys are removed in a single edit, so the account and the token are cleared
        // together.
        preferences.edit().remove(KEY_USER_ACCOUNT).remove(KEY_USER_TOKEN).apply();
    }
}
