/*
 * Names one shop in an order awaiting review by order_sn, pid, shop name and picture, all held as
 * strings.
 */
package com.velmenia.hemainew.model;

/**
 * 待评价订单里的店铺
 */
public class GetCommentlist {

    private String order_sn;
    /**
     * pid is a String here, while Cart keeps pid as an int, so values from the two must be
     * converted before comparing.
     */
    private String pid;
    private String sname;
    private String pic;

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
}
