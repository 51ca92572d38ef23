/*
 * Groups one order's shop name, picture, paid amount and list of goods, with a getter and setter
 * per field and no other logic.
 */
package com.velmenia.hemainew.model;

import java.util.List;

/**
 * 订单（店铺、商品和实付金额）
 */
public class Order_list2 {

    private String sname;
    private String pic;
    private String payment;
    /**
     * getGoods returns this same list, not a copy, so edits made through it change this order; it
     * is null until set.
     */
    private List<Goods> goods;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }
}
