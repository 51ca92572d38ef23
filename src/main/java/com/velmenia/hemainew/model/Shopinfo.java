/*
 * Holds only a shop's name, as a string with a getter and setter.
 */
package com.velmenia.hemainew.model;

/**
 * 直播间的店铺信息
 */
public class Shopinfo {

    private String sname;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
