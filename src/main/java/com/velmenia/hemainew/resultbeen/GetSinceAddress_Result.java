/*
 * Holds the reply for the pickup address. The inherited base fields sit beside a nested Data with
 * a numeric code, a message and an info of type SinceAddress. SinceAddress is also declared in
 * this file and carries an address, a phone and real_name as strings. Callers read the reply
 * through getData, then getInfo, then SinceAddress's getters.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;

/**
 * 自提地址 返回
 */
public class GetSinceAddress_Result extends BaseResultBeen {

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
         * Typed as SinceAddress, the nested class declared below, so this reply needs no separate
         * model class; it is null until set.
         */
        private SinceAddress info;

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

        public SinceAddress getInfo() {
            return info;
        }

        public void setInfo(SinceAddress info) {
            this.info = info;
        }
    }

    /**
     * 菜场自提点
     */
    public static class SinceAddress {
        private String address;
        private String phone;
        /**
         * The name uses an underscore, matched by getReal_name and setReal_name, so renaming it
         * also changes the accessor names that callers use.
         */
        private String real_name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
