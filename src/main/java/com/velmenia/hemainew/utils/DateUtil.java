/*
 * Delegates two checks: isLogin compares the login tag read through DBDao with 2, and checkPhone
 * returns ValidateUtils' verdict on the string.
 */
package com.velmenia.hemainew.utils;

import com.velmenia.hemainew.sqlites.DBDao;

/**
 * 登录状态与手机号检查
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 数据库登录标记为 2 时已登录（1 为未登录）
     */
    public static boolean isLogin() {
        return DBDao.getInstance().getLoginTag() == 2;
    }

    public static boolean checkPhone(String phone) {
        return ValidateUtils.isPhoneValid(phone);
    }
}
