/*
 * Holds the data part of the unpaid order list reply: a numeric code, a message and a list of
 * UnpaidInfo. It extends nothing and has no outer wrapper, so it is itself the Data level.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.model.UnpaidInfo;

import java.util.List;

/**
 * 未支付订单列表 返回的 data
 */
public class GetUnpaidList_Data {

    private int code;
    private String msg;
    private List<UnpaidInfo> info;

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

    public List<UnpaidInfo> getInfo() {
        return info;
    }

    public void setInfo(List<UnpaidInfo> info) {
        this.info = info;
    }
}
