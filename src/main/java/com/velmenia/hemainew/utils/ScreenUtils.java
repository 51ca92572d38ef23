/*
 * Reads bar metrics from the platform's own "android" resources, looked up by name at run time. A
 * name the system does not define gives id 0, so the heights fall back to 0 pixels and the
 * navigation bar check to false.
 */
package com.velmenia.hemainew.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 状态栏、导航栏尺寸（取系统资源）
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    /**
     * 系统配置 config_showNavigationBar 为 true 时有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    private static int getSystemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getDimensionPixelSize converts the dp value to whole pixels, e.g. 24dp at density 3
        // gives 72.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
