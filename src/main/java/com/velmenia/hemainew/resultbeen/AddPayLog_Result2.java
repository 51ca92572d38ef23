/*
 * Shapes the payment-status reply: data holds code, msg and info, and info holds one int status.
 * Reading it goes through getData().getInfo().getStatus(), where data or info may be null.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;

/**
 * 订单支付状态 返回（status 1 已支付，0 未支付）
 */
public class AddPayLog_Result2 extends BaseResultBeen {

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
         * code reads 0 when absent.
         */
        private int code;
        private String msg;
        private PayStatus info;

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

        public PayStatus getInfo() {
            return info;
        }

        public void setInfo(PayStatus info) {
            this.info = info;
        }
    }

    /**
     * 支付状态
     */
    public static class PayStatus {
        /**
         * An int, so a reply without a status reads as 0, the same value as unpaid.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
