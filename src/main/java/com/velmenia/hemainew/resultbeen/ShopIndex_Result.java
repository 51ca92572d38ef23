/*
 * Wraps the shop home page response. It carries the shared result fields inherited from
 * BaseResultBeen plus one ShopIndex_Data payload, which is read and written through a plain getter
 * and setter.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.resultbeen_model.ShopIndex_Data;

/**
 * 店铺首页 返回
 */
public class ShopIndex_Result extends BaseResultBeen{
    private ShopIndex_Data data;

    public ShopIndex_Data getData(){return data;}

    public void setData(ShopIndex_Data data){this.data = data;}


    @Override
    public String toString() {
        return "ShopIndex_Data{" +
                "data=" + data +
                '}';
    }
}
