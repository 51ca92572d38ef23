/*
 * Keeps one process-wide list of rider_sn strings in a static field; the setter stores the given
 * reference.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class MyRiderPositionModel {
    private static List<String> rider_sn;

    public static List<String> getRider_sn() {
        return rider_sn;
    }

    public static void setRider_sn(List<String> rider_sn) {
        MyRiderPositionModel.rider_sn = rider_sn;
    }
}
