/*
 * Pairs a category id with its display name; the id is a String here, unlike the int id in
 * GoodsModel.
 */
package com.velmenia.hemainew.model;

/**
 * 直播间的商品分类
 */
public class Category {

    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
