/*
 * Holds the data part of the address update reply: only a numeric code and a message, with no
 * payload.
 */
package com.velmenia.hemainew.resultbeen_model;

/**
 * 更新地址 返回的 data
 */
public class UpdateAddress_Data {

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
