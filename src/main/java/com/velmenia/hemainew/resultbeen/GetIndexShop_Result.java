/*
 * Holds the reply for the market home recommendation: the inherited base fields plus a nested Data
 * with a numeric code, a message and one GetIndexShopInfo, reached through getData and then
 * getInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.GetIndexShopInfo;

/**
 * 菜场首页推荐 返回
 */
public class GetIndexShop_Result extends BaseResultBeen {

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
         * This is one object rather than a list. Like every field here, it stays null (or 0 for
         * code) until its setter runs.
         */
        private GetIndexShopInfo info;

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

        public GetIndexShopInfo getInfo() {
            return info;
        }

        public void setInfo(GetIndexShopInfo info) {
            this.info = info;
        }
    }
}
