/*
 * Wraps the reply to an address update. It carries the inherited BaseResultBeen fields and one
 * UpdateAddress_Data payload, which stays null until setData is called and is exposed through a
 * getter and setter.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.resultbeen_model.UpdateAddress_Data;

/**
 * 更新地址 返回
 */
public class UpdateAddress_Result extends BaseResultBeen {
    private UpdateAddress_Data data;

    public UpdateAddress_Data getData() {
        return data;
    }

    public void setData(UpdateAddress_Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AddAddress_Data{" +
                "data=" + data +
                '}';
    }
}
