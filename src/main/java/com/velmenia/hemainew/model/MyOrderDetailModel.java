/*
 * Holds one rider_sn string in a static field, null until set, shared across the process.
 */
package com.velmenia.hemainew.model;

public class MyOrderDetailModel {
    private static String rider_sn;

    public static String getRider_sn() {
        return rider_sn;
    }

    public static void setRider_sn(String rider_sn) {
        MyOrderDetailModel.rider_sn = rider_sn;
    }
}
