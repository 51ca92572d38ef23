/*
 * Holds a delivery-pending order as two strings: its order number and the amount paid.
 */
package com.velmenia.hemainew.model;

/**
 * 待配送的订单
 */
public class Order {

    private String order_sn;
    /**
     * Payment is text, so no rounding or arithmetic happens here.
     */
    private String payment;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
