/*
 * Holds one shop within an order's detail: its name, picture, remark, a total_amount string and
 * the list of Goods bought there.
 */
package com.velmenia.hemainew.model;

import java.util.List;

/**
 * 订单详情里的一个店铺
 */
public class GetOrderDetailList {

    private String sname;
    private String pic;
    private String remark;
    /**
     * total_amount is stored as given and is not derived from goods, so changing the goods list
     * leaves it as it was.
     */
    private String total_amount;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }
}
