/*
 * Holds one goods line of an order as name, price, amount and unit strings; GetListOrderInfo and
 * GetOrderDetailList both use it.
 */
package com.velmenia.hemainew.model;

/**
 * 订单里的商品
 */
public class Goods {

    private String gname;
    /**
     * price and amount are strings, so a line total needs both parsed before they are multiplied.
     */
    private String price;
    private String amount;
    private String unit;

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
