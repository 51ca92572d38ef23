/*
 * Carries only the rider_sn string of an order that is being delivered.
 */
package com.velmenia.hemainew.model;

/**
 * 配送中的订单
 */
public class GetOrderIngInfo {

    private String rider_sn;

    public String getRider_sn() {
        return rider_sn;
    }

    public void setRider_sn(String rider_sn) {
        this.rider_sn = rider_sn;
    }
}
