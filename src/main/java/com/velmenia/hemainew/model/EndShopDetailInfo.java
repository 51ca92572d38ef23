/*
 * Groups a shop's name with the list of Order objects settled under it; the list stays null until
 * it is set.
 */
package com.velmenia.hemainew.model;

import java.util.List;

/**
 * 结算的店铺和它的订单
 */
public class EndShopDetailInfo {

    private String sname;
    private List<Order> order;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<Order> getOrder() {
        return order;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }
}
