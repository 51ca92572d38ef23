/*
 * Describes one coupon: an int id and state, a type string, the coupon value and pay_full
 * threshold as doubles, start and end times as strings, and a picture.
 */
package com.velmenia.hemainew.model;

/**
 * 优惠券（type 0 定额券，1 配送费券）
 */
public class Coupon {

    private int id;
    /**
     * type is a String, so the values 0 and 1 named above are compared as the text "0" and "1",
     * not as numbers.
     */
    private String type;
    private int state;
    /**
     * coupon and pay_full are doubles, so an amount such as 0.1 is held only approximately, and
     * sums may need rounding before display.
     */
    private double coupon;
    private double pay_full;
    private String start_time;
    private String end_time;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getPay_full() {
        return pay_full;
    }

    public void setPay_full(double pay_full) {
        this.pay_full = pay_full;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
