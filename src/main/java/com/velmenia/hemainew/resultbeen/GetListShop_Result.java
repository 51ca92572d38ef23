/*
 * Holds the reply for the shop list: the inherited base fields plus a nested Data with a numeric
 * code, a message and one GetListShopInfo, read through getData and then getInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.GetListShopInfo;

/**
 * 店铺列表 返回
 */
public class GetListShop_Result extends BaseResultBeen {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * data 部分
     */
    public static class Data {
        private int code;
        private String msg;
        /**
         * This is a single object, not a list; it stays null until setInfo stores one.
         */
        private GetListShopInfo info;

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

        public GetListShopInfo getInfo() {
            return info;
        }

        public void setInfo(GetListShopInfo info) {
            this.info = info;
        }
    }
}
