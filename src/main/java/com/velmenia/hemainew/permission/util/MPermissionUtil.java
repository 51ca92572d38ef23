/*
 * Joins permission names with commas, keeping only the text after each one's last dot:
 * [android.permission.CAMERA, android.permission.SEND_SMS] gives "CAMERA,SEND_SMS".
 */
package com.velmenia.hemainew.permission.util;

import java.util.List;

/**
 * 权限名列表转成提示文字，去掉 "android.permission." 前缀
 */
public class MPermissionUtil {

    private MPermissionUtil() {
    }

    public static String toString(List<String> permissions) {
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            // A name without a dot is kept whole, since lastIndexOf gives -1 and the substring
            // starts at 0.
            sb.append(permission.substring(permission.lastIndexOf('.') + 1));
        }
        return sb.toString();
    }
}
