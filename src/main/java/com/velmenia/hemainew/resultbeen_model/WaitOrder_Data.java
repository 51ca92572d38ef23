/*
 * Holds the data part of the waiting-orders reply: only a numeric code and a message, with no
 * payload.
 */
package com.velmenia.hemainew.resultbeen_model;

/**
 * 待抢单 返回的 data
 */
public class WaitOrder_Data {

    private int code;
    private String msg;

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
}
