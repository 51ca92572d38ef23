package com.velmenia.hemainew.model;

/**
 * Holds one process-wide flag, false at class load, read and set through static accessors.
 */
public class MyHaveOrder {

    private static boolean endOrder_Tag = false;

    public static boolean isEndOrder_Tag() {
        return endOrder_Tag;
    }

    public static void setEndOrder_Tag(boolean endOrder_Tag) {
        MyHaveOrder.endOrder_Tag = endOrder_Tag;
    }
}
