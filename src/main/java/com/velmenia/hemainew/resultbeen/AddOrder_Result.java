/*
 * Shapes the place-order reply: data holds code, msg and info, and info holds the new order's
 * order_sn. Reaching the number takes getData().getInfo().getOrder_sn(), and each step can return
 * null if its part was never set.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;

/**
 * 下单 返回
 */
public class AddOrder_Result extends BaseResultBeen {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * data 部分
     */
    public static class Data {
        /**
         * code is an int, so an absent value reads as 0 rather than null.
         */
        private int code;
        private String msg;
        private NewOrder info;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public NewOrder getInfo() {
            return info;
        }

        public void setInfo(NewOrder info) {
            this.info = info;
        }
    }

    /**
     * 新订单
     */
    public static class NewOrder {
        /**
         * The order number is kept as a string, as in Order and UnpaidInfo.
         */
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
