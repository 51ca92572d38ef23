/*
 * Stand-in for the Jovision camera SDK's helpers: a device number such as "A361" is a group of
 * letters ("A") followed by a number (361).
 */
package com.jovision;

public class CommonUtil {

    public static String getGroup(String ystNum) {
        return ystNum.substring(0, firstDigit(ystNum));
    }

    /**
     * 0 when the number part is missing or not a number.
     */
    public static int getYST(String ystNum) {
        try {
            return Integer.parseInt(ystNum.substring(firstDigit(ystNum)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int firstDigit(String ystNum) {
        int i = 0;
        while (i < ystNum.length() && !Character.isDigit(ystNum.charAt(i))) {
            i++;
        }
        return i;
    }
}
