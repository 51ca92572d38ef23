/*
 * Holds the reply for the home market list: the inherited base fields plus a nested Data with a
 * numeric code, a message and a list of ListMarket, read through getData and then getInfo.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.model.ListMarket;

import java.util.List;

/**
 * 首页菜场列表 返回
 */
public class ListMarket_Result extends BaseResultBeen {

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
         * The list is stored and returned as the same reference without copying; it is null until
         * setInfo runs.
         */
        private List<ListMarket> info;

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

        public List<ListMarket> getInfo() {
            return info;
        }

        public void setInfo(List<ListMarket> info) {
            this.info = info;
        }
    }
}
