/*
 * Holds one cart row. It has four int ids (cid, gid, uid, pid) and keeps the goods name, price,
 * unitprice, amount and unit as strings, all read and written through plain getters and setters.
 */
package com.velmenia.hemainew.model;

/**
 * 购物车里的一行
 */
public class Cart {

    /**
     * The int ids read 0 when never set, so a real id of 0 cannot be told apart from an unset one.
     */
    private int cid;
    private int gid;
    private int uid;
    private int pid;
    private String gname;
    /**
     * price, unitprice and amount must be parsed before any arithmetic, and Double.parseDouble
     * throws on text that is not a number.
     */
    private String price;
    private String unitprice;
    private String amount;
    private String unit;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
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

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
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
