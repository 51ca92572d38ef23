/*
 * Holds a total count, one CommentShopInfo and a list of CommentShopList entries. All three are
 * plain properties, and toString prints each of them.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class GetListCommentInfo {
    /**
     * total is a String that is not derived from list.size(); the two can disagree, and a caller
     * must parse total before any arithmetic.
     */
    private String total;
    private CommentShopInfo shopinfo;
    private List<CommentShopList> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public CommentShopInfo getShopinfo() {
        return shopinfo;
    }

    public void setShopinfo(CommentShopInfo shopinfo) {
        this.shopinfo = shopinfo;
    }

    public List<CommentShopList> getList() {
        return list;
    }

    public void setList(List<CommentShopList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // The shopinfo and list parts print through their own toString methods, or as null when
        // unset.
        return "GetListCommentInfo{" +
                "total='" + total + '\'' +
                ", shopinfo=" + shopinfo +
                ", list=" + list +
                '}';
    }
}
