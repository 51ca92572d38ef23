/*
 * Holds one goods item in a live room: an int id, its name, price and unit.
 */
package com.velmenia.hemainew.model;

/**
 * 直播间的商品
 */
public class Goodslist {

    private int id;
    private String gname;
    /**
     * price is a string, while Coupon keeps its amounts as doubles, so applying a coupon needs the
     * price parsed first.
     */
    private String price;
    private String unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
