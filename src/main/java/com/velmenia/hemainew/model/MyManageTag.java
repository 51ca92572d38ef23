/*
 * Holds three static values shared process-wide: a boolean flag, a text value and an int.
 */
package com.velmenia.hemainew.model;

public class MyManageTag {
    private static boolean ManageTag = false;
    private static String TextNum;
    /**
     * Starts at 1, not 0, so a reader sees 1 before any set; the setter accepts any int without a
     * range check.
     */
    private static int ManageIntent = 1;

    public static int getManageIntent() {
        return ManageIntent;
    }

    public static void setManageIntent(int manageIntent) {
        ManageIntent = manageIntent;
    }

    public static boolean isManageTag() {
        return ManageTag;
    }

    public static void setManageTag(boolean manageTag) {
        ManageTag = manageTag;
    }

    public static String getTextNum() {
        return TextNum;
    }

    public static void setTextNum(String textNum) {
        TextNum = textNum;
    }
}
