/*
 * Static checks for form input: a phone number, a four-digit code and a password, each matched
 * against a regex. Compiled patterns are held through weak references, so the garbage collector
 * may reclaim them. Each check recompiles its pattern whenever the reference is missing or
 * cleared.
 */
package com.velmenia.hemainew.utils;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class ValidateUtils {
    //弱引用
    private static WeakReference<Pattern> validPhonePattern;
    private static WeakReference<Pattern> validCodePattern;
    private static WeakReference<Pattern> validPasswordPattern;

    private ValidateUtils() {
        // no instance
    }

    public static boolean isPhoneValid(String phone) {
        //验证手机号码
        if (validPhonePattern == null || validPhonePattern.get() == null) {

            // Matches exactly eleven digits starting with 1: "13800138000" passes, while
            // "23800138000" or a ten-digit number fails.
            validPhonePattern = new WeakReference<>(Pattern.compile("^(1)\\d{10}$"));
        }
        // Null or empty input returns false before any matching.
        return !TextUtils.isEmpty(phone) && validPhonePattern.get().matcher(phone).matches();
    }

    public static boolean isCodeValid(String code) {
        //验证4位验证码
        if (validCodePattern == null || validCodePattern.get() == null) {

            validCodePattern = new WeakReference<>(Pattern.compile("^\\d{4}$"));

        }
        return !TextUtils.isEmpty(code) && validCodePattern.get().matcher(code).matches();
    }

    public static boolean isPasswordValid(String password) {
        //验证密码至少6位，且只由字母和数字组成
        if (validPasswordPattern == null || validPasswordPattern.get() == null) {

            // Six or more ASCII letters or digits and nothing else: "abc12" fails on length and
            // "abc12!" fails on the symbol.
            validPasswordPattern = new WeakReference<>(Pattern.compile("^([a-z]|[A-Z]|[0-9]){6,}$"));
        }
        return !TextUtils.isEmpty(password) && validPasswordPattern.get().matcher(password).matches();
    }

}
