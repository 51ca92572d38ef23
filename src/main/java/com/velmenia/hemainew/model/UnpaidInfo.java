/*
 * Holds an unpaid order: order number, shop pid, name and picture, goods, amount, remark, total
 * and market id. Only amount is numeric; every other field, pid, total and marketid included, is a
 * string, and all are plain getters and setters with no checks.
 */
package com.velmenia.hemainew.model;

/**
 * 未支付的订单
 */
public class UnpaidInfo {

    private String order_sn;
    /**
     * pid is a string here but an int in Shops and Shoprecommend, so matching them needs
     * conversion.
     */
    private String pid;
    private String sname;
    private String pic;
    /**
     * goods is a single string, not a list as in Order_list2.
     */
    private String goods;
    private int amount;
    private String remark;
    private String total;
    private String marketid;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMarketid() {
        return marketid;
    }

    public void setMarketid(String marketid) {
        this.marketid = marketid;
    }
}
