/*
 * Holds one entry of the order list: rider_sn, rider_status and ctime as strings, a picture, and
 * the order's goods as a list of Goods.
 */
package com.velmenia.hemainew.model;

import java.util.List;

/**
 * 订单列表的订单
 */
public class GetListOrderInfo {

    private String rider_sn;
    private String rider_status;
    private String ctime;
    private String pic;
    /**
     * goods stays null until it is set, so code looping over getGoods() must handle null as well
     * as an empty list.
     */
    private List<Goods> goods;

    public String getRider_sn() {
        return rider_sn;
    }

    public void setRider_sn(String rider_sn) {
        this.rider_sn = rider_sn;
    }

    public String getRider_status() {
        return rider_status;
    }

    public void setRider_status(String rider_status) {
        this.rider_status = rider_status;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }
}
