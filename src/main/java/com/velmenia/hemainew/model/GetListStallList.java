/*
 * Adds a count string to the fields inherited from Shoprecommend.
 */
package com.velmenia.hemainew.model;

/**
 * 摊位（店铺）：推荐店铺的字段，多一个数量
 */
public class GetListStallList extends Shoprecommend {

    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
