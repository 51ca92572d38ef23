/*
 * Holds a shop's status as one string, with no fixed set of values enforced.
 */
package com.velmenia.hemainew.model;

/**
 * 店铺信息（营业状态）
 */
public class ShopInfoModel {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
