/*
 * Shapes the add-address reply as data with code, msg and info, where info carries the new
 * address's id. Getters return nested objects as they are, so a missing data or info part reads as
 * null and must be checked before calling into it.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;

/**
 * 添加地址 返回
 */
public class AddAddress_Result extends BaseResultBeen {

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
        /**
         * code is an int, so an absent value reads as 0 rather than null.
         */
        private int code;
        private String msg;
        private NewAddress info;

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

        public NewAddress getInfo() {
            return info;
        }

        public void setInfo(NewAddress info) {
            this.info = info;
        }
    }

    /**
     * 新地址
     */
    public static class NewAddress {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
