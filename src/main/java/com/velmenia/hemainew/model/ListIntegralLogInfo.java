/*
 * Pairs a String total with a list of ListIntegralLogList entries through plain getters and
 * setters.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class ListIntegralLogInfo {

    /**
     * Independent of list.size(); parse this text before using it as a count.
     */
    private String total;
    private List<ListIntegralLogList> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListIntegralLogList> getList() {
        return list;
    }

    public void setList(List<ListIntegralLogList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ListIntegralLogInfo{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
