/*
 * Holds the unpaid order list response. It combines the BaseResultBeen fields with one
 * GetUnpaidList_Data payload from this same package, exposed by a getter and setter and printed by
 * toString.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;

/**
 * 获取未经支付的订单列表
 */
public class UnpaidList extends BaseResultBeen{
    private GetUnpaidList_Data data;

    public GetUnpaidList_Data getData() {
        return data;
    }

    public void setData(GetUnpaidList_Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetUnpaidList_Data{" +
                "data=" + data +
                '}';
    }
}
