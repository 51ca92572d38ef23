/*
 * Holds a String total and a list of CommentShopList entries. This is the same shape as
 * GetListCommentInfo without the shopinfo part.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class GetSearchCommentInfo {

    /**
     * Not derived from the list; a page of entries may be shorter than this count.
     */
    private String total;

    private List<CommentShopList> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<CommentShopList> getList() {
        return list;
    }

    public void setList(List<CommentShopList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetSearchCommentInfo{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
