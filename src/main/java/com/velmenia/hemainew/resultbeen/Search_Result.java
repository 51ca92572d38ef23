/*
 * Holds the reply for shop search: the inherited base fields plus a nested Data with a numeric
 * code, a message and one SearchInfo, read through getData and then getInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.SearchInfo;

/**
 * 店铺搜索 返回
 */
public class Search_Result extends BaseResultBeen {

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
        private SearchInfo info;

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

        public SearchInfo getInfo() {
            return info;
        }

        public void setInfo(SearchInfo info) {
            this.info = info;
        }
    }
}
