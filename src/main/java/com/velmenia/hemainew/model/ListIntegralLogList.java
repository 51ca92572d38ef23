/*
 * Holds one points record: the integral change, its type and its ctime, all as strings.
 */
package com.velmenia.hemainew.model;

/**
 * 积分记录
 */
public class ListIntegralLogList {

    /**
     * integral is a string, so totalling the records needs each one parsed to a number first.
     */
    private String integral;
    private String type;
    private String ctime;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
