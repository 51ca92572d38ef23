/*
 * Wraps a String total and a list of GetListStallList entries. GetListStallInfo nests one of these
 * under its list field.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class GetListStallInfoList {

    /**
     * Stored as text with no link to list.size(); callers parse it when they need a number.
     */
    private String total;
    private List<GetListStallList> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GetListStallList> getList() {
        return list;
    }

    public void setList(List<GetListStallList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetListStallInfoList{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
