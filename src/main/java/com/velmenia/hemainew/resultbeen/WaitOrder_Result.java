/*
 * Wraps the reply for buying from the wait-order list. It holds one WaitOrder_Data payload beside
 * the inherited BaseResultBeen fields, read and written through a getter and setter.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.resultbeen_model.WaitOrder_Data;

/**
 * 点击待抢单购买 返回
 */
public class WaitOrder_Result extends BaseResultBeen {
    private WaitOrder_Data data;

    public WaitOrder_Data getData() {
        return data;
    }

    public void setData(WaitOrder_Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WaitOrder_Result{" +
                "data=" + data +
                '}';
    }
}
