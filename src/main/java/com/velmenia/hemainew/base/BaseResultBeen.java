/*
 * Plain holder for the status code ret and the message msg that replies share, set and read
 * through getters and setters.
 */
package com.velmenia.hemainew.base;

/**
 * 接口返回的公共部分：ret 为状态码，msg 为提示信息
 */
public class BaseResultBeen {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
